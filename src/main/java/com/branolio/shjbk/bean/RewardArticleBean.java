/*
 * Gson shape for one reward article of the fuli config, with url and note read from the JSON keys
 * of the same names.
 */
package com.branolio.shjbk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 配置fuli中的有奖文章：url为文章地址(页面地址包含它即匹配)，note为领取的内容
 */
public class RewardArticleBean {
    @SerializedName("url")
    private String url;
    @SerializedName("note")
    private String note;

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
}
