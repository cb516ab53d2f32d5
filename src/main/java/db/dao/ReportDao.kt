/*
 * Adds a per-reporter list query to the BaseDao operations for HReportInfoEntity.
 */
package db.dao

import com.velvatra.hermes.db.entity.HReportInfoEntity

interface ReportDao : BaseDao<HReportInfoEntity> {

    fun queryByReporter(reporter: String): List<HReportInfoEntity?>?
}
