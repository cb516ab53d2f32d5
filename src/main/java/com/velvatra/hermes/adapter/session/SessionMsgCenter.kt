/*
 * Each public method builds a request model and hands it to ImSessionRepository with a callback,
 * which reports to the caller's optional ResultCallback. Delete and restore share
 * applySessionAction and differ only by a type code. The two sync variants share syncMessages. A
 * successful pin change is written to the session table on CoroutinePool.scope and then pushed
 * into the SessionManager cache. The pinned list from the loaded config is also written to the
 * table, unless the initialized flag is already set.
 */
package com.velvatra.hermes.adapter.session

import androidx.annotation.WorkerThread
import app.session4.SessionApi
import im.session.Callback2
import im.session.ResultCallback
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.adapter.manager.SessionManager
import com.velvatra.hermes.channel.repository.model.DeleteSessionRequest
import com.velvatra.hermes.channel.repository.model.MessageBatchRequest
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.MsgConfig
import com.velvatra.hermes.channel.repository.model.MsgConfigRequest
import com.velvatra.hermes.channel.repository.model.PageResult
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.channel.repository.model.SessionTopRequest
import com.velvatra.hermes.channel.repository.model.SyncBatchMessageRequest
import com.velvatra.hermes.channel.repository.model.TimeRange
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HSessionEntity
import app.session.ImSessionHub
import kotlinx.coroutines.launch
import app.im.session.ImSessionRepository

/**
 * 会话&消息中心
 */
class SessionMsgCenter(sessionCenter: SessionCenter) {

    @JvmField
    var initialized = false

    /**
     * Nothing in this class clears the flag again, so after this call getImSessionConfig stops
     * writing pinned sessions.
     */
    fun setInitialized() {
        initialized = true
    }

    /**
     * 【消息中心】方法 删除消息
     *
     * @param sessionId      回话id.
     * @param messageIds     消息id.
     * @param imSessionType  回话类型.
     * @param callback 删除回调.
     */
    fun deleteMessages(
        sessionId: String?,
        messageIds: List<String>,
        imSessionType: Int,
        callback: ResultCallback<Boolean>?
    ) {
        // The session id may be null and goes into the request as is. All message ids are sent as
        // one batch.
        val request = MessageBatchRequest(sessionId, messageIds, imSessionType)
        // MessageBatchCallback turns a false result into a failure, so the caller's onSuccess only
        // ever receives true.
        ImSessionRepository.deleteMessage(
            request,
            MessageBatchCallback(
                callback
            )
        )
    }

    /**
     * 【消息中心】方法 删除会话 or 恢复会话
     *
     * @param sessions     回话ids.
     * @param type         类型 删除 or 恢复.
     * @param callback     回调.
     */
    fun applySessionAction(
        sessions: List<SessionRquest>,
        type: Int,
        callback: ResultCallback<Boolean>?
    ) {
        // The type code picks the action: deleteSessions passes 1 and restoreSessions passes 0.
        // Both go through the repository's deleteSession call.
        val request = DeleteSessionRequest(type, sessions)
        ImSessionRepository.deleteSession(
            request,
            DeleteSessionCallback(
                callback
            )
        )
    }

    /**
     * 批量删除回话.
     *
     * @param sessionIds 回话ids.
     * @param callback     回调.
     */
    fun deleteSessions(
        sessionIds: List<SessionRquest>,
        callback: ResultCallback<Boolean>?
    ) {
        applySessionAction(
            sessionIds,
            1,
            callback
        )
    }

    /**
     * 批量恢复回话.
     *
     * @param sessions 回话ids.
     * @param callback     回调.
     */
    fun restoreSessions(
        sessions: List<SessionRquest>,
        callback: ResultCallback<Boolean>?
    ) {
        applySessionAction(
            sessions,
            0,
            callback
        )
    }

    /**
     * 是否初始化.
     */
    val isInitialized: Boolean
        get() = initialized

    fun getImSessionConfig() {
        // Nothing is returned to a caller. The only effect is the pinned-session write in
        // onConfigLoaded.
        ImSessionRepository.getImSessionConfig(
            MsgConfigRequest(1),
            object : Callback2<MsgConfigRequest, MsgConfig> {

                override fun onError(request: MsgConfigRequest, t: Throwable?) {
                    onConfigFailed(request, t)
                }

                override fun onResult(request: MsgConfigRequest, response: MsgConfig) {
                    onConfigLoaded(request, response)
                }

                // Failures are ignored, leaving stored pin states unchanged.
                fun onConfigFailed(request: MsgConfigRequest, t: Throwable?) {}

                fun onConfigLoaded(request: MsgConfigRequest, response: MsgConfig) {
                    // Once initialized is true, the loaded config is discarded.
                    if (isInitialized) {
                        return
                    }

                    //刷新回话缓存置顶状态
                    val topIds: MutableList<String> = ArrayList()
                    // Entries with a null sessionId are skipped. For example, ids a, null, b give
                    // topIds [a, b].
                    val ts = response.topSessionIds
                    if (ts != null) {
                        for (t in ts) {
                            val sessionId = t.sessionId
                            if (sessionId != null) {
                                topIds.add(sessionId)
                            }
                        }
                    }
                    // With no ids, no coroutine is launched. Listed ids are set to 1; unlisted
                    // sessions are not unpinned here.
                    if (topIds.isEmpty()) {
                        return
                    }
                    // 更新所有回话置顶状态
                    CoroutinePool.scope.launch { HDBHelper.sessionDao().updateTopBySessionIds(topIds, 1) }
                }
            })
    }

