package com.velvatra.hermes.adapter.manager

import androidx.annotation.WorkerThread
import app.db.dao.SessionDao
import app.hermes.log.HermesLogger
import app.meta.JsonUtils
import app.session.ImSessionHub
import app.session.SessionConverter
import app.session.sync.ClearSessionRedDotCallback
import app.session.sync.HandlerSessionListener
import app.session.sync.LoadSessionCallback
import app.session.sync.QueryUnreadCountCallback
import app.session.sync.SessionDeleteCallback
import app.session4.SessionApi
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.adapter.message.MsgReceiverInterceptCode
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.hermes.db.entity.HSessionEntity
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.model.UnreadConfig
import channel.state.ChannelType
import im.listener.RecentContactListener
import im.message.isSelfMessage
import im.session.ResultCallback
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The logged-in account's session list: keeps the `sessions` rows in step with the messages sent,
 * received, read and deleted, and tells the registered listeners (the session list screens) about
 * every change. Database work runs on CoroutinePool or on the caller's worker thread.
 */
class SessionManager(private val hub: ImSessionHub) : SessionApi {

    val logTag = "HERMES_sdk_SessionManager"

    val messageManager: MessageManager
        get() = hub.messageManager

    private val state = SessionManagerState()

    private val listeners = CopyOnWriteArrayList<RecentContactListener>()

    fun sessionDao(): SessionDao = HDBHelper.sessionDao()

    fun getSessionManagerState(): SessionManagerState = state

    fun release() {
        listeners.clear()
        state.getCache().getSessionIds().clear()
    }

    //------------------- session rows -------------------//

    /** The session (null when unknown or deleted), with its last message when asked for. */
    @WorkerThread
    fun getSessionEntity(sessionId: String, withLastMessage: Boolean): HSessionEntity? {
        val entity = sessionDao().getActiveSession(sessionId) ?: return null
        if (withLastMessage) {
            updateSessionEntity(entity)
        }
        return entity
    }

    /** Attaches the session's last message and remembers the session as listed. */
    @WorkerThread
    fun updateSessionEntity(entity: HSessionEntity) {
        val msgId = entity.lastMsgId
        entity.lastMessage = if (msgId.isNullOrEmpty()) null else HDBHelper.messageDao().getMessageInSession(entity.sessionId, msgId)
        state.getCache().getSessionIds().add(entity.sessionId)
    }

    /** A sent or locally inserted message becomes its session's last message. */
    @WorkerThread
    fun onMessageInserted(message: HMessageEntity) {
        upsertSession(message, false)
    }

    /** A received message updates its session (unless the code says not to) and may count as unread. */
    @WorkerThread
    fun onMessageReceived(channelType: ChannelType, message: HMMessage, code: Int) {
        if (!MsgReceiverInterceptCode.hasFlag(code, MsgReceiverInterceptCode.UPDATE_SESSION)) {
            return
        }
        val entity = message.message
        val counted = MsgReceiverInterceptCode.hasFlag(code, MsgReceiverInterceptCode.COUNT_UNREAD) &&
                entity.msgSetting?.shouldBeCounted != false && !entity.isSelfMessage()
        upsertSession(entity, counted)
    }

    private fun upsertSession(message: HMessageEntity, countUnread: Boolean) {
        val sessionId = message.sessionId
        if (sessionId.isNullOrEmpty()) {
            return
        }
        val dao = sessionDao()
        var session = dao.getSession(sessionId)
        val added: Boolean
        if (session == null) {
            session = SessionConverter.toSessionEntity(message) ?: return
            added = true
        } else {
            added = session.isDelete != 0
            if (added) {
                session.isDelete = 0
                session.unreadCount = 0
            }
            if (message.sendTime >= session.lastMsgTime) {
                SessionConverter.updateMsgInfo(session, message)
            }
        }
        if (countUnread) {
            session.unreadCount = session.unreadCount + 1
        }
        dao.insert(session)
        state.getCache().getSessionIds().add(sessionId)
        HermesLogger.info(logTag, "session $sessionId last=${session.lastMsgId} unread=${session.unreadCount} added=$added")
        val hmSession = HMSession(session)
        for (listener in listeners) {
            if (added) listener.onRecentAdded(hmSession) else listener.onRecentUpdated(hmSession)
        }
    }

