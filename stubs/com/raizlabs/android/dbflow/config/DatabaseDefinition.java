// Stand-in for DBFlow (not served by Maven Central): one database: its @Database settings, its tables and its SQLite file.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    public DatabaseDefinition() {
    }

    /** The class carrying the @Database annotation. */
    public abstract Class<?> getAssociatedDatabaseClassFile();

    protected void addModelAdapter(ModelAdapter<?> modelAdapter) {
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    Iterable<Class<?>> getModelClasses() {
        return modelAdapters.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    private Database annotation() {
        return getAssociatedDatabaseClassFile().getAnnotation(Database.class);
    }

    public String getDatabaseName() {
        return annotation().name();
    }

    public int getDatabaseVersion() {
        return annotation().version();
    }

    public ConflictAction getInsertConflictAction() {
        return annotation().insertConflict();
    }

    /** Sets up the file "name.db"; it is opened on first use. */
    void init(Context context) {
        helper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            // No migrations run here, so a higher version leaves existing tables as they were,
            // while real DBFlow runs the database's migrations on upgrade.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables are created in onOpen; existing ones are kept as they are.
            }

            // Real DBFlow creates tables only in onCreate and onUpgrade, while this stub runs
            // every creation query again on each open.
            @Override
            public void onOpen(SQLiteDatabase db) {
                createTables(db);
            }
        };
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }
}