    /**
     * 异步设置回话置顶.
     *
     * @param sessionId        回话id.
     * @param callback     回调.
     */
    @WorkerThread
    fun setSessionTop(
        sessionId: String,
        status: Boolean,
        type: Int,
        callback: ResultCallback<Boolean>?
    ) {
        // The Boolean status becomes 1 for pin and 0 for unpin. onTopUpdated reads that value back
        // from the request.
        ImSessionRepository.setSessionTop(
            SessionTopRequest(if (status) 1 else 0,
                sessionId,
                type),
            object : Callback2<SessionTopRequest, Boolean> {
                override fun onError(request: SessionTopRequest, t: Throwable?) {
                    onTopUpdateFailed(request, t)
                }

                override fun onResult(request: SessionTopRequest, response: Boolean) {
                    onTopUpdated(request, response)
                }

                fun onTopUpdated(request: SessionTopRequest, response: Boolean) {
                    // Local state changes only after a true response. updateSessionTop works
                    // asynchronously, so onSuccess can fire before the row is written.
                    if (response) {
                        updateSessionTop(sessionId, request.status)
                        callback?.onSuccess(response)
                        return
                    }
                    // A false response brings no Throwable, so one with a fixed message is
                    // created.
                    callback?.onFailure(Throwable("设置失败"))
                }

                fun onTopUpdateFailed(request: SessionTopRequest, t: Throwable?) {
                    callback?.onFailure(t)
                }
            })
    }

    /**
     * 消息同步.
     *
     */
    fun syncMessages(
        request: SyncBatchMessageRequest,
        callback: ResultCallback<PageResult<MessageInstant>?>?
    ) {
        // SyncMessagesCallback forwards the page, null included, without inspecting it.
        ImSessionRepository.getImRecordMessageList(
            request,
            SyncMessagesCallback(
                callback
            )
        )
    }

    /**
     * 常规消息同步.
     *
     */
    fun syncMessagesInRange(
        sessionId: String,
        imSessionType: Int,
        timeStart: Long,
        timeEnd: Long,
        pageSize: Int,
        callback: ResultCallback<PageResult<MessageInstant>?>?
    ) {
        // The single pair becomes a one-element range list with no bookmarks. For example, 1000 to
        // 2000 becomes [TimeRange(1000, 2000)] with bookmarks null.
        syncMessages(
            SyncBatchMessageRequest(
                sessionId,
                listOf(TimeRange(timeStart, timeEnd)),
                null,
                pageSize,
                imSessionType
            ),
            callback
        )
    }

    /**
     * 常规消息同步.
     *
     */
    fun syncMessagesWithBookmarks(
        sessionId: String,
        imSessionType: Int,
        timeRanges: List<TimeRange>,
        pageSize: Int,
        bookmarks: List<Long>?,
        callback: ResultCallback<PageResult<MessageInstant>?>?
    ) {
        // Caller-supplied ranges and optional bookmarks pass through unchanged.
        syncMessages(
            SyncBatchMessageRequest(
                sessionId,
                timeRanges,
                bookmarks,
                pageSize,
                imSessionType
            ),
            callback
        )
    }

    /**
     * 设置回话置顶.
     *
     * @param sessionId     回话id.
     * @param status 操作类型.
     */
    fun updateSessionTop(sessionId: String, status: Int) {
        // The call returns before the work is done. The row is updated first, so the entity
        // fetched next carries the new status.
        CoroutinePool.scope.launch {
            HDBHelper.sessionDao().updateTop(sessionId, status)
            val data: SessionApi? = ImSessionHub.getInstance()?.sessionManager
            // The cache is refreshed only when the hub's manager is a SessionManager. With a null
            // hub or another implementation, only the database changes.
            if (data is SessionManager) {
                // 直接取到回话更新缓存
                val session: HSessionEntity? = data.getSessionEntity(sessionId, true)
                // A missing entity leaves the cache untouched.
                if (session != null) {
                    data.updateSessionCache(HMSession(session))
                }
            }
        }
    }
}
