package com.velvatra.hermes.sdk.services

import android.os.Looper
import app.session.ImSessionHub
import app.session.sync.ClearSessionRedDotCallback
import app.session.sync.ClearSessionRedDotHandler
import app.session.sync.LoadSessionCallback
import app.session.sync.LoadSessionCallbackHandler
import app.session.sync.QueryUnreadCountCallback
import app.session.sync.SessionDeleteCallback
import com.velvatra.hermes.adapter.session.deleteVirtualSession
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.model.UnreadConfig
import com.velvatra.imservice.model.UpdateSessionInfo
import com.velvatra.imservice.sdk.RecentContact
import im.listener.RecentContactListener
import im.listener.SessionService
import im.session.ResultCallback
import kotlinx.coroutines.launch

/**
 * The session side of the Hermes SDK: the logged-in account's session list (SessionManager) and
 * its server-side settings (pin, mute, delete, restore, sets). Calls made while no account is
 * logged in to IM fail with "not login". Results come back on the calling thread's looper.
 */
class HSessionService : SessionService {

    private fun hub(): ImSessionHub? = ImSessionHub.getInstance()

    private fun <T> result(callback: (Boolean, String?) -> Unit): ResultCallback<T> {
        val looper = Looper.myLooper()
        return object : ResultCallback<T> {
            override fun onSuccess(result: T) = post(looper) { callback(true, null) }

            override fun onFailure(throwable: Throwable?) = post(looper) { callback(false, throwable?.message) }
        }
    }

    private fun post(looper: Looper?, block: () -> Unit) {
        if (looper == null || looper == Looper.getMainLooper()) CoroutinePool.runOnMain(block) else android.os.Handler(looper).post(block)
    }

    /** Moves the session into the set of this type. */
    override fun querySessionState(sessionId: String, sessionType: Int, fetch: (Boolean, String?) -> Unit) {
        val manager = hub()?.sessionManager ?: return fetch(false, NOT_LOGIN)
        manager.updateSessionType(sessionId, sessionType)
        fetch(true, null)
    }

    override fun updateSessionInfo(info: UpdateSessionInfo?) {
        val manager = hub()?.sessionManager ?: return
        val sessionId = info?.sessionId ?: return
        val baseInfo = HSessionBaseInfo().apply {
            name = info.nickname
            avatar = info.avatar
            version = info.version
        }
        CoroutinePool.scope.launch { manager.updateSessionInfos(mapOf(sessionId to baseInfo)) }
    }

    /** Deletes a virtual session set (all sessions of setType when sessionId is empty). */
    override fun deleteSession(sessionId: String, sessionType: Int, callback: (Boolean, String?) -> Unit) {
        val center = hub()?.sessionCenter ?: return callback(false, NOT_LOGIN)
        CoroutinePool.scope.launch {
            deleteVirtualSession(center.virtualCenter, sessionId, sessionType, 0, result(callback))
        }
    }

    override fun clearSessionRedDot(sessionId: String, sessionType: Int, clearUnread: Boolean,
                                    callback: (Boolean, List<String>, String?) -> Unit) {
        val manager = hub()?.sessionManager ?: return callback(false, emptyList(), NOT_LOGIN)
        manager.queryHistory(sessionId, sessionType, clearUnread, ClearSessionRedDotHandler(object : ClearSessionRedDotCallback {
            override fun onClearSessionRedDotCallback(success: Boolean, sessionIds: Array<String>, extra: String?) {
                callback(success, sessionIds.toList(), extra)
            }
        }, Looper.myLooper()))
    }

    override fun updateTeamAt(sessionId: String, teamAtMsg: TeamAtMsg?) {
        hub()?.sessionManager?.updateTeamAtMsg(sessionId, teamAtMsg)
    }

    override fun setUnreadConfig(unreadConfig: UnreadConfig?, listener: (Boolean, Int?, String?) -> Unit) {
        val manager = hub()?.sessionManager ?: return listener(false, null, NOT_LOGIN)
        val looper = Looper.myLooper()
        manager.updateUnreadConfig(unreadConfig, object : QueryUnreadCountCallback {
            override fun onQueryUnreadCount(success: Boolean, count: Int, extra: String?) {
                post(looper) { listener(success, count, extra) }
            }
        })
    }

    override fun markSessionUnread(sessionId: String?) {
        val manager = hub()?.sessionManager ?: return
        if (sessionId.isNullOrEmpty()) return
        CoroutinePool.scope.launch {
            val session = manager.getSessionEntity(sessionId, true) ?: return@launch
            if (session.unreadCount == 0) {
                session.unreadCount = 1
                manager.sessionDao().update(session)
            }
            manager.updateSession(com.velvatra.hermes.adapter.entity.HMSession(session))
        }
    }

