/*
 * Room DAO that reads and writes single columns of one comm_info row by id: sync time, load-more
 * time and a login config string.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.velvatra.hermes.db.entity.HCommInfoEntity

@Dao
interface CommInfoDao : BaseDao<HCommInfoEntity> {
    /**
     * Updates return the matched-row count, so 0 means no row has this id yet.
     */
    @Query("update comm_info set sessionLastSyncTime=:time where id=:id")
    fun updateSessionLastSyncTime(id: String, time: Long): Int

    @Query("select sessionLastSyncTime from comm_info where id=:id")
    fun getSessionLastSyncTime(id: String): Long

    /**
     * Targets the column spelled sessionLastLoaMoreTime, as does the getter below.
     */
    @Query("update comm_info set sessionLastLoaMoreTime=:time where id=:id")
    fun updateSessionLastLoadMoreTime(id: String, time: Long): Int

    @Query("select sessionLastLoaMoreTime from comm_info where id=:id")
    fun getSessionLastLoadMoreTime(id: String): Long

    @Query("update comm_info set loginNimConfigInfo=:config where id=:id")
    fun updateLoginNimConfigInfo(id: String, config: String): Int

    @Query("select loginNimConfigInfo from comm_info where id=:id")
    fun getLoginNimConfigInfo(id: String): String?

    @Query("select * from comm_info where id=:id")
    fun getCommInfo(id: String): HCommInfoEntity?
}
