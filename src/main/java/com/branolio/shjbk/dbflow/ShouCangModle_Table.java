/*
 * Maps ShouCangModle objects to the `ShouCangModle` SQLite table for DBFlow. Static Property
 * objects name the three text columns. The bind methods copy a model's getters into ContentValues
 * or into the numbered placeholders of the fixed SQL strings at the bottom, and loadFromCursor
 * copies a row back through the setters. Update, delete and exists all match a row on `id` alone,
 * so the bind order in each method must follow the placeholder order in its matching query string.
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
public final class ShouCangModle_Table extends ModelAdapter<ShouCangModle> {
  /**
   * Primary Key
   **/
  public static final Property<String> id = new Property<String>(ShouCangModle.class, "id");

  public static final Property<String> shoucangTitle = new Property<String>(ShouCangModle.class, "shoucangTitle");

  public static final Property<String> shoucangUrl = new Property<String>(ShouCangModle.class, "shoucangUrl");

  /**
   * The order here is id, title, url, the same column order as in the insert and create
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, shoucangTitle, shoucangUrl};

  public ShouCangModle_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShouCangModle> getModelClass() {
    return ShouCangModle.class;
  }

  @Override
  public final String getTableName() {
    return "`ShouCangModle`";
  }

  @Override
  public final ShouCangModle newInstance() {
    return new ShouCangModle();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`, since both reach the backticked case
    // labels; any other name falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`shoucangTitle`": {
        return shoucangTitle;
      }
      case "`shoucangUrl`": {
        return shoucangUrl;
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
  public final void bindToInsertValues(ContentValues values, ShouCangModle model) {
    // The keys carry backticks to match the quoted column names used in every SQL string of this
    // adapter.
    values.put("`id`", model.getId());
    values.put("`shoucangTitle`", model.getShoucangTitle());
    values.put("`shoucangUrl`", model.getShoucangUrl());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShouCangModle model,
      int start) {
    // Placeholders are 1-based, and start shifts them for a statement that has earlier parameters;
    // with start 0 this binds 1, 2 and 3 to the three ? of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getShoucangTitle());
    statement.bindStringOrNull(start + 3, model.getShoucangUrl());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ShouCangModle model) {
    // Positions 1 to 3 fill the SET list and position 4 fills WHERE `id`=?, so the row is found by
    // the model's current id and its id is rewritten to that same value.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getShoucangTitle());
    statement.bindStringOrNull(3, model.getShoucangUrl());
    statement.bindStringOrNull(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ShouCangModle model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ShouCangModle model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setShoucangTitle(cursor.getStringOrDefault("shoucangTitle"));
    model.setShoucangUrl(cursor.getStringOrDefault("shoucangUrl"));
  }

  @Override
  public final boolean exists(ShouCangModle model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id, using the clause from
    // getPrimaryConditionClause, and reports whether any row was found.
    return SQLite.selectCountOf()
    .from(ShouCangModle.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ShouCangModle model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ShouCangModle`(`id`,`shoucangTitle`,`shoucangUrl`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ShouCangModle`(`id` TEXT, `shoucangTitle` TEXT, `shoucangUrl` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ShouCangModle` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ShouCangModle` SET `id`=?,`shoucangTitle`=?,`shoucangUrl`=? WHERE `id`=?";
  }
}
