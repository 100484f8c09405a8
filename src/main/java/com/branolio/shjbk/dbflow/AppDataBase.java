/*
 * Declares the DBFlow database named AppDataBase at version 2, in which an insert or update that
 * clashes on a primary key replaces the stored row.
 */
package com.branolio.shjbk.dbflow;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION, insertConflict = ConflictAction.REPLACE, updateConflict = ConflictAction.REPLACE)

public class AppDataBase {

    public static final String NAME = "AppDataBase";

    public static final int VERSION = 2;

}
