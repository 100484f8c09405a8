/*
 * Maps the FileInfo model to the `FileInfo` SQLite table through DBFlow's ModelAdapter, so the
 * library can create the table, write a model into it and read one back. The static Property
 * fields name the nine columns for building queries. The insert SQL, bindToInsertStatement,
 * bindToInsertValues and bindToUpdateStatement all list those columns in the same order, so a
 * change to one must be made in all of them. Boolean fields are stored as INTEGER 1 or 0, and
 * loadFromCursor turns them back into booleans. Rows are identified only by the text id column,
 * which every WHERE clause here matches on.
 */
package com.branolio.shjbk.bean;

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

public final class FileInfo_Table extends ModelAdapter<FileInfo> {
    public static final Property<String> id = new Property(FileInfo.class, "id");
    public static final Property<String> fileName = new Property(FileInfo.class, "fileName");
    public static final Property<String> filePath = new Property(FileInfo.class, "filePath");
    public static final Property<Long> fileSize = new Property(FileInfo.class, "fileSize");
    public static final Property<Boolean> isDirectory = new Property(FileInfo.class, "isDirectory");
    public static final Property<String> suffix = new Property(FileInfo.class, "suffix");
    public static final Property<String> time = new Property(FileInfo.class, "time");
    public static final Property<Boolean> isCheck = new Property(FileInfo.class, "isCheck");
    public static final Property<Boolean> isPhoto = new Property(FileInfo.class, "isPhoto");
    /**
     * Keeps the column order of getCompiledStatementQuery; getAllColumnProperties hands out this
     * shared array itself, so writing into it would change it for every caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, fileName, filePath, fileSize, isDirectory, suffix, time, isCheck, isPhoto};

    public FileInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<FileInfo> getModelClass() {
        return FileInfo.class;
    }

    public final FileInfo newInstance() {
        return new FileInfo();
    }

    public final Property getProperty(String columnName) {
        // Quoting first lets plain and backtick-quoted names both match: "fileSize" and
        // "`fileSize`" both become "`fileSize`" and return the fileSize property, while any other
        // name reaches the IllegalArgumentException.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`suffix`":
                return suffix;
            case "`isPhoto`":
                return isPhoto;
            case "`time`":
                return time;
            case "`isDirectory`":
                return isDirectory;
            case "`id`":
                return id;
            case "`fileName`":
                return fileName;
            case "`filePath`":
                return filePath;
            case "`fileSize`":
                return fileSize;
            case "`isCheck`":
                return isCheck;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The keys carry backticks to match the quoted column names, and each boolean goes in as
     * Integer 1 or 0 because its column is INTEGER, so isPhoto true is stored as 1.
     */
    public final void bindToInsertValues(ContentValues values, FileInfo model) {
        values.put("`id`", model.getId());
        values.put("`fileName`", model.getFileName());
        values.put("`filePath`", model.getFilePath());
        values.put("`fileSize`", Long.valueOf(model.getFileSize()));
        values.put("`isDirectory`", Integer.valueOf(model.isDirectory() ? 1 : 0));
        values.put("`suffix`", model.getSuffix());
        values.put("`time`", model.getTime());
        values.put("`isCheck`", Integer.valueOf(model.isCheck() ? 1 : 0));
        values.put("`isPhoto`", Integer.valueOf(model.isPhoto() ? 1 : 0));
    }

