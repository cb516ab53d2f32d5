/*
 * Gives worker-thread callers bookmark reads and writes by forwarding each call to
 * HDBHelper.bookmarkDao(), keeping no state of its own between calls.
 */
package app.bookmark

import androidx.annotation.WorkerThread
import com.velvatra.hermes.adapter.session.SessionCenter
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HBookmarkEntity

class BookmarkRepository(sessionCenter: SessionCenter) {

    /**
     * 查询时间范围内的收藏列表
     * @param sessionId 会话ID
     * @param beginSyncTime 起始时间
     * @param endSyncTime 结束时间
     * @return 收藏信息列表
     */
    @WorkerThread
    fun getBookmarks(sessionId: String, beginSyncTime: Long, endSyncTime: Long): List<HBookmarkEntity> {
        // A null DAO result becomes an empty list, so callers never get null; the range query
        // always passes type 4.
        return HDBHelper.bookmarkDao().getBookmarksInSyncRange(sessionId, 4, beginSyncTime, endSyncTime) ?: emptyList()
    }

    @WorkerThread
    fun getAllBookmarks(): List<HBookmarkEntity> {
        return HDBHelper.bookmarkDao().getBookmarksByType(2) ?: emptyList()
    }

    @WorkerThread
    fun saveBookmarks(bookmarks: List<HBookmarkEntity>) :Boolean {
        HDBHelper.bookmarkDao().insertList(bookmarks)
        // True is returned whenever insertList returns normally; a DAO exception propagates
        // instead of yielding false.
        return true
    }

    @WorkerThread
    fun insertBookmarks(bookmarks: List<HBookmarkEntity>) :Boolean {
        HDBHelper.bookmarkDao().insertList(bookmarks)
        return true
    }

    @WorkerThread
    fun deleteBookmarks(vararg bookmarkIds: Long) {
        // Spreads the vararg ids into the DAO call; calling with no ids passes an empty array.
        HDBHelper.bookmarkDao().deleteBookmarksByIds(4, *bookmarkIds)
    }
}
