/*
 * Builds SQLite statements to create tables and indexes, add columns, copy rows, rename and drop
 * tables, and runs statement lists through execSqls. getCreateTableSqls and getAddColumnSql both
 * map Kotlin types through getSqlType and decide NOT NULL through isNotNull, and both write
 * Boolean defaults as 1 or 0. Each function first asks PatchDispatcher, and when the result
 * isSupported that result is returned and the body is skipped. AppMethodBeat.i and o bracket each
 * body with a shared number, and every early return calls o first.
 */
package db.schema

import app.hermes.log.HermesLogger
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.db.update.ColumnInfo
import com.velvatra.hermes.db.update.CopyColumnInfo
import com.velvatra.hermes.db.update.TableIndexInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs the statements in argument order and logs each one first; a failing execSQL throws out of
 * the loop, so the later statements are not run.
 */
internal fun execSqls(database: SupportSQLiteDatabase, vararg sqls: String) {
    if (PatchDispatcher.dispatch(arrayOf(database, sqls), null, true, 6545, 0).isSupported) {
        return
    }
    AppMethodBeat.i(98141)
    for (sql in sqls) {
        if (sqls.isNotEmpty()) {
            HermesLogger.info("HERMES_DB", "execSQL sql:$sql")
            database.execSQL(sql)
        }
    }
    AppMethodBeat.o(98141)
}

internal fun getCreateTableSqls(tableInfo: TableInfo): Array<String> {
    val patchResult = PatchDispatcher.dispatch(arrayOf(tableInfo), null, true, 6545, 1)
    if (patchResult.isSupported) {
        return patchResult.result as Array<String>
    }
    AppMethodBeat.i(98146)
    val tableName = tableInfo.tableName
    val columns = tableInfo.columnInfoLis
    val indexes = tableInfo.indexInfoList
    var createSql = "CREATE TABLE IF NOT EXISTS $tableName ("
    columns.forEachIndexed { index, columnInfo ->
        val sqlType = getSqlType(columnInfo.columnType, columnInfo.defaultValue)
        // A column with no mappable type is dropped unless primaryKeyIsAuto, which falls back to
        // INTEGER. The test for a trailing "(" keeps the first emitted column free of a comma even
        // after skipped columns.
        if (!sqlType.isNullOrEmpty() || columnInfo.primaryKeyIsAuto) {
            if (!createSql.endsWith("(")) {
                createSql += ", "
            }
            createSql += "${columnInfo.columnName} ${sqlType ?: "INTEGER"}"
            // Example: an auto key id gives "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" and
            // bypasses the isNotNull and isPrimaryKey checks.
            if (columnInfo.primaryKeyIsAuto) {
                createSql += " PRIMARY KEY AUTOINCREMENT NOT NULL"
            } else {
                if (!isNotNull(columnInfo)) {
                    createSql += " NOT NULL"
                }
                if (columnInfo.isPrimaryKey) {
                    createSql += " PRIMARY KEY"
                }
            }
            // Booleans become 1 or 0; other defaults are appended in their string form, so 5 gives
            // "DEFAULT 5".
            columnInfo.defaultValue?.let {
                createSql += " DEFAULT ${if (it is Boolean) (if (it) 1 else 0) else it}"
            }
        }
    }
    createSql += ")"

    // Index statements come after the CREATE TABLE so the table exists first; a null or empty
    // index list yields a one-element array.
    val indexSqls = indexes?.map {
        getCreateIndexSql(tableName, it)
    }?.toTypedArray()
    val result = if (indexSqls != null && indexSqls.isNotEmpty()) {
        arrayOf(createSql, *indexSqls)
    } else {
        arrayOf(createSql)
    }
    AppMethodBeat.o(98146)
    return result
}

internal fun getCreateIndexSql(tableName: String, indexInfo: TableIndexInfo): String {
    val patchResult = PatchDispatcher.dispatch(arrayOf(tableName, indexInfo), null, true, 6545, 2)
    if (patchResult.isSupported) {
        return patchResult.result as String
    }
    AppMethodBeat.i(98148)
    // Example: table msg and column time give "CREATE INDEX IF NOT EXISTS index_msg_time ON msg
    // (time)"; IF NOT EXISTS makes a rerun harmless.
    val createIndexSql = "CREATE INDEX IF NOT EXISTS index_" + tableName + "_" + indexInfo.columnName +
            " ON " + tableName + " (" + indexInfo.columnName + ")"
    AppMethodBeat.o(98148)
    return createIndexSql
}

