package schema

import com.bx.baseim.commdb.update.ColumnInfo
import im.db.migration.TableSchema

class CommInfoSchema : BaseSchema() {
    /**
     * Table "comm_info" with four String columns. "primaryKey" is the key column. "data" leaves
     * isNotNull at whatever ColumnInfo defaults to.
     */
    val table: TableSchema =
        TableSchema(
            "comm_info", arrayOf(
                ColumnInfo(
                    primaryKey = true,
                    fieldName = "primaryKey",
                    fieldClass = String::class.java,
                    isNotNull = false
                ),
                ColumnInfo(
                    fieldName = "type",
                    fieldClass = String::class.java,
                    isNotNull = false
                ),
                ColumnInfo(
                    fieldName = "dataKey",
                    fieldClass = String::class.java,
                    isNotNull = false
                ),
                ColumnInfo(
                    fieldName = "data",
                    fieldClass = String::class.java
                )
            )
        )
}
