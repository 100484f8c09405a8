// Stand-in for DBFlow (not served by Maven Central): a WHERE condition.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends this condition to sql, with a ? for each value, and adds the values to args. */
    void appendTo(StringBuilder sql, List<String> args);
}
