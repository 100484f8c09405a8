/*
 * Registers the model adapter of each of the five tables with DBFlow when it is constructed, and
 * names AppDataBase as its definition class. MyApplication passes an instance to FlowManager.init.
 */
package com.branolio.shjbk.dbflow;

import com.branolio.shjbk.bean.FileInfo_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * AppDataBase 的数据库定义，注册各表的 ModelAdapter
 */
public final class AppDataBase_Database extends DatabaseDefinition {

    public AppDataBase_Database() {
        addModelAdapter(new FileInfo_Table(this));
        addModelAdapter(new PictureModle_Table(this));
        addModelAdapter(new ReadHistoryModle_Table(this));
        addModelAdapter(new ShouCangModle_Table(this));
        addModelAdapter(new ShouSuoHistoryModle_Table(this));
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AppDataBase.class;
    }
}
