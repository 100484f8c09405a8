// Stand-in for DBFlow (not served by Maven Central): finds the database and adapter of each model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public static synchronized void init(Context context, DatabaseDefinition databaseDefinition) {
        databaseDefinition.init(context);
        for (Class<?> table : databaseDefinition.getModelClasses()) {
            databaseForTable.put(table, databaseDefinition);
        }
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = databaseForTable.get(table);
        if (databaseDefinition == null) {
            // A class with no registered database gives IllegalStateException in this stub, unlike
            // DBFlow, which throws its InvalidDBConfiguration.
            throw new IllegalStateException("No database holds " + table.getName() + "; call FlowManager.init first");
        }
        return databaseDefinition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
