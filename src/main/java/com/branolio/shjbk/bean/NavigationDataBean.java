/*
 * Gson shape for the config's bottom-navigation section. navigation names the scheme in use. links
 * holds one LinksDTO per scheme, each with its ItemsDTO pages of name and url in JSON order. Each
 * SerializedName fixes the JSON key, so renaming a Java field does not break parsing.
 */
package com.branolio.shjbk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 配置中的底部导航：navigation为使用的方案("A"/"B")，links为各方案的页面项(url为站点路径)
 */
public class NavigationDataBean {
    @SerializedName("navigation")
    private String navigation;
    @SerializedName("links")
    private List<LinksDTO> links;

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public List<LinksDTO> getLinks() {
        return links;
    }

    public void setLinks(List<LinksDTO> links) {
        this.links = links;
    }

    /**
     * One scheme's list of page items, found through its scheme string.
     */
    public static class LinksDTO {
        @SerializedName("scheme")
        private String scheme;
        @SerializedName("items")
        private List<ItemsDTO> items;

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public static class ItemsDTO {
            @SerializedName("name")
            private String name;
            @SerializedName("url")
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
