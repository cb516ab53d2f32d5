/*
 * Declares session operations: querying, deleting, pinning, muting, read and unread marking, and
 * recent-session queries. Every asynchronous call reports through a lambda whose first argument is
 * a success flag and whose last is a nullable string. isSessionMuted is the only method that
 * returns its answer directly. RecentContactListener instances are attached through
 * registerDataChangeListener or addRecentListener and detached through removeRecentListener.
 */
package im.listener

import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.model.UnreadConfig
import com.velvatra.imservice.model.UpdateSessionInfo
import com.velvatra.imservice.sdk.RecentContact

interface SessionService {

    fun querySessionState(sessionId: String, sessionType: Int, fetch: (Boolean, String?) -> Unit)
    fun updateSessionInfo(info: UpdateSessionInfo?)
    fun deleteSession(sessionId: String, sessionType: Int, callback: (Boolean, String?) -> Unit)

    //清除会话未读数，会话已读
    fun clearSessionRedDot(sessionId: String, sessionType: Int, clearUnread: Boolean = true,
                           callback: (Boolean, List<String>, String?) -> Unit)
    fun updateTeamAt(sessionId: String, teamAtMsg: TeamAtMsg?)
    fun setUnreadConfig(unreadConfig: UnreadConfig?, listener: (Boolean, Int?, String?) -> Unit)
    fun markSessionUnread(sessionId: String?)
    fun markSessionRead(sessionId: String?)
    /**
     * pinSession and unpinSession share one signature, topOp included, so both receive the flag
     * explicitly.
     */
    fun pinSession(sessionId: String, topOp: Boolean, sessionType: SessionTypeEnum, callback: (Boolean, String?) -> Unit)
    fun unpinSession(sessionId: String, topOp: Boolean, sessionType: SessionTypeEnum, callback: (Boolean, String?) -> Unit)
    fun queryRecentSessions(sessionNum: Int,queryType: Int ,callback: (Boolean, List<RecentContact>?, String?) -> Unit)
    /**
     * clazz defaults to null, so a listener can be registered on its own.
     */
    fun registerDataChangeListener(recentContactListener: RecentContactListener,
                                   clazz: Class<*>?=null)

    /**
     * The local query yields nullable strings, while the remote query yields non-null ones.
     */
    fun queryLocalSessions(requests: List<SessionRquest>, queryCallback: (Boolean, List<String?>, String?) -> Unit)
    fun queryRemoteSessions(requests: List<SessionRquest>, queryCallback: (Boolean, List<String>, String?) -> Unit)
    fun queryMuteStatus(sessionId: String, index: Int, queryCount: (Boolean, String?) -> Unit)
    fun isSessionMuted(sessionId: String): Boolean
    fun addRecentListener(recentContactListener: RecentContactListener)

    fun removeRecentListener(recentContactListener: RecentContactListener)
}
