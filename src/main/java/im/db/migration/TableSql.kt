/*
 * Turns a TableInfo into SQLite DDL and runs it. createTableSql builds one CREATE TABLE statement,
 * choosing each column's SQL type with sqlTypeFor and its NOT NULL clause with isNullable, then
 * adds one createIndexSql statement per index. executeSqls runs that array in order, so the table
 * exists before its indexes are created. Each function first asks PatchDispatcher and returns the
 * dispatched result instead when that call is supported.
 */
package im.db.migration

import com.velvatra.hermes.db.update.ColumnInfo
import com.velvatra.hermes.db.update.TableIndexInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger2

fun TableInfo.createTableSql(): Array<String> {
    val patch =
        PatchDispatcher.dispatch(arrayOf<Any?>(this), null, true, 2362, 1)
    if (patch.isSupported) {
        return patch.result as Array<String>
    }
    AppMethodBeat.i(11170)
    var sqlResult: String = ""
    // Counts the columns already written, so a separator goes only between columns and never
    // before the first.
    var idx = 0

    // 解析 表名、字段名字、字段属性
    val table = this.tableName
    val columns = this.columnInfoLis
    val indices: Array<TableIndexInfo>? = this.indexInfoList

    sqlResult = StringBuilder(sqlResult).apply {
        // create table if not exists
        append("CREATE TABLE IF NOT EXISTS ").append(table).append(" (")

        // 增加字段
        columns.forEach {
            val childType = it.columnType.sqlTypeFor(it.defaultValue)
            // Columns whose type has no SQL mapping are left out, except auto-increment keys,
            // which fall back to INTEGER.
            if (!childType.isNullOrEmpty() || it.primaryKeyIsAuto) {
                if (idx > 0) {
                    append(", ")
                }
                append(it.columnName).append(" ").append(childType ?: "INTEGER")
                // For example, a Long column id marked auto produces id INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL, and isNullable and isPrimaryKey are not consulted.
                if (it.primaryKeyIsAuto) {
                    append(" PRIMARY KEY AUTOINCREMENT")
                    append(" NOT NULL")
                } else {
                    if (!it.isNullable()) {
                        append(" NOT NULL")
                    }
                    if ((it.isPrimaryKey)) {
                        append(" PRIMARY KEY")
                    }
                }

                // Any non-null default follows the constraints; a column with default 0 and
                // canBeNull unset becomes NOT NULL DEFAULT 0.
                if (it.defaultValue != null) {
                    append(" DEFAULT ").append(it.defaultValue)
                }
                idx++
            }
        }
        append(")")


    }.toString()

    // A null indexInfoList and an empty one both yield only the CREATE TABLE statement.
    val indexSqlArray: Array<String>? = indices?.mapIndexed { _, it ->
        this.tableName.createIndexSql(it)
    }?.toTypedArray()
    return (if (indexSqlArray.isNullOrEmpty()) {
        arrayOf(sqlResult)
    } else {
        arrayOf(sqlResult, *indexSqlArray)
    }).also {
        AppMethodBeat.o(11170)
    }
}

fun String.createIndexSql(indexInfo: TableIndexInfo): String {
    val patch = PatchDispatcher.dispatch(
        arrayOf<Any?>(this, indexInfo),
        null,
        true,
        2362,
        2
    )
    if (patch.isSupported) {
        return patch.result as String
    }
    AppMethodBeat.i(11171)
    // For table comm and index column uid this yields CREATE INDEX IF NOT EXISTS index_comm_uid ON
    // comm (uid).
    return "CREATE INDEX IF NOT EXISTS index_${this}_${indexInfo.columnName} ON $this (${indexInfo.columnName})".also {
        AppMethodBeat.o(11171)
    }
}

fun ColumnInfo.isNullable(): Boolean {
    val patch =
        PatchDispatcher.dispatch(arrayOf<Any?>(this), null, true, 2362, 7)
    if (patch.isSupported) {
        return patch.result as Boolean
    }
    AppMethodBeat.i(11176)
    // canBeNull when it is set; otherwise true only when no defaultValue is set
    return (canBeNull ?: (defaultValue == null)).also {
        AppMethodBeat.o(11176)
    }
}

fun SupportSQLiteDatabase.executeSqls(vararg sqls: String) {
    val patch = PatchDispatcher.dispatch(arrayOf<Any?>(this, sqls), null, true, 2362, 0)
    if (patch.isSupported) {
        return
    }
    AppMethodBeat.i(11169)
    // Statements run one at a time in array order, each logged first; an execSQL that throws stops
    // the remaining ones.
    sqls.forEach {
        if (sqls.isNotEmpty()) {
            Logger2.log("IMCommDataBase", "execSQL sql:$it")
            execSQL(it)
        }
    }
    AppMethodBeat.o(11169)
}


fun Class<*>?.sqlTypeFor(any: Any?): String? {
    val patch = PatchDispatcher.dispatch(
        arrayOf<Any?>(this, any),
        null,
        true,
        2362,
        8
    )
    if (patch.isSupported) {
        return patch.result as String?
    }
    AppMethodBeat.i(11177)
    // The receiver class takes precedence, and the value's runtime type is used only when it is
    // null. A null class with value 5L still maps to INTEGER, while null for both gives null.
    val type = this ?: any

    return (when (type) {
        Boolean::class.java, is Boolean -> "INTEGER"
        Long::class.java, is Long -> "INTEGER"
        Int::class.java, is Int -> "INTEGER"
        String::class.java, is String -> "TEXT"
        Double::class.java, is Double -> "DOUBLE"
        else -> {
            null
        }
    }).also {
        AppMethodBeat.o(11177)
    }
}
