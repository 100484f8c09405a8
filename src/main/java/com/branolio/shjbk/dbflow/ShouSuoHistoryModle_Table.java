/*
 * Maps ShouSuoHistoryModle objects to the `ShouSuoHistoryModle` SQLite table, which has two text
 * columns with `id` as the primary key. Getters feed ContentValues or the numbered placeholders of
 * the fixed insert, update and delete strings, and loadFromCursor fills a model through its
 * setters. The exists check and the update and delete statements all locate a row by `id` only.
 * Each bind method must keep its order in step with the placeholder order of its matching SQL
 * string.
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

/**
 * This is generated code. Please do not modify
 */
public final class ShouSuoHistoryModle_Table extends ModelAdapter<ShouSuoHistoryModle> {
  /**
   * Primary Key
   **/
  public static final Property<String> id = new Property<String>(ShouSuoHistoryModle.class, "id");

  public static final Property<String> shouSuoHistoryTitle = new Property<String>(ShouSuoHistoryModle.class, "shouSuoHistoryTitle");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, shouSuoHistoryTitle};

  public ShouSuoHistoryModle_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShouSuoHistoryModle> getModelClass() {
    return ShouSuoHistoryModle.class;
  }

  @Override
  public final String getTableName() {
    return "`ShouSuoHistoryModle`";
  }

  @Override
  public final ShouSuoHistoryModle newInstance() {
    return new ShouSuoHistoryModle();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Both the id and `id` forms are accepted because the name is quoted before the switch;
    // unknown names throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`shouSuoHistoryTitle`": {
        return shouSuoHistoryTitle;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ShouSuoHistoryModle model) {
    values.put("`id`", model.getId());
    values.put("`shouSuoHistoryTitle`", model.getShouSuoHistoryTitle());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShouSuoHistoryModle model,
      int start) {
    // With start 0, the id goes to placeholder 1 and the title to placeholder 2, matching VALUES
    // (?,?) in getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getShouSuoHistoryTitle());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ShouSuoHistoryModle model) {
    // The third placeholder is the WHERE `id`=? condition, so the same id both selects the row and
    // is written back to it.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getShouSuoHistoryTitle());
    statement.bindStringOrNull(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ShouSuoHistoryModle model) {
    // Fills the single placeholder of getDeleteStatementQuery, which removes the row whose primary
    // key equals this id.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ShouSuoHistoryModle model) {
    // Columns are read by name, so the column order of the cursor does not matter.
    model.setId(cursor.getStringOrDefault("id"));
    model.setShouSuoHistoryTitle(cursor.getStringOrDefault("shouSuoHistoryTitle"));
  }

  @Override
  public final boolean exists(ShouSuoHistoryModle model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ShouSuoHistoryModle.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ShouSuoHistoryModle model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key condition is only id equal to the model's id; exists passes it to a count query that
    // is true when at least one row matches.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ShouSuoHistoryModle`(`id`,`shouSuoHistoryTitle`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so running this statement again keeps the
    // table's rows.
    return "CREATE TABLE IF NOT EXISTS `ShouSuoHistoryModle`(`id` TEXT, `shouSuoHistoryTitle` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ShouSuoHistoryModle` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ShouSuoHistoryModle` SET `id`=?,`shouSuoHistoryTitle`=? WHERE `id`=?";
  }
}