    /**
     * The message's send state or content changed, or it was deleted: the session shows it if it
     * is (still) the last one, or always when forceUpdate; null clears the last message.
     */
    @WorkerThread
    fun updateLastMessage(sessionId: String, message: HMessageEntity?, forceUpdate: Boolean = false) {
        val session = sessionDao().getActiveSession(sessionId) ?: return
        if (message != null && !forceUpdate && message.msgId != session.lastMsgId && message.sendTime < session.lastMsgTime) {
            return
        }
        SessionConverter.updateMsgInfo(session, message)
        sessionDao().update(session)
        updateSession(HMSession(session))
    }

    /** Messages of the session were synced: its last message and sync flag follow the newest. */
    @WorkerThread
    fun updateLastReadMsg(sessionId: String, message: HMessageEntity, isLastMsgSyncFinish: Boolean, needNotify: Boolean) {
        val session = sessionDao().getActiveSession(sessionId) ?: return
        session.isLastMsgSyncFinish = isLastMsgSyncFinish
        if (message.sendTime >= session.lastMsgTime) {
            SessionConverter.updateMsgInfo(session, message)
        }
        sessionDao().update(session)
        if (needNotify) {
            updateSession(HMSession(session))
        }
    }

    @WorkerThread
    fun refreshByMessage(message: HMessageEntity) {
        updateLastMessage(message.sessionId ?: return, message, true)
    }

    /** The other side read the message: the session is shown again if it is its last one. */
    @WorkerThread
    fun updateReadState(message: HMessageEntity) {
        val session = getSessionEntity(message.sessionId ?: return, true) ?: return
        if (session.lastMsgId == message.msgId) {
            session.lastMessage = message
            updateSession(HMSession(session))
        }
    }

    fun refreshSession(sessionId: String) {
        CoroutinePool.scope.launch {
            getSessionEntity(sessionId, true)?.let { updateSession(HMSession(it)) }
        }
    }

    /**
     * Rows from a sync: stored ones are told as updated; a session whose set changed (compared
     * with oldParentSetTypeMap) also refreshes the entries of both sets.
     */
    @WorkerThread
    fun updateSessionsWithParents(notify: Boolean, vararg sessions: HSessionEntity, oldParentSetTypeMap: MutableMap<String, Int>?) {
        for (session in sessions) {
            val stored = getSessionEntity(session.sessionId, true) ?: continue
            if (notify) {
                updateSession(HMSession(stored))
            }
            val oldParent = oldParentSetTypeMap?.get(stored.sessionId) ?: 0
            if (oldParent != stored.parentSetType) {
                refreshSetEntry(oldParent)
                refreshSetEntry(stored.parentSetType)
            }
        }
    }

    /** The list entry standing for a set (folder) of sessions shows the set's newest session and total unread. */
    @WorkerThread
    private fun refreshSetEntry(setType: Int) {
        if (setType == 0) {
            return
        }
        val entry = sessionDao().getSessionsBySetType(setType)?.firstOrNull() ?: return
        val latest = sessionDao().getLatestSessionByParentSetType(setType)
        if (latest != null) {
            SessionConverter.updateParentSession(latest, entry)
        }
        entry.unreadCount = sessionDao().getUnreadCountByParentSetType(setType)
        sessionDao().update(entry)
        updateSession(HMSession(entry))
    }

    //------------------- listeners -------------------//