internal fun getCopyDataSql(tableName: String, sourceTabName: String, vararg copyColumnInfos: CopyColumnInfo): String {
    val patchResult = PatchDispatcher.dispatch(arrayOf(tableName, sourceTabName, copyColumnInfos), null, true, 6545, 4)
    if (patchResult.isSupported) {
        return patchResult.result as String
    }
    AppMethodBeat.i(98151)
    val fieldSqlBuilder = StringBuilder()
    val valueSqlBuilder = StringBuilder()
    // Both lists grow together, so target and source columns pair by position. For example, (a
    // from x) and (b from y) give "INSERT INTO t (a,b) SELECT x,y FROM s".
    copyColumnInfos.forEach {
        if (fieldSqlBuilder.isNotEmpty()) {
            fieldSqlBuilder.append(",")
        }
        fieldSqlBuilder.append(it.columnName)

        if (valueSqlBuilder.isNotEmpty()) {
            valueSqlBuilder.append(",")
        }
        valueSqlBuilder.append(it.sourceColumnName)
    }
    val sql = "INSERT INTO $tableName ($fieldSqlBuilder) SELECT $valueSqlBuilder FROM $sourceTabName"
    AppMethodBeat.o(98151)
    return sql
}

internal fun getRenameTableSql(oldName: String, newName: String): String {
    val patchResult = PatchDispatcher.dispatch(arrayOf(oldName, newName), null, true, 6545, 6)
    if (patchResult.isSupported) {
        return patchResult.result as String
    }
    AppMethodBeat.i(98153)
    val renameTableSql = "ALTER TABLE $oldName RENAME TO $newName"
    AppMethodBeat.o(98153)
    return renameTableSql
}

internal fun getDropTableSql(stableName: String): String {
    val patchResult = PatchDispatcher.dispatch(arrayOf(stableName), null, true, 6545, 7)
    if (patchResult.isSupported) {
        return patchResult.result as String
    }
    AppMethodBeat.i(98154)
    // With IF EXISTS, dropping a table that is absent does not fail.
    val dropTableSql = "DROP TABLE IF EXISTS $stableName"
    AppMethodBeat.o(98154)
    return dropTableSql
}

internal fun getAddColumnSql(tableName: String, columnInfo: ColumnInfo): String? {
    val patchResult = PatchDispatcher.dispatch(arrayOf(tableName, columnInfo), null, true, 6545, 5)
    if (patchResult.isSupported) {
        return patchResult.result as String?
    }
    AppMethodBeat.i(98152)
    val addColumnSql = "ALTER TABLE $tableName ADD COLUMN"
    val sqlType = getSqlType(columnInfo.columnType, columnInfo.defaultValue)
    // Null tells the caller there is no statement for this column; unlike getCreateTableSqls,
    // there is no INTEGER fallback and no primary-key clause.
    if (sqlType == null || sqlType.isEmpty()) {
        HermesLogger.error("HERMES_DB", "getAddColumnSql columnType can not be null，" +
                "columnType:${columnInfo.columnType}， defaultValue:${columnInfo.defaultValue?.javaClass}")
        AppMethodBeat.o(98152)
        return null
    }
    var sql = "$addColumnSql ${columnInfo.columnName} $sqlType"
    // Example: column flag with no columnType, canBeNull null and default true maps to INTEGER
    // through the default, and isNotNull returns false. The result is "ALTER TABLE t ADD COLUMN
    // flag INTEGER NOT NULL DEFAULT 1".
    if (!isNotNull(columnInfo)) {
        sql += " NOT NULL"
    }
    columnInfo.defaultValue?.let {
        var value = it
        if (it is Boolean) {
            value = if (it) 1 else 0
        }
        sql += " DEFAULT $value"
    }
    AppMethodBeat.o(98152)
    return sql
}

// True when neither canBeNull nor defaultValue is set; NOT NULL is then left out.
internal fun isNotNull(columnInfo: ColumnInfo): Boolean {
    val patchResult = PatchDispatcher.dispatch(arrayOf(columnInfo), null, true, 6545, 8)
    if (patchResult.isSupported) {
        return patchResult.result as Boolean
    }
    AppMethodBeat.i(98155)
    // Example: canBeNull = false with no default makes the elvis non-null, so this returns false
    // and callers append NOT NULL.
    val notNull = (columnInfo.canBeNull ?: columnInfo.defaultValue) == null
    AppMethodBeat.o(98155)
    return notNull
}

internal fun getSqlType(columnType: Class<*>?, defaultValue: Any?): String? {
    val patchResult = PatchDispatcher.dispatch(arrayOf(columnType, defaultValue), null, true, 6545, 9)
    if (patchResult.isSupported) {
        return patchResult.result as String?
    }
    AppMethodBeat.i(98156)
    var type: String? = null
    // columnType takes precedence, and the runtime type of defaultValue is used only when
    // columnType is null. A Class argument matches only the primitive boolean, long, int and
    // double classes or String, so boxed classes and all other types give null.
    val javaType = columnType ?: defaultValue
    if (javaType == Boolean::class.javaPrimitiveType || javaType is Boolean
            || javaType == Long::class.javaPrimitiveType || javaType is Long
            || javaType == Int::class.javaPrimitiveType || javaType is Int) {
        type = "INTEGER"
    } else if (javaType == String::class.java || javaType is String) {
        type = "TEXT"
    } else if (javaType == Double::class.javaPrimitiveType || javaType is Double) {
        type = "DOUBLE"
    }
    AppMethodBeat.o(98156)
    return type
}
