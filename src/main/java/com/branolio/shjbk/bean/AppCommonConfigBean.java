/*
 * Holds a configuration JSON document after Gson parsing. Each field's @SerializedName gives the
 * JSON key it is read from, and the nested static classes give the shape of each sub-object.
 * Callers reach values through chained getters, for example getPage().getCount() for the count
 * inside the page object. Every field is a reference type, so any key missing from the JSON leaves
 * its getter returning null, and callers must check before use. Setters only store a value and run
 * no checks.
 */
package com.branolio.shjbk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppCommonConfigBean {

    /**
     * Maps the JSON object under refresh; when that key is missing or null, getRefresh returns
     * null rather than an empty SmartRefreshEnable.
     */
    @SerializedName("refresh")
    private SmartRefreshEnable refresh;

    public SmartRefreshEnable getRefresh() {
        return refresh;
    }

    public void setRefresh(SmartRefreshEnable refresh) {
        this.refresh = refresh;
    }

    /**
     * Shape of the refresh object: a single url string, read from its own url key.
     */
    public static class SmartRefreshEnable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Six keys (bannerfuli, bannershouye, bannershipin, bannershequ, banner and the later
     * bannerwode) all parse into BannerBottomImg, so each is expected to be an object with url and
     * img strings. Gson reads each key on its own, and a missing banner leaves only that field
     * null.
     */
    @SerializedName("bannerfuli")
    private BannerBottomImg bannerfuli;
    @SerializedName("bannershouye")
    private BannerBottomImg bannershouye;
    @SerializedName("bannershipin")
    private BannerBottomImg bannershipin;
    @SerializedName("bannershequ")
    private BannerBottomImg bannershequ;
    @SerializedName("banner")
    private BannerBottomImg banner;

    /**
     * Common url and img pair shared by every banner key; either string is null when its key is
     * absent from that banner object.
     */
    public static class BannerBottomImg {
        @SerializedName("url")
        private String url;
        @SerializedName("img")
        private String img;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public BannerBottomImg getBannerfuli() {
        return bannerfuli;
    }

    public void setBannerfuli(BannerBottomImg bannerfuli) {
        this.bannerfuli = bannerfuli;
    }

    public BannerBottomImg getBannershouye() {
        return bannershouye;
    }

    public void setBannershouye(BannerBottomImg bannershouye) {
        this.bannershouye = bannershouye;
    }

    public BannerBottomImg getBannershipin() {
        return bannershipin;
    }

    public void setBannershipin(BannerBottomImg bannershipin) {
        this.bannershipin = bannershipin;
    }

    public BannerBottomImg getBannershequ() {
        return bannershequ;
    }

    public void setBannershequ(BannerBottomImg bannershequ) {
        this.bannershequ = bannershequ;
    }

    public BannerBottomImg getBanner() {
        return banner;
    }

    public void setBanner(BannerBottomImg banner) {
        this.banner = banner;
    }

    @SerializedName("bannerwode")
    private BannerBottomImg bannerwode;

    public BannerBottomImg getBannerwode() {
        return bannerwode;
    }

    public void setBannerwode(BannerBottomImg bannerwode) {
        this.bannerwode = bannerwode;
    }

    /**
     * The JSON key page holds an object that has its own page key, so getPage().getPage() reads
     * the inner string: {"page":{"page":"a"}} yields "a".
     */
    @SerializedName("page")
    private PageDTO page;

    public PageDTO getPage() {
        return page;
    }

    public void setPage(PageDTO page) {
        this.page = page;
    }

    /**
     * All seven settings are Strings, so flag-like entries such as isShowTopBar keep whatever text
     * the JSON holds and callers must do their own comparison. A JSON number such as "count": 5 is
     * accepted by Gson and stored as the string 5.
     */
    public static class PageDTO {
        @SerializedName("page")
        private String page;
        @SerializedName("shield")
        private String shield;
        @SerializedName("count")
        private String count;
        @SerializedName("isJumpNewCommonWebviewRules")
        private String isJumpNewCommonWebviewRules;

        public String getIsShowTopBar() {
            return isShowTopBar;
        }

        public void setIsShowTopBar(String isShowTopBar) {
            this.isShowTopBar = isShowTopBar;
        }

        public String getIsShowBottomBar() {
            return isShowBottomBar;
        }

        public void setIsShowBottomBar(String isShowBottomBar) {
            this.isShowBottomBar = isShowBottomBar;
        }

        public String getIsShowHomeBar() {
            return isShowHomeBar;
        }

        public void setIsShowHomeBar(String isShowHomeBar) {
            this.isShowHomeBar = isShowHomeBar;
        }

        /**
         * These fields are declared after the getters that use them. Gson binds by field
         * annotation, not by position or accessor, so this order has no effect on parsing.
         */
        @SerializedName("isShowTopBar")
        private String isShowTopBar;
        @SerializedName("isShowBottomBar")
        private String isShowBottomBar;
        @SerializedName("isShowHomeBar")
        private String isShowHomeBar;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getShield() {
            return shield;
        }

        public void setShield(String shield) {
            this.shield = shield;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIsJumpNewCommonWebviewRules() {
            return isJumpNewCommonWebviewRules;
        }

        public void setIsJumpNewCommonWebviewRules(String isJumpNewCommonWebviewRules) {
            this.isJumpNewCommonWebviewRules = isJumpNewCommonWebviewRules;
        }
    }

    @SerializedName("kaiguan")
    private KaiguanDTO kaiguan;

    public KaiguanDTO getKaiguan() {
        return kaiguan;
    }

    public void setKaiguan(KaiguanDTO kaiguan) {
        this.kaiguan = kaiguan;
    }

    /**
     * Nested kaiguan object whose single kaiguan string is reached through
     * getKaiguan().getKaiguan().
     */
    public static class KaiguanDTO {
        @SerializedName("kaiguan")
        private String kaiguan;

        public String getKaiguan() {
            return kaiguan;
        }

        public void setKaiguan(String kaiguan) {
            this.kaiguan = kaiguan;
        }
    }

    @SerializedName("version")
    private VersionDTO version;

    public VersionDTO getVersion() {
        return version;
    }

    public void setVersion(VersionDTO version) {
        this.version = version;
    }

    /**
     * Four strings read from the version object; none is parsed into a number or boolean here.
     */
    public static class VersionDTO {
        @SerializedName("version")
        private String version;
        @SerializedName("url")
        private String url;
        @SerializedName("note")
        private String note;
        @SerializedName("update")
        private String update;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }
    }

    /**
     * Parsed into NavigationDataBean, whose fields set the accepted shape of the navigation
     * object.
     */
    @SerializedName("navigation")
    private NavigationDataBean navigation;

    public NavigationDataBean getNavigation() {
        return navigation;
    }

    public void setNavigation(NavigationDataBean navigation) {
        this.navigation = navigation;
    }

    @SerializedName("kaiping")
    private KaipingDTO kaiping;

    public KaipingDTO getKaiping() {
        return kaiping;
    }

    public void setKaiping(KaipingDTO kaiping) {
        this.kaiping = kaiping;
    }

    /**
     * The top-level kaiping key is an object with an img string, separate from the Boolean kaiping
     * inside guanggao.
     */
    public static class KaipingDTO {
        @SerializedName("img")
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    @SerializedName("guanggao")
    private GuanggaoDTO guanggao;

    public GuanggaoDTO getGuanggao() {
        return guanggao;
    }

    public void setGuanggao(GuanggaoDTO guanggao) {
        this.guanggao = guanggao;
    }

    /**
     * Uses Boolean wrappers, so a missing key yields null, and unboxing it into a boolean, as in
     * if (getJili()), throws NullPointerException. A JSON string here is read with
     * Boolean.parseBoolean, so only "true", in any letter case, gives true.
     */
    public static class GuanggaoDTO {
        @SerializedName("kaiping")
        private Boolean kaiping;
        @SerializedName("chaping")
        private Boolean chaping;
        @SerializedName("banner")
        private Boolean banner;
        @SerializedName("jili")
        private Boolean jili;

        public Boolean getKaiping() {
            return kaiping;
        }

        public void setKaiping(Boolean kaiping) {
            this.kaiping = kaiping;
        }

        public Boolean getChaping() {
            return chaping;
        }

        public void setChaping(Boolean chaping) {
            this.chaping = chaping;
        }

        public Boolean getBanner() {
            return banner;
        }

        public void setBanner(Boolean banner) {
            this.banner = banner;
        }

        public Boolean getJili() {
            return jili;
        }

        public void setJili(Boolean jili) {
            this.jili = jili;
        }
    }

    /**
     * The fuli array becomes a list of RewardArticleBean; a missing key gives null rather than an
     * empty list, while an empty array gives an empty list.
     */
    @SerializedName("fuli")
    private List<RewardArticleBean> fuli;

    public List<RewardArticleBean> getFuli() {
        return fuli;
    }

    public void setFuli(List<RewardArticleBean> fuli) {
        this.fuli = fuli;
    }

}
