// Stand-in for DBFlow (not served by Maven Central): a query on one table, before its WHERE.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends Where<T> {

    From(Class<T> table, String verb) {
        super(table, verb);
    }

    /** Every operator must hold (AND). */
    public Where<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            and(operator);
        }
        return this;
    }
}
