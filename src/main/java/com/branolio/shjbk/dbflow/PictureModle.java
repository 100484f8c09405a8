/*
 * Plain model for one picture record, stored through PictureModle_Table with id as the primary
 * key, holding a title and a URL.
 */
package com.branolio.shjbk.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 图片记录，由 PictureModle_Table 存取，id为主键
 */
public class PictureModle extends BaseModel {
    //主键ID
    private String id;
    //标题
    private String historyTitle;
    /**
     * The address saved with the title; no format is checked here.
     */
    private String historyUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }
}
