/*
 * Plain holder that pairs a link's display text with its icon image URL, with no checks in its
 * getters or setters.
 */
package com.branolio.shjbk.bean;

/**
 * 图标+文字的链接项
 */
public class UrlBean {
    private String text;
    private String imageUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
