/*
 * Adds bookmark deletes by type and ids, queries by type or session range, and a counting insert
 * to the shared BaseDao operations.
 */
package db.dao

import com.velvatra.hermes.db.entity.HBookmarkEntity

interface BookmarkDao: BaseDao<HBookmarkEntity> {

    fun deleteByTypeAndIds(type: Int, vararg ids: Long): Int

    fun queryByType(type: Int) : List<HBookmarkEntity>?

    fun queryBySessionAndRange(sessionId: String, type: Int, begin: Long, end: Long): List<HBookmarkEntity>?

    fun insertCount(vararg bookmarks: HBookmarkEntity): Int
}
