// Stand-in for DBFlow (not served by Maven Central): a typed column that builds conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /** column = value, the value bound as a parameter. */
    public Operator<T> eq(T value) {
        return new Operator<T>(toString(), value);
    }

    /** The backquoted column name. */
    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }
}