    fun addRecentListener(listener: RecentContactListener, extClass: Class<*>? = null) {
        if (listeners.none { it == listener || (it is HandlerSessionListener && it.delegate == listener) }) {
            listeners.add(if (extClass != null) HandlerSessionListener(listener, null, extClass) else listener)
        }
    }

    fun removeRecentListener(listener: RecentContactListener) {
        listeners.removeAll { it == listener || (it is HandlerSessionListener && it.delegate == listener) }
    }

    fun updateSession(session: HMSession) {
        for (listener in listeners) {
            listener.onRecentUpdated(session)
        }
    }

    /** A pin change: listeners re-sort the session. */
    fun updateSessionCache(session: HMSession) {
        state.getCache().getSessionIds().add(session.contactId)
        for (listener in listeners) {
            listener.onRecentTop(session)
        }
    }

    fun refreshSessions(vararg sessionIds: String) {
        for (listener in listeners) {
            listener.onRecentsCleared(*sessionIds)
        }
    }

    //------------------- SessionApi -------------------//

    /** Deletes the sessions on the server, then locally with their messages. */
    override fun queryRecentSessions(sessionTypes: List<SessionRquest>, callback: SessionDeleteCallback?) {
        val ids = sessionTypes.mapNotNull { it.sessionId }
        hub.sessionCenter.msgCenter.deleteSessions(sessionTypes, DeleteSessionAndMsgCallback(this, ids, callback))
    }

    /** Moves the session into the set (folder) of this type, 0 = the main list. */
    override fun updateSessionType(contactId: String, type: Int) {
        CoroutinePool.scope.launch {
            val old = sessionDao().getActiveSession(contactId)?.parentSetType ?: return@launch
            sessionDao().updateParentSetType(contactId, type)
            refreshSetEntry(old)
            refreshSetEntry(type)
            getSessionEntity(contactId, true)?.let { updateSession(HMSession(it)) }
        }
    }

    /** Clears the unread count of every session in the set of this type. */
    override fun queryMessages(sessionId: String, limit: Int, callback: ClearSessionRedDotCallback?) {
        CoroutinePool.scope.launch {
            val sessions = sessionDao().getUnreadSessionsByParentSetType(limit) ?: emptyList<HSessionEntity>()
            sessionDao().clearUnreadByParentSetType(limit)
            val ids = sessions.map { it.sessionId }
            for (session in sessions) {
                session.unreadCount = 0
                updateSessionEntity(session)
                updateSession(HMSession(session))
            }
            refreshSetEntry(limit)
            callback?.onClearSessionRedDotCallback(true, ids.toTypedArray())
        }
    }

    /** Marks the session read: clears its unread count (when clearUnread) and tells the sender. */
    override fun queryHistory(sessionId: String, limit: Int, isSync: Boolean, callback: ClearSessionRedDotCallback?) {
        CoroutinePool.scope.launch {
            if (isSync) {
                sessionDao().clearUnreadCount(sessionId)
            }
            messageManager.sendReadReceipt(sessionId, limit)
            getSessionEntity(sessionId, true)?.let {
                updateSession(HMSession(it))
                refreshSetEntry(it.parentSetType)
            }
            callback?.onClearSessionRedDotCallback(true, arrayOf(sessionId))
        }
    }

    override fun handleMessage(listener: RecentContactListener?) {
        listener?.let { addRecentListener(it) }
    }