    override fun markSessionRead(sessionId: String?) {
        if (sessionId.isNullOrEmpty()) return
        hub()?.sessionManager?.queryHistory(sessionId, 0, true, null)
    }

    /** Pins (topOp true) or unpins the session. */
    override fun pinSession(sessionId: String, topOp: Boolean, sessionType: SessionTypeEnum, callback: (Boolean, String?) -> Unit) {
        val center = hub()?.sessionCenter ?: return callback(false, NOT_LOGIN)
        CoroutinePool.scope.launch {
            center.msgCenter.setSessionTop(sessionId, topOp, sessionType.value, result(callback))
        }
    }

    /** Mutes (topOp true) or unmutes the session. */
    override fun unpinSession(sessionId: String, topOp: Boolean, sessionType: SessionTypeEnum, callback: (Boolean, String?) -> Unit) {
        val center = hub()?.sessionCenter ?: return callback(false, NOT_LOGIN)
        center.noDisturbCenter.setNoDisturb(sessionId, topOp, sessionType.value, result(callback))
    }

    /** The sessions of the set queryType (0 = main list), at most sessionNum of them (0 = all). */
    override fun queryRecentSessions(sessionNum: Int, queryType: Int, callback: (Boolean, List<RecentContact>?, String?) -> Unit) {
        val manager = hub()?.sessionManager ?: return callback(false, null, NOT_LOGIN)
        manager.requestByType<Any>(queryType, null, sessionNum, LoadSessionCallbackHandler(object : LoadSessionCallback {
            override fun onLoadSessionCallback(success: Boolean, sessions: List<RecentContact>?, extra: String?) {
                callback(success, sessions, extra)
            }
        }, Looper.myLooper()))
    }

    override fun registerDataChangeListener(recentContactListener: RecentContactListener, clazz: Class<*>?) {
        hub()?.sessionManager?.addRecentListener(recentContactListener, clazz)
    }

    /** Deletes the sessions on the server and locally. */
    override fun queryLocalSessions(requests: List<SessionRquest>, queryCallback: (Boolean, List<String?>, String?) -> Unit) {
        val manager = hub()?.sessionManager ?: return queryCallback(false, emptyList(), NOT_LOGIN)
        val looper = Looper.myLooper()
        manager.queryRecentSessions(requests, object : SessionDeleteCallback {
            override fun onSessionDeleteCallback(success: Boolean, vararg sessionIds: String, msg: String?) {
                post(looper) { queryCallback(success, sessionIds.toList(), msg) }
            }
        })
    }

    /** Restores sessions deleted on the server. */
    override fun queryRemoteSessions(requests: List<SessionRquest>, queryCallback: (Boolean, List<String>, String?) -> Unit) {
        val manager = hub()?.sessionManager ?: return queryCallback(false, emptyList(), NOT_LOGIN)
        val looper = Looper.myLooper()
        manager.syncSessions(requests, object : SessionDeleteCallback {
            override fun onSessionDeleteCallback(success: Boolean, vararg sessionIds: String, msg: String?) {
                post(looper) { queryCallback(success, sessionIds.toList(), msg) }
            }
        })
    }

    /** Whether the session is muted, read from the database. */
    override fun queryMuteStatus(sessionId: String, index: Int, queryCount: (Boolean, String?) -> Unit) {
        val center = hub()?.sessionCenter ?: return queryCount(false, NOT_LOGIN)
        val looper = Looper.myLooper()
        center.noDisturbCenter.isNoDisturbSessionAsync(sessionId, object : ResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) = post(looper) { queryCount(result, null) }

            override fun onFailure(throwable: Throwable?) = post(looper) { queryCount(false, throwable?.message) }
        })
    }

    override fun isSessionMuted(sessionId: String): Boolean =
        hub()?.sessionCenter?.noDisturbCenter?.isNoDisturbSession(sessionId) ?: false

    override fun addRecentListener(recentContactListener: RecentContactListener) {
        hub()?.sessionManager?.addRecentListener(recentContactListener)
    }

    override fun removeRecentListener(recentContactListener: RecentContactListener) {
        hub()?.sessionManager?.removeRecentListener(recentContactListener)
    }

    companion object {
        /** No account logged in to IM; the callers read the code as a number (SessionManagerImpl). */
        private const val NOT_LOGIN = "-1"
    }
}
