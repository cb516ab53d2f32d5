/*
 * Room DAO that fetches every report_info row sharing a reportKey, with BaseDao writes.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.velvatra.hermes.db.entity.HReportInfoEntity

@Dao
interface ReportInfoDao : BaseDao<HReportInfoEntity> {
    @Query("select * from report_info where reportKey=:reportKey")
    fun getReportInfoByKey(reportKey: String): MutableList<HReportInfoEntity>?
}
