/*
 * Room DAO for book_mark: deletes by type plus ids or by entity, and reads by type or by sync-time
 * window.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

import com.velvatra.hermes.db.entity.HBookmarkEntity

@Dao
interface BookmarkDao : BaseDao<HBookmarkEntity> {
    @Query("delete from book_mark where type=:type and bookmarkId in(:bookmarkIds)")
    fun deleteBookmarksByIds(type: Int, vararg bookmarkIds: Long): Int

    @Delete
    fun deleteBookmarkEntities(vararg t: HBookmarkEntity): Int

    /**
     * Each endpoint is tested inclusively. With window 100..200, a bookmark 50..150 matches, but
     * 50..250 does not, since neither of its endpoints falls inside.
     */
    @Query("select *from book_mark where sessionId=:sessionId and type=:type and ((beginSyncTime>=:beginSyncTime and beginSyncTime<=:endSyncTime) or (endSyncTime>=:beginSyncTime and endSyncTime<=:endSyncTime))")
    fun getBookmarksInSyncRange(sessionId: String, type: Int,beginSyncTime: Long, endSyncTime: Long): MutableList<HBookmarkEntity>?

    @Query("select *from book_mark where type=:type")
    fun getBookmarksByType(type: Int): MutableList<HBookmarkEntity>?
}
