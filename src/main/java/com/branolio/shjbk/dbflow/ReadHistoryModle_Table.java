/*
 * Maps ReadHistoryModle to the `ReadHistoryModle` SQLite table through DBFlow's ModelAdapter,
 * holding a text id, historyTitle and historyUrl for each row. The Property fields let queries
 * name those columns. The insert, update and delete SQL and their bind methods depend on one
 * shared column order, and all of them key on id.
 */
package com.branolio.shjbk.dbflow;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ReadHistoryModle_Table extends ModelAdapter<ReadHistoryModle> {
    public static final Property<String> id = new Property(ReadHistoryModle.class, "id");
    public static final Property<String> historyTitle = new Property(ReadHistoryModle.class, "historyTitle");
    public static final Property<String> historyUrl = new Property(ReadHistoryModle.class, "historyUrl");
    /**
     * Listed in the same order as the insert column list and handed out unchanged by
     * getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, historyTitle, historyUrl};

    public ReadHistoryModle_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<ReadHistoryModle> getModelClass() {
        return ReadHistoryModle.class;
    }

    public final ReadHistoryModle newInstance() {
        return new ReadHistoryModle();
    }

    public final Property getProperty(String columnName) {
        // Quoting normalises the lookup, so "id" and "`id`" both return the id property; an
        // unrecognised name throws IllegalArgumentException instead of returning null.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`historyUrl`":
                return historyUrl;
            case "`id`":
                return id;
            case "`historyTitle`":
                return historyTitle;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The keys match the quoted column names; a null title or url becomes a NULL column value.
     */
    public final void bindToInsertValues(ContentValues values, ReadHistoryModle model) {
        values.put("`id`", model.getId());
        values.put("`historyTitle`", model.getHistoryTitle());
        values.put("`historyUrl`", model.getHistoryUrl());
    }

    /**
     * start shifts all three positions; with start 0 they are placeholders 1, 2 and 3, matching
     * the insert column list.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, ReadHistoryModle model, int start) {
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getHistoryTitle());
        statement.bindStringOrNull(start + 3, model.getHistoryUrl());
    }

    /**
     * Four bindings for four placeholders: the id, title and url for SET, then the id once more to
     * select the row in WHERE.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, ReadHistoryModle model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getHistoryTitle());
        statement.bindStringOrNull(3, model.getHistoryUrl());
        statement.bindStringOrNull(4, model.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, ReadHistoryModle model) {
        statement.bindStringOrNull(1, model.getId());
    }

    /**
     * The lookup is by column name, and missing or NULL columns yield the cursor's default values.
     */
    public final void loadFromCursor(FlowCursor cursor, ReadHistoryModle model) {
        model.setId(cursor.getStringOrDefault("id"));
        model.setHistoryTitle(cursor.getStringOrDefault("historyTitle"));
        model.setHistoryUrl(cursor.getStringOrDefault("historyUrl"));
    }

    /**
     * Runs a count query limited by the primary-key clause, so the result depends only on whether
     * the model's id is already stored.
     */
    public final boolean exists(ReadHistoryModle model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(ReadHistoryModle.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ReadHistoryModle model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ReadHistoryModle`(`id`,`historyTitle`,`historyUrl`) VALUES (?,?,?)";
    }

    public final String getCreationQuery() {
        // The id column is the TEXT primary key, so ids are unique within the table.
        return "CREATE TABLE IF NOT EXISTS `ReadHistoryModle`(`id` TEXT, `historyTitle` TEXT, `historyUrl` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ReadHistoryModle` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`ReadHistoryModle`";
    }

    public final String getUpdateStatementQuery() {
        // The id in WHERE is the fourth bound value, set by bindToUpdateStatement.
        return "UPDATE `ReadHistoryModle` SET `id`=?,`historyTitle`=?,`historyUrl`=? WHERE `id`=?";
    }
}
