// Stand-in for DBFlow (not served by Maven Central): the SELECT part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String verb;

    Select(String verb) {
        this.verb = verb;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<T>(table, verb);
    }
}
