package im.db.migration

import com.velvatra.hermes.db.update.ColumnInfo

/**
 * ALTER TABLE ... ADD COLUMN for one column, typed and constrained the way createTableSql writes
 * a column (an existing row gets the default, or NULL).
 */
fun String.addColumnSql(column: ColumnInfo): String {
    val sb = StringBuilder("ALTER TABLE ").append(this).append(" ADD COLUMN ")
        .append(column.columnName).append(" ").append(column.columnType.sqlTypeFor(column.defaultValue) ?: "")
    if (!column.isNullable()) {
        sb.append(" NOT NULL")
    }
    if (column.defaultValue != null) {
        sb.append(" DEFAULT ").append(column.defaultValue)
    }
    return sb.toString()
}

/** Copies the named columns of every row of fromTable into this table. */
fun String.copyDataSql(fromTable: String, vararg columns: String): String {
    val names = columns.joinToString(", ")
    return "INSERT INTO $this ($names) SELECT $names FROM $fromTable"
}

fun String.dropTableSql(): String = "DROP TABLE IF EXISTS $this"
