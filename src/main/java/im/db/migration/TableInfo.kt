/*
 * Describes one table for SQL generation: its name, its ordered column definitions and optional
 * indexes, all read by createTableSql.
 */
package im.db.migration

import com.velvatra.hermes.db.update.ColumnInfo
import com.velvatra.hermes.db.update.TableIndexInfo
import com.bx.soraka.trace.core.AppMethodBeat

data class TableInfo(
    val tableName: String,
    val columnInfoLis: Array<ColumnInfo>,
    val indexInfoList: Array<TableIndexInfo>? = null,
) {
    init {
        AppMethodBeat.i(11184)
        AppMethodBeat.o(11184)
    }
}
