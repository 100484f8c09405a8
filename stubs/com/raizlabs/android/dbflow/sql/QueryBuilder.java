// Stand-in for DBFlow (not served by Maven Central): column-name quoting.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** "id" -> "`id`"; a name already in backquotes is returned unchanged. */
    public static String quoteIfNeeded(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
