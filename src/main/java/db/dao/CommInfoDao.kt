/*
 * Extends BaseDao for HCommInfoEntity with deletes by key or id, an id count, and single-value
 * reads.
 */
package db.dao

import com.velvatra.hermes.db.entity.HCommInfoEntity

interface CommInfoDao : BaseDao<HCommInfoEntity> {

    fun deleteByKey(key: String?): Int

    fun deleteById(id: Long): Int

    fun getMaxRowId(): Long

    fun countById(id: Long): Int

    fun getCommValue(): String?

    fun getLatestTime(): Long

}
