/*
 * Describes one table for getCreateTableSqls: its name, its columns and optional indexes, which
 * default to null.
 */
package db.schema

import com.velvatra.hermes.db.update.ColumnInfo
import com.velvatra.hermes.db.update.TableIndexInfo

internal data class TableInfo(
        val tableName: String,
        val columnInfoLis: Array<ColumnInfo>,
        val indexInfoList: Array<TableIndexInfo>? = null
)