    /**
     * Placeholder positions are start plus one through nine, in the column order of
     * getCompiledStatementQuery; with start 0, id goes to placeholder 1 and isPhoto to placeholder
     * 9, and a null string binds SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, FileInfo model, int start) {
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getFileName());
        statement.bindStringOrNull(start + 3, model.getFilePath());
        statement.bindLong(start + 4, model.getFileSize());
        statement.bindLong(start + 5, model.isDirectory() ? 1 : 0);
        statement.bindStringOrNull(start + 6, model.getSuffix());
        statement.bindStringOrNull(start + 7, model.getTime());
        statement.bindLong(start + 8, model.isCheck() ? 1 : 0);
        statement.bindLong(start + 9, model.isPhoto() ? 1 : 0);
    }

    /**
     * Fills the ten placeholders of getUpdateStatementQuery: first the nine SET values in column
     * order, then the id again for the WHERE clause, so the row changed is the one whose id equals
     * the model's current id.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, FileInfo model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getFileName());
        statement.bindStringOrNull(3, model.getFilePath());
        statement.bindLong(4, model.getFileSize());
        statement.bindLong(5, model.isDirectory() ? 1 : 0);
        statement.bindStringOrNull(6, model.getSuffix());
        statement.bindStringOrNull(7, model.getTime());
        statement.bindLong(8, model.isCheck() ? 1 : 0);
        statement.bindLong(9, model.isPhoto() ? 1 : 0);
        statement.bindStringOrNull(10, model.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, FileInfo model) {
        // The only placeholder of getDeleteStatementQuery is the id, so the delete removes the row
        // with this model's id.
        statement.bindStringOrNull(1, model.getId());
    }

    /**
     * Columns are looked up by name, so their order in the cursor does not matter; string and long
     * columns that are missing or NULL fall back to the cursor's default values.
     */
    public final void loadFromCursor(FlowCursor cursor, FileInfo model) {
        model.setId(cursor.getStringOrDefault("id"));
        model.setFileName(cursor.getStringOrDefault("fileName"));
        model.setFilePath(cursor.getStringOrDefault("filePath"));
        model.setFileSize(cursor.getLongOrDefault("fileSize"));
        // getColumnIndex gives -1 when the query did not select the column; that case and a NULL
        // value both leave the flag false instead of reading a bad index.
        int index_isDirectory = cursor.getColumnIndex("isDirectory");
        if (index_isDirectory == -1 || cursor.isNull(index_isDirectory)) {
            model.setDirectory(false);
        } else {
            model.setDirectory(cursor.getBoolean(index_isDirectory));
        }
        model.setSuffix(cursor.getStringOrDefault("suffix"));
        model.setTime(cursor.getStringOrDefault("time"));
        int index_isCheck = cursor.getColumnIndex("isCheck");
        if (index_isCheck == -1 || cursor.isNull(index_isCheck)) {
            model.setCheck(false);
        } else {
            model.setCheck(cursor.getBoolean(index_isCheck));
        }
        int index_isPhoto = cursor.getColumnIndex("isPhoto");
        if (index_isPhoto == -1 || cursor.isNull(index_isPhoto)) {
            model.setPhoto(false);
        } else {
            model.setPhoto(cursor.getBoolean(index_isPhoto));
        }
    }

    /**
     * Counts the rows whose id equals the model's id, using the clause from
     * getPrimaryConditionClause, so a model with no stored row gives false.
     */
    public final boolean exists(FileInfo model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(FileInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(FileInfo model) {
        // The primary key is id alone, so the clause holds a single equality term.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FileInfo`(`id`,`fileName`,`filePath`,`fileSize`,`isDirectory`,`suffix`,`time`,`isCheck`,`isPhoto`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation do nothing; id is TEXT and the PRIMARY KEY, so two
        // rows cannot share an id.
        return "CREATE TABLE IF NOT EXISTS `FileInfo`(`id` TEXT, `fileName` TEXT, `filePath` TEXT, `fileSize` INTEGER, `isDirectory` INTEGER, `suffix` TEXT, `time` TEXT, `isCheck` INTEGER, `isPhoto` INTEGER, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FileInfo` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`FileInfo`";
    }

    public final String getUpdateStatementQuery() {
        // id appears in the SET list and in the WHERE clause, which is why bindToUpdateStatement
        // binds ten values for nine columns.
        return "UPDATE `FileInfo` SET `id`=?,`fileName`=?,`filePath`=?,`fileSize`=?,`isDirectory`=?,`suffix`=?,`time`=?,`isCheck`=?,`isPhoto`=? WHERE `id`=?";
    }
}
