/*
 * Declares the session operations an implementation must provide: querying, syncing, deleting and
 * clearing sessions, loading messages and history, and updating session info, type, team
 * at-messages and unread settings. Results come back through the callback types passed in, most of
 * which may be null.
 */
package app.session4

import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.model.UnreadConfig

import app.session.sync.ClearSessionRedDotCallback
import app.session.sync.LoadSessionCallback
import app.session.sync.QueryUnreadCountCallback
import app.session.sync.SessionDeleteCallback

import im.listener.RecentContactListener

interface SessionApi {
    fun queryRecentSessions(
        sessionTypes: List<SessionRquest>,
        callback: SessionDeleteCallback?
    )

    fun updateSessionType(contactId: String, type: Int)

    fun queryMessages(sessionId: String, limit: Int, callback: ClearSessionRedDotCallback?)
    fun queryHistory(
        sessionId: String,
        limit: Int,
        isSync: Boolean,
        callback: ClearSessionRedDotCallback?
    )

    fun handleMessage(listener: RecentContactListener?)
    fun syncSessions(sessionTypes: List<SessionRquest>, callback: SessionDeleteCallback?)
    fun sendMessage(teamContactListener: RecentContactListener)

    fun clearSessionHistory(contactId: String)

    fun deleteSession(id: String)

    fun <T> requestByType(
        type: Int, tag: Class<T>?, sessionCount: Int, callback: LoadSessionCallback?
    )

    /**
     * The callback defaults to null, so callers can pass only the chat ids.
     */
    fun deleteLocalSession(
        chatIds: List<String>,
        callback: SessionDeleteCallback? = null,
    )

    fun updateSessionInfos(infos: Map<String, HSessionBaseInfo>)
    fun updateTeamAtMsg(sessionId: String, teamAtMsg: TeamAtMsg?)
    /**
     * Unlike the other callbacks here, this one is non-null and must be supplied.
     */
    fun updateUnreadConfig(unreadConfig: UnreadConfig?, callback: QueryUnreadCountCallback)
}
