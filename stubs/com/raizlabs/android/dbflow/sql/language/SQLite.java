// Stand-in for DBFlow (not served by Maven Central): entry points of the query builder.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** SELECT * ... */
    public static Select select() {
        return new Select("SELECT *");
    }

    /** SELECT COUNT(*) ... */
    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    /** DELETE FROM the table ... (every row unless a where is added). */
    public static <T> From<T> delete(Class<T> table) {
        return new From<T>(table, "DELETE");
    }
}
