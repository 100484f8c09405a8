/*
 * Maps PictureModle to the `PictureModle` SQLite table through DBFlow's ModelAdapter, with three
 * text columns: id, historyTitle and historyUrl. The static properties serve query building. The
 * SQL strings and the bind methods share one column order, and id is the only key that any WHERE
 * clause uses.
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

public final class PictureModle_Table extends ModelAdapter<PictureModle> {
    public static final Property<String> id = new Property(PictureModle.class, "id");
    public static final Property<String> historyTitle = new Property(PictureModle.class, "historyTitle");
    public static final Property<String> historyUrl = new Property(PictureModle.class, "historyUrl");
    /**
     * Same order as the insert statement's columns; it is returned as is by
     * getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, historyTitle, historyUrl};

    public PictureModle_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<PictureModle> getModelClass() {
        return PictureModle.class;
    }

    public final PictureModle newInstance() {
        return new PictureModle();
    }

    public final Property getProperty(String columnName) {
        // After quoting, "historyUrl" and "`historyUrl`" both match the same case, and any unknown
        // name throws IllegalArgumentException.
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
     * Keys are the backtick-quoted column names, and null getter results are stored as NULL.
     */
    public final void bindToInsertValues(ContentValues values, PictureModle model) {
        values.put("`id`", model.getId());
        values.put("`historyTitle`", model.getHistoryTitle());
        values.put("`historyUrl`", model.getHistoryUrl());
    }

    /**
     * Uses positions start plus one to three in the order of getCompiledStatementQuery; with start
     * 0 the id binds to placeholder 1 and historyUrl to placeholder 3.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, PictureModle model, int start) {
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getHistoryTitle());
        statement.bindStringOrNull(start + 3, model.getHistoryUrl());
    }

    /**
     * Binds the three SET values and then the id again for the WHERE clause, four placeholders in
     * all, matching getUpdateStatementQuery.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, PictureModle model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getHistoryTitle());
        statement.bindStringOrNull(3, model.getHistoryUrl());
        statement.bindStringOrNull(4, model.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, PictureModle model) {
        statement.bindStringOrNull(1, model.getId());
    }

    /**
     * Reads each column by name; a column that is absent or NULL gives the cursor's default, not
     * an exception.
     */
    public final void loadFromCursor(FlowCursor cursor, PictureModle model) {
        model.setId(cursor.getStringOrDefault("id"));
        model.setHistoryTitle(cursor.getStringOrDefault("historyTitle"));
        model.setHistoryUrl(cursor.getStringOrDefault("historyUrl"));
    }

    /**
     * Reports whether a row exists whose id equals the model's id, using the same clause as
     * getPrimaryConditionClause.
     */
    public final boolean exists(PictureModle model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(PictureModle.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(PictureModle model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PictureModle`(`id`,`historyTitle`,`historyUrl`) VALUES (?,?,?)";
    }

    public final String getCreationQuery() {
        // The text id is the primary key, so each id names at most one row; IF NOT EXISTS makes
        // repeated creation harmless.
        return "CREATE TABLE IF NOT EXISTS `PictureModle`(`id` TEXT, `historyTitle` TEXT, `historyUrl` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PictureModle` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`PictureModle`";
    }

    public final String getUpdateStatementQuery() {
        // The trailing WHERE id placeholder is the fourth value that bindToUpdateStatement binds.
        return "UPDATE `PictureModle` SET `id`=?,`historyTitle`=?,`historyUrl`=? WHERE `id`=?";
    }
}
