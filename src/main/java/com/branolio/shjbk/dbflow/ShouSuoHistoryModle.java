/*
 * Plain holder of an id and a title string. As a DBFlow BaseModel it is stored through
 * ShouSuoHistoryModle_Table, which reads and writes both fields through these accessors.
 */
package com.branolio.shjbk.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ShouSuoHistoryModle extends BaseModel{
    //主键ID
    private String id;

    private String shouSuoHistoryTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShouSuoHistoryTitle() {
        return shouSuoHistoryTitle;
    }

    public void setShouSuoHistoryTitle(String shouSuoHistoryTitle) {
        this.shouSuoHistoryTitle = shouSuoHistoryTitle;
    }
}
