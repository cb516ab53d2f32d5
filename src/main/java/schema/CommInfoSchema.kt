/*
 * Declares the comm_info table as a TableInfo built from ColumnInfo entries and exposes it through
 * table.
 */
package schema

import com.velvatra.hermes.db.update.ColumnInfo
import im.db.migration.TableInfo

/**
 * Each instance builds its own TableInfo when it is constructed.
 */
class CommInfoSchema : BaseSchema() {
    /**
     * Table "comm_info" with four String columns. "primaryKey" is the key column. "data" leaves
     * canBeNull at whatever ColumnInfo defaults to.
     */
    val table: TableInfo =
        TableInfo(
            "comm_info", arrayOf(
                ColumnInfo(
                    isPrimaryKey = true,
                    columnName = "primaryKey",
                    columnType = String::class.java,
                    canBeNull = false
                ),
                ColumnInfo(
                    columnName = "type",
                    columnType = String::class.java,
                    canBeNull = false
                ),
                ColumnInfo(
                    columnName = "dataKey",
                    columnType = String::class.java,
                    canBeNull = false
                ),
                ColumnInfo(
                    columnName = "data",
                    columnType = String::class.java
                )
            )
        )
}
