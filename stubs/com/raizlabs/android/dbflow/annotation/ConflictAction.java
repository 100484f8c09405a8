// Stand-in for DBFlow (not served by Maven Central): what SQLite does when a row breaks a constraint.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
