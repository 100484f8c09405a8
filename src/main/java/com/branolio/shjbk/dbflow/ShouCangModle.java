/*
 * Defines a DBFlow model stored in AppDataBase with three text columns, and extending BaseModel
 * lets an instance save, update or delete itself through DBFlow.
 */
package com.branolio.shjbk.dbflow;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDataBase.class)
public class ShouCangModle extends BaseModel {
    /**
     * Rows are keyed by id alone, so saving a second model with the same id overwrites the stored
     * row.
     */
    @PrimaryKey()//无重复
    @Column
    private String id;
//    标题
    @Column
    private String shoucangTitle;
    @Column
    private String shoucangUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShoucangTitle() {
        return shoucangTitle;
    }

    public void setShoucangTitle(String shoucangTitle) {
        this.shoucangTitle = shoucangTitle;
    }

    public String getShoucangUrl() {
        return shoucangUrl;
    }

    public void setShoucangUrl(String shoucangUrl) {
        this.shoucangUrl = shoucangUrl;
    }
}
