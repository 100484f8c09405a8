// Stand-in for DBFlow (not served by Maven Central): a query on one table with its conditions; runs it.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final Class<T> table;
    private final String verb;
    private final List<SQLOperator> conditions = new ArrayList<>();

    Where(Class<T> table, String verb) {
        this.table = table;
        this.verb = verb;
    }

    Where<T> and(SQLOperator operator) {
        conditions.add(operator);
        return this;
    }

    /** The statement text; the values of the conditions go to args, in order. */
    private String toSql(List<String> args) {
        StringBuilder sql = new StringBuilder(verb).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendTo(sql, args);
        }
        return sql.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String sql = toSql(args);
        List<T> result = new ArrayList<>();
        FlowCursor cursor = new FlowCursor(database().rawQuery(sql, args.toArray(new String[0])));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Runs a statement that returns no rows (DELETE). */
    public void execute() {
        List<String> args = new ArrayList<>();
        String sql = toSql(args);
        database().execSQL(sql, args.toArray());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = toSql(args);
        Cursor cursor = wrapper.rawQuery(sql, args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