    /** Restores sessions deleted on the server. */
    override fun syncSessions(sessionTypes: List<SessionRquest>, callback: SessionDeleteCallback?) {
        val ids = sessionTypes.mapNotNull { it.sessionId }
        hub.sessionCenter.msgCenter.restoreSessions(sessionTypes, object : ResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                callback?.onSessionDeleteCallback(true, *ids.toTypedArray())
            }

            override fun onFailure(throwable: Throwable?) {
                callback?.onSessionDeleteCallback(false, *ids.toTypedArray(), msg = throwable?.message)
            }
        })
    }

    override fun sendMessage(teamContactListener: RecentContactListener) {
        removeRecentListener(teamContactListener)
    }

    /** Deletes the session's messages locally; the session stays, without last message. */
    override fun clearSessionHistory(contactId: String) {
        CoroutinePool.scope.launch {
            messageManager.deleteLocalMessages(contactId)
        }
    }

    /** Deletes the session locally only. */
    override fun deleteSession(id: String) {
        deleteLocalSession(listOf(id))
    }

    /** The sessions of the set of this type (0 = main list), pinned first, newest first. */
    override fun <T> requestByType(type: Int, tag: Class<T>?, sessionCount: Int, callback: LoadSessionCallback?) {
        CoroutinePool.scope.launch {
            val limit = if (sessionCount > 0) sessionCount else Int.MAX_VALUE
            val rows = ArrayList<HSessionEntity>()
            sessionDao().getTopSessions(type, true, limit)?.let { rows.addAll(it) }
            if (rows.size < limit) {
                sessionDao().getTopSessions(type, false, limit - rows.size)?.let { rows.addAll(it) }
            }
            val sessions = rows.map { entity ->
                updateSessionEntity(entity)
                HMSession(entity).also { SessionConverter.formatExtInfo(it, tag) }
            }
            callback?.onLoadSessionCallback(true, sessions)
        }
    }

    override fun deleteLocalSession(chatIds: List<String>, callback: SessionDeleteCallback?) {
        CoroutinePool.scope.launch {
            val parents = sessionDao().getSessionSummaries(chatIds)?.map { it.parentSetType }?.toSet() ?: emptySet()
            sessionDao().markSessionsDeleted(chatIds)
            messageManager.removeSessions(*chatIds.toTypedArray())
            chatIds.forEach { state.getCache().getSessionIds().remove(it) }
            parents.forEach { refreshSetEntry(it) }
            callback?.onSessionDeleteCallback(true, *chatIds.toTypedArray())
            refreshSessions(*chatIds.toTypedArray())
        }
    }

    @WorkerThread
    override fun updateSessionInfos(infos: Map<String, HSessionBaseInfo>) {
        for ((sessionId, info) in infos) {
            sessionDao().updateSessionInfo(sessionId, info.name, info.avatar, info.version, info.ext)
            getSessionEntity(sessionId, true)?.let { updateSession(HMSession(it)) }
        }
    }

    override fun updateTeamAtMsg(sessionId: String, teamAtMsg: TeamAtMsg?) {
        CoroutinePool.scope.launch {
            sessionDao().updateTeamAtMsg(sessionId, teamAtMsg?.let { JsonUtils.toJson(it) })
            getSessionEntity(sessionId, true)?.let { updateSession(HMSession(it)) }
        }
    }

    /** The total unread count, leaving out what the config says (no config: muted sessions and sets). */
    override fun updateUnreadConfig(unreadConfig: UnreadConfig?, callback: QueryUnreadCountCallback) {
        CoroutinePool.scope.launch {
            val count = if (unreadConfig == null) {
                sessionDao().getTotalUnreadCount()
            } else {
                val setTypes = unreadConfig.excludeSetTypes ?: IntArray(0)
                val ids = unreadConfig.excludeSessionIds ?: emptySet()
                val noDisturb = unreadConfig.noDisturb
                if (noDisturb == null) sessionDao().getUnreadCountExcluding(setTypes, ids)
                else sessionDao().getUnreadCountExcludingByFreeOfDisturb(setTypes, ids, noDisturb)
            }
            callback.onQueryUnreadCount(true, count)
        }
    }

    /** The ids of the sessions handed to the list since login. */
    class SessionManagerState {
        private val cache = SessionCache()

        fun getCache(): SessionCache = cache
    }

    class SessionCache {
        private val sessionIds: MutableSet<String> = Collections.synchronizedSet(ChattingSessionsInitializer())

        fun getSessionIds(): MutableSet<String> = sessionIds
    }
}
