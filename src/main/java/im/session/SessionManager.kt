/*
 * Declares what callers use to read and change sessions. isSessionMuted and getLoginTime answer at
 * once. Lists, unread counts and mute queries answer through a ResultCallback, and pin, mute,
 * delete and type or flag changes report a Boolean through one. Every callback parameter is
 * nullable, and the read marks, info updates and team @ updates return nothing.
 */
package im.session

import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.ContactResult
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.model.UpdateSessionInfo
import im.recent.RecentContactListener
import im.recent.ResultCallback
import java.util.concurrent.TimeUnit

/**
 * The IM sessions (recent contacts): lists and unread counts, pin, mute and delete, and listeners
 * told of changes.
 */
interface SessionManager {
    fun isSessionMuted(sessionId: String?): Boolean

    fun updateSessionInfo(sessionInfo: UpdateSessionInfo?)

    fun addRecentListener(listener: RecentContactListener)

    fun getUnreadCount(callback: ResultCallback<Int>?)

    fun getFilteredSessionList(anchor: String?, sessionType: Int, limit: Int, callback: ResultCallback<ContactResult>?)

    fun getLoginTime(): Long

    /**
     * The session type is a SessionTypeEnum here and in the other pin, mute and delete calls,
     * while setSessionType, setSessionFlag and queryMuteStatus take a plain Int.
     */
    fun pinSession(sessionId: String, imSessionType: SessionTypeEnum, callback: ResultCallback<Boolean>?)

    fun queryMuteStatus(sessionId: String, type: Int, callback: ResultCallback<Boolean>?)

    fun deleteContact(sessionId: String, imSessionType: SessionTypeEnum, callback: ResultCallback<Boolean>?)

    fun muteSession(sessionId: String, imSessionType: SessionTypeEnum, callback: ResultCallback<Boolean>?)

    fun setSessionType(sessionId: String, setType: Int, callback: ResultCallback<Boolean>?)

    fun unpinSession(sessionId: String, imSessionType: SessionTypeEnum, callback: ResultCallback<Boolean>?)

    /**
     * Takes both the enum session type and an Int setType, the two forms the other setters use
     * separately.
     */
    fun applyContactsSetting(sessionId: String, imSessionType: SessionTypeEnum, setType: Int, callback: ResultCallback<Boolean>?)

    fun setSessionFlag(sessionId: String, setType: Int, callback: ResultCallback<Boolean>?)

    fun unmuteSession(sessionId: String, imSessionType: SessionTypeEnum, callback: ResultCallback<Boolean>?)

    fun getSessionList(sessionType: Int, limit: Int, callback: ResultCallback<ContactResult>?)

    fun updateTeamAt(sessionId: String, teamAtMsg: TeamAtMsg?)

    fun markSessionRead(sessionId: String?)

    fun markSessionUnread(sessionId: String?)

    /** Deletes the session's local messages older than time (in unit) before its latest one. */
    fun expireSession(sessionId: String, time: Int, unit: TimeUnit)
}
