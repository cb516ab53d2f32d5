/*
 * Receives recent-contact events for single contacts, bulk clears by session id, removal by id,
 * and a load result with a success flag, a nullable list and a message.
 */
package im.listener

import com.velvatra.imservice.sdk.RecentContact

interface RecentContactListener {
    fun onRecentAdded(recent: RecentContact)
    fun onRecentUpdated(recent: RecentContact)
    @Deprecated("兼容ExampleApp逻辑")
    fun onRecentChangedLegacy(recent: RecentContact)
    fun onRecentDeleted(recent: RecentContact)
    fun onRecentTop(recent: RecentContact)
    fun onRecentsCleared(vararg recentSessionIds: String)
    fun onRecentRemoved(sessionId: String)
    fun onRecentLoaded(success: Boolean, recents: List<RecentContact?>?, msg: String?)
}
