/*
 * Pulls the sessions and messages that changed while the client was offline and writes them to the
 * local database. startOfflineSync runs on its own single thread: it reads the stored sync
 * timestamp, sets the state to HeartbeatEvent, and sends one request over the Mercury socket when
 * connected, or through ImSessionRepository otherwise. The shared callback applies the response in
 * handleOfflineSyncResponse, sets the state to DisconnectEvent and starts scheduleHistorySync.
 * That step repeatedly takes up to 50 stored bookmarks (gaps still to be fetched) and requests
 * them until none remain. Failed calls are retried through a main-looper Handler, with delays that
 * double and reset on success; resetSync stops all of it.
 */
package com.velvatra.hermes.adapter.session

import app.account.AccountManager
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.WorkerThread
import im.session.Callback2
import im.session.ResultCallback
import channel.state.ChannelNim
import channel.state.ChannelSocket
import channel.state.ChannelType
import channel.state.ConnectEvent
import channel.state.Connected
import channel.state.DisconnectEvent
import channel.state.HeartbeatEvent
import channel.state.MessageEvent
import channel.state.TimedEvent
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.adapter.manager.SessionManager
import com.velvatra.hermes.adapter.message.GlobalMessageObserver
import com.velvatra.hermes.channel.mercury.MercuryChannel
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.repository.model.OfflineSessionSync
import com.velvatra.hermes.channel.repository.model.OfflineSessionSyncRequest
import com.velvatra.hermes.channel.repository.model.PageResult
import com.velvatra.hermes.channel.repository.model.SessionBaseInfoRequest
import com.velvatra.hermes.channel.repository.model.SessionConfig
import com.velvatra.hermes.channel.repository.model.SessionDeleteInfo
import com.velvatra.hermes.channel.repository.model.SessionIncr
import com.velvatra.hermes.channel.repository.model.SessionReceipt
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.channel.repository.model.SessionVersionInfo
import com.velvatra.hermes.channel.repository.model.SyncBatchSessionRequest
import com.velvatra.hermes.channel.repository.model.TimeRange
import com.velvatra.hermes.channel.util.report.IMDataReportManager
import com.velvatra.hermes.comm.consts.HermesException
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.comm.utils.PerfMonitor
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HBookmarkEntity
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.hermes.db.entity.HSessionEntity
import context.ContextHolder
import app.session.SessionConverter
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.hermes.log.HermesLogger
import app.callback4.SyncStateObserver
import app.im.session.ImSessionRepository
import app.meta.JsonUtils
import unnamed.ListBatcher
import util.CollectionUtils

/**
 * sessionCenter supplies the bookmark repository used for offline-sync gaps and the info center
 * used to fetch session versions.
 */
class SessionSyncCenter(private val sessionCenter: SessionCenter) {

    private val tag = "SessionSyncCenter"

    /**
     * Retries are posted here and run on the main looper, which calls back into startOfflineSync,
     * scheduleHistorySync or requestSessionBaseInfo. The weak reference lets a collected center
     * drop its pending messages.
     */
    val handler = SessionSyncHandler(WeakReference(this))

    /**
     * Keeps one history batch request in flight at a time. scheduleHistorySync sets it, and it is
     * cleared when no bookmarks remain or when the batch callback fires. It is volatile because
     * the history thread, callback threads and main thread all touch it.
     */
    @Volatile
    var syncing = false
    /**
     * Only resetSync writes this field, and only to true. Once it is set, offline sync, history
     * sync and both callbacks return early.
     */
    var syncStopped = false
        private set
    /**
     * Sync timestamp loaded from the database at each offline sync start. It is then moved forward
     * by updateSyncTimestamp or replaced by the response's syncTimestamp.
     */
    private var lastSyncTimestamp = 0L
    /**
     * Set only from a successfully applied offline response; unlike lastSyncTimestamp it is not
     * loaded at start.
     */
    var latestSyncTimestamp = 0L

    //离线会话同步重试间隔
    var offlineRetryDelay = 1_000L

    //会话List同步重试间隔
    var historyRetryDelay = 1_000L

    //会话Info同步重试间隔
    var sessionInfoRetryDelay = 1_000L

    /**
     * The early returns skip the run when the state is already HeartbeatEvent, which
     * startOfflineSync sets below before sending. A second call during an in-flight sync therefore
     * does nothing. source is used only in the empty-account report.
     */
    fun startOfflineSync(source: String?) {
        syncExecutor.execute(object : Runnable {
            override fun run() {
                if (getSyncState() is HeartbeatEvent) {
                    return
                }
                if (syncStopped) {
                    return
                }

                var accId = UserManager.accountId
                // With no account id there is nothing to request, so the event is reported and the
                // run ends with no retry scheduled. Application.getProcessName exists only from
                // API 28, hence the fallback label.
                if (accId.isEmpty()) {
                    val sdk = Build.VERSION.SDK_INT
                    val processName = if (sdk >= Build.VERSION_CODES.P) {
                        Application.getProcessName() + "##" + Build.VERSION.SDK_INT
                    } else {
                        "ignore##" + Build.VERSION.SDK_INT
                    }

                    HermesLogger.reportEvent(
                        tag,
                        "accIdIsEmpty",
                        "accId isEmpty",
                        "source=$source,processName=$processName"
                    )
                    return
                }

                // Drops any pending offline retry so that this run replaces it rather than being
                // followed by a duplicate.
                handler.removeMessages(MSG_SYNC_OFFLINE)
                val timestamp = HDBHelper.getSyncTimestamp()
                lastSyncTimestamp = timestamp
                PerfMonitor.reportStart(timestamp, PerfMonitor.willSync)
                IMDataReportManager.startSessionSync(timestamp.toString())
                // The state is set before the request is sent, so the HeartbeatEvent check at the
                // top and updateSyncTimestamp both see a sync in progress.
                setSyncState(HeartbeatEvent())
                val request = OfflineSessionSyncRequest(
                    AccountManager.getChannel(),
                    accId,
                    lastSyncTimestamp
                )

                if (MercuryChannel.state is Connected) {
                    // callback is one shared object, so this label is overwritten by each request
                    // and is used only in its log lines.
                    callback.channel = "ChannelSocket"
                    MercuryChannel.syncOfflineSession(
                        request,
                        UserManager.accountToken,
                        callback
                    )
                } else {
                    callback.channel = "ChannelNet"
                    ImSessionRepository.getOfflineSessionList(
                        request,
                        callback
                    )
                }
            }

        })
    }

    /**
     * Accepts only timestamps that move forward, and only while the state is DisconnectEvent, i.e.
     * after the last offline response was applied. With lastSyncTimestamp=1000, a call with 900 is
     * ignored and a call with 1200 is kept and persisted. Timestamps pushed during a sync are
     * dropped, because the response's own syncTimestamp replaces them.
     */
    fun updateSyncTimestamp(syncTimestamp: Long, isSendMsg: Boolean = false) {
        if (getSyncState() !is DisconnectEvent) {
            return
        }
        if (syncTimestamp <= lastSyncTimestamp) {
            return
        }
        HermesLogger.info(
            tag, "syncTimestamp=$syncTimestamp," +
                    "lastSyncTimestamp=$lastSyncTimestamp, isSendMsg=$isSendMsg"
        )
        lastSyncTimestamp = syncTimestamp
        // The database write is launched without waiting, so the in-memory value can be ahead of
        // the stored one for a short time.
        CoroutinePool.scope.launch {
            HDBHelper.setSyncTimestamp(syncTimestamp)
        }
    }

    //私有线程出来，为了防止事件乱序
    private val syncExecutor =
        Executors.newSingleThreadExecutor(object : ThreadFactory {
            override fun newThread(r: Runnable?): Thread {
                return Thread(r, "SessionSyncThread")
            }

        })
    /**
     * Receives every offline-sync response. Success resets the retry delay. Failure sets
     * ConnectEvent and usually schedules another startOfflineSync.
     */
    private val callback = object : Callback2<OfflineSessionSyncRequest, OfflineSessionSync> {

        lateinit var channel: String

        @WorkerThread
        override fun onResult(request: OfflineSessionSyncRequest, response: OfflineSessionSync) {
            if (syncStopped) {
                return
            }
            offlineRetryDelay = 1_000L
            CoroutinePool.scope.launch {
                handleOfflineSyncResponse(request, response)
                setSyncState(DisconnectEvent())
                HermesLogger.info(
                    tag,
                    "request=${JsonUtils.toJson(request)}, channelType = $channel" +
                            " ,response=${JsonUtils.toJson(response)}"
                )
                IMDataReportManager.endSessionSync(request.syncTimestamp.toString())
                PerfMonitor.reportEnd(
                    request.syncTimestamp,
                    PerfMonitor.finishSync
                )
                scheduleHistorySync()
            }
        }

        @WorkerThread
        override fun onError(request: OfflineSessionSyncRequest, t: Throwable?) {
            if (syncStopped) {
                return
            }
            HermesLogger.info(
                tag,
                "request=${JsonUtils.toJson(request)},channelType=$channel error=${t?.message}"
            )
            setSyncState(ConnectEvent())

            // For a HermesException with error code 41001 the delay is reset and no retry is
            // scheduled.
            if (t is HermesException && "41001" == t.errorCode) {
                offlineRetryDelay = 1_000L
                return
            }

            //失败了，定时重试
            handler.sendEmptyMessageDelayed(MSG_SYNC_OFFLINE, offlineRetryDelay)
            offlineRetryDelay += offlineRetryDelay
        }
    }

    @WorkerThread
    fun updateHistorySession(request: SyncBatchSessionRequest, response: PageResult<SessionIncr>?) {
        if (response == null) {
            return
        }

        runBlocking launch@{
            response.list?.filterNotNull()?.let {
                processSessionIncrs(it, request)
            }
            val bookmarks = request.bookmarks
            if (bookmarks.isNullOrEmpty()) {
                return@launch
            }

            // On the last page the request's bookmarks are removed and not trimmed.
            if (response.end == true) {
                bookmarks.forEach {
                    HDBHelper.bookmarkDao().deleteBookmarksByIds(2, it.bookmarkId)
                }
                return@launch
            }

            // The cut-off is the sendTime of the first message of the first returned session. If
            // there is no message, or the time is not positive, bookmarks are left as they are.
            var timestamp = 0L
            val sessionIncr = response.list?.let { CollectionUtils.firstOf(it) }
            val msgInstant = sessionIncr?.msgList?.let {
                CollectionUtils.firstOf(it)
            }

            msgInstant?.let {
                timestamp = it.sendTime
            }
            if (timestamp <= 0) {
                return@launch
            }

            // Bookmarks that start at or after the cut-off are deleted; those that end after it
            // are shortened to end at it. With cut-off 300: bookmark 350–500 is deleted, 100–500
            // becomes 100–300, and 100–250 is kept unchanged.
            bookmarks.forEach {
                val bookmarkEntity = it
                when {
                    bookmarkEntity.beginSyncTime >= timestamp -> {
                        HDBHelper.bookmarkDao().deleteBookmarksByIds(
                            2,
                            bookmarkEntity.bookmarkId
                        )
                    }
                    bookmarkEntity.endSyncTime > timestamp -> {
                        bookmarkEntity.endSyncTime = timestamp
                        HDBHelper.bookmarkDao().update(bookmarkEntity)
                    }
                }
            }
        }
    }

    /**
     * Records a gap when the server reports a newer last message than the newest one stored. With
     * stored 200 and server 500, a type 4 bookmark covering 200–500 is inserted.
     * processSessionIncrs calls this before inserting the batch's messages, so the stored time
     * reflects the state before this batch. A null sessionId is looked up as the empty string.
     */
    fun saveSessionBookmark(sessionId: String?, lastMsg: HMessageEntity?) {
        val dbMsgTimestamp = HDBHelper.messageDao()
            .getLatestMessage(sessionId ?: "")?.sendTime ?: 0L
        val serverMsgTimestamp = lastMsg?.sendTime ?: 0L
        if (dbMsgTimestamp < serverMsgTimestamp) {
            HBookmarkEntity().apply {
                beginSyncTime = dbMsgTimestamp
                endSyncTime = serverMsgTimestamp
                this.sessionId = sessionId
                type = 4
            }.let {
                HDBHelper.bookmarkDao().insert(it)
            }
        }
    }

    @WorkerThread
    fun handleOfflineSyncResponse(request: OfflineSessionSyncRequest, response: OfflineSessionSync) {
        ContextHolder.instance.imSessionHub?.sessionCenter
            ?.noDisturbCenter?.syncSessionConfigs(response.noDisturbList)

        //未查询到全部消息插入bookmark
        if (!response.isSessionIncrEnd) {
            //未收到sync同步，取上一次的同步值
            val lastSyncTime = HDBHelper.getLastSyncTime()
            var lastMsgTimestamp = 0L
            response.sessionIncrList?.let { CollectionUtils.firstOf(it) }?.msgList?.let { list ->
                CollectionUtils.lastOf(list)?.let {
                    lastMsgTimestamp = it.sendTime
                }
            }

            if (lastSyncTime < lastMsgTimestamp) {
                HBookmarkEntity().apply {
                    beginSyncTime = lastSyncTime
                    endSyncTime = lastMsgTimestamp
                    type = 2
                }.let {
                    sessionCenter.bookmarkRepository.insertBookmarks(listOf(it))
                }
            }
        }

        //旧的会话状态
        val oldParentSetTypeMap = mutableMapOf<String, Int>()
        val sessionIdsInIncrs = mutableListOf<String>()
        response.sessionIncrList?.let {
            for (sessionIncr in it) {
                sessionIncr.sessionId?.let {
                    sessionIdsInIncrs.add(it)
                }
            }
        }
        HDBHelper.sessionDao()
            .getSessionSummaries(sessionIdsInIncrs)?.let {
                for (summary in it) {
                    if (summary.parentSetType != 0) {
                        oldParentSetTypeMap.put(summary.sessionId, summary.parentSetType)
                    }
                }
            }

        // Keyed by session id, with a null id stored as the empty string. A later entry for the
        // same id replaces an earlier one.
        val deleteMsgsBeforeKeyMap = mutableMapOf<String, SessionDeleteInfo>()
        response.sessionDeleteList?.let {
            for (item in it) {
                deleteMsgsBeforeKeyMap.put(item.sessionId ?: "", item)
            }
        }

        //如果deleteMsgsBeforeKeyMap中最后一条消息发送时间 < session的删除时间，那么就不下，直接忽略
        val validSessionIncrs = response.sessionIncrList?.let {
            val filteredList = ArrayList<SessionIncr>()
            for (item in it) {
                var newestMsgTime = 0L
                item.msgList?.let { msgList -> CollectionUtils.lastOf(msgList) }?.let {
                    newestMsgTime = it.sendTime
                }
                deleteMsgsBeforeKeyMap[item.sessionId ?: ""]?.let {
                    if (it.delSessionTimestamp < newestMsgTime) {
                        deleteMsgsBeforeKeyMap.remove(item.sessionId ?: "")
                        filteredList.add(item)
                    }
                } ?: filteredList.add(item)
            }
            filteredList
        }

        val validTopList = response.topList?.let {
            val validTopsList = ArrayList<SessionConfig>()
            for (topIt in it) {
                deleteMsgsBeforeKeyMap[topIt.sessionId ?: ""]?.let {
                    //需要删除的会话 置顶会话状态改变需要忽略
                } ?: validTopsList.add(topIt)
            }
            validTopsList
        }

        //同步置顶会话，依赖oldParentSetTypeMap
        updateTopSessions(validTopList, oldParentSetTypeMap)
        //同步活跃会话,依赖oldParentSetTypeMap
        var isFirstPage = true
        // ListBatcher receives the sizes 3, 3, 4, 10. Each chunk it passes to the lambda is stored
        // and pushed to the session manager. The first chunk also records the first-page
        // performance step.
        validSessionIncrs?.let {
            ListBatcher.batchWithSizes(
                it,
                intArrayOf(3, 3, 4, 10)
            ) { list ->
                processSessionIncrs(
                    list,
                    request
                )?.let { sessions ->
                    updateSessions(*sessions.toTypedArray(), oldParentSetTypeMap = oldParentSetTypeMap)
                }
                if (isFirstPage) {
                    isFirstPage = false
                    PerfMonitor.reportStep(
                        request.syncTimestamp,
                        PerfMonitor.firstPageSync
                    )
                }
            }
        }
        //将多终端已读设置，同步
        response.sessionReceiptList?.let {
            val validReceipts = ArrayList<SessionReceipt>()
            for (receipt in it) {
                deleteMsgsBeforeKeyMap[receipt.sessionId ?: ""]?.let {
                    //需要删除的会话 回执忽略
                } ?: validReceipts.add(receipt)
            }
            validReceipts
        }?.let {
            for (receipt in it) {
                receipt.sessionId?.let {
                    MessageCenter.dispatchReadReceipt(
                        ChannelSocket,
                        it,
                        0,
                        receipt.receiptTime
                    )
                    HermesLogger.info(
                        tag,
                        "ChannelSocket onMsgReadReceipt sessionId=$it,time=${receipt.receiptTime}"
                    )
                }
            }
        }

        // Sessions deleted after their newest local message are cleared; older messages are trimmed
        val needClearSessions = mutableListOf<String>()
        // This loop uses the full delete list, not the filtered map. Every delete entry therefore
        // trims messages older than delMsgTimestamp, and a session whose newest stored message is
        // older than delSessionTimestamp is also queued for full removal.
        response.sessionDeleteList?.let {
            for (deleteInfo in it) {
                val sessionId = deleteInfo.sessionId.toString()
                val dbMsgTimestamp = HDBHelper.messageDao()
                    .getLatestMessage(sessionId ?: "")?.sendTime ?: 0L
                if (dbMsgTimestamp < deleteInfo.delSessionTimestamp) {
                    needClearSessions.add(sessionId)
                }
                HDBHelper.messageDao().deleteMessagesBefore(
                    sessionId,
                    deleteInfo.delMsgTimestamp
                )
            }
        }

        //清空本地会话
        ContextHolder.instance.imSessionHub
            ?.sessionManager?.deleteLocalSession(needClearSessions)


        // Both in-memory timestamps and the stored one come from the response. A later
        // updateSyncTimestamp accepts only values above this one.
        lastSyncTimestamp = response.syncTimestamp
        latestSyncTimestamp = response.syncTimestamp
        HDBHelper.setSyncTimestamp(response.syncTimestamp)

        // The last message of the last session becomes the stored last sync time. The next
        // incomplete response starts its bookmark from this value.
        var lastMsgTimestamp = 0L
        response.sessionIncrList?.let { CollectionUtils.lastOf(it) }?.msgList?.let { list ->
            CollectionUtils.lastOf(list)?.let {
                lastMsgTimestamp = it.sendTime
            }
        }
        if (lastMsgTimestamp > 0) {
            HDBHelper.setLastSyncTime(lastMsgTimestamp)
        }

        onSyncComplete()
    }

    @WorkerThread
    fun filterNewerSessions(sessions: List<HSessionEntity>): List<HSessionEntity> {
        val sessionIds = sessions.let {
            val ids = mutableListOf<String>()
            for (item in it) {
                ids.add(item.sessionId)
            }
            ids
        }
        val localSessions = HDBHelper.sessionDao().getSessionsByIds(sessionIds)
        if (localSessions.isNullOrEmpty()) {
            return sessions
        }
        val validSessions = mutableListOf<HSessionEntity>()
        sessions.forEach {
            for (localSession in localSessions) {
                if (it.sessionId == localSession.sessionId) {
                    if (SessionConverter.isInvalid(localSession)
                        || localSession.imSessionInfo?.version!! < it.imSessionInfo?.version!!
                    ) {
                        validSessions.add(it)
                    }
                }
            }
        }
        return validSessions
    }

    @WorkerThread
    fun getPendingBookmarks(): List<HBookmarkEntity> {
        return sessionCenter.bookmarkRepository.getAllBookmarks()
    }

    //私有线程出来 为了防止事件乱序
    private val historyExecutor =
        Executors.newSingleThreadExecutor(object : ThreadFactory {
            override fun newThread(r: Runnable?): Thread {
                return Thread(r, "SessionSyncHistoryThread")
            }

        })

    /**
     * Starts one round of the history loop unless a round is running or sync was stopped. The
     * batch callback calls this again after each page, so rounds continue until no bookmarks
     * remain. The pending history retry is dropped first so it cannot start a second round.
     */
    fun scheduleHistorySync() {
        if (syncing || syncStopped) {
            return
        }

        syncing = true
        handler.removeMessages(MSG_SYNC_HISTORY)
        historyExecutor.execute(object : Runnable {
            override fun run() {
                // An empty bookmark list ends the loop and clears syncing so that the next call
                // can start a new round.
                val bookmarks = getPendingBookmarks().take(MAX_SYNC_BOOKMARKS)
                if (bookmarks.isEmpty()) {
                    syncing = false
                    return
                }

                val timeRanges = mutableListOf<TimeRange>()
                for (item in bookmarks) {
                    timeRanges.add(SessionConverter.toTimeRange(item))
                }
                val request = SyncBatchSessionRequest(timeRanges, MAX_SYNC_BOOKMARKS, bookmarks)
                ImSessionRepository.syncBatchSessionList(
                    request,
                    batchCallback
                )
            }
        })
    }

    /**
     * Clears syncing before handling the page so that the scheduleHistorySync call after it can
     * start the next round. On failure the round is retried with a doubling delay.
     */
    private val batchCallback = object : Callback2<SyncBatchSessionRequest, PageResult<SessionIncr>?> {

            @WorkerThread
            override fun onResult(request: SyncBatchSessionRequest, response: PageResult<SessionIncr>?) {
                if (syncStopped) {
                    return
                }
                syncing = false
                historyRetryDelay = 1_000L
                updateHistorySession(request, response)
                scheduleHistorySync()
            }

            @WorkerThread
            override fun onError(request: SyncBatchSessionRequest, t: Throwable?) {
                if (syncStopped) {
                    return
                }
                syncing = false
                handler.sendEmptyMessageDelayed(MSG_SYNC_HISTORY, historyRetryDelay)
                historyRetryDelay += historyRetryDelay
            }
        }

    // Called after an offline sync response has been applied; currently does nothing
    fun onSyncComplete() {
    }

    /**
     * Converts increments into message and session rows and stores them. Returns null for a null
     * or empty list. Increments with no messages are reported and skipped. A missing session id is
     * logged and replaced by the empty string.
     */
    fun processSessionIncrs(
        sessionIncrList: List<SessionIncr>?,
        request: Serializable
    ): List<HSessionEntity>? {
        if (sessionIncrList == null) {
            return null
        }

        if (sessionIncrList.isEmpty()) {
            return null
        }

        val sessionEntities = mutableListOf<HSessionEntity>()
        val messageEntities = mutableListOf<HMessageEntity>()
        val receiveHMMessages = mutableListOf<HMMessage>()
        for (sessionIncr in sessionIncrList) {
            val msgInstants = sessionIncr.msgList ?: emptyList()
            if (msgInstants.isEmpty()) {
                HermesLogger.reportEvent(
                    tag,
                    "sync_session_msg_list_null",
                    "msgList为空",
                    "request=${JsonUtils.toJson(request)},session=${sessionIncr.sessionId}"
                )
                continue
            }

            var sessionId = sessionIncr.sessionId
            if (sessionId == null) {
                HermesLogger.error(tag, "error sessionId is null " +
                        "anotherUid=${sessionIncr.anotherUid}")
                sessionId = ""
            }

            val sessionType = sessionIncr.imSessionType
            var hMessageEntity: HMessageEntity? = null
            var lastMessage: HMMessage? = null
            val receivedMessages = mutableListOf<HMMessage>()
            // Messages are walked from last to first. The first element of receivedMessages
            // therefore comes from the end of msgList, and it becomes lastMessage. A source other
            // than the socket code is tagged ChannelNim.
            for (index in msgInstants.size - 1 downTo 0) {
                val msgInstant = msgInstants[index]
                if (msgInstant.fromAccId.isNullOrEmpty()) {
                    HermesLogger.reportEvent(
                        tag,
                        "session_msg_accid_null",
                        "msg fromAccId为空",
                        "request=${JsonUtils.toJson(request)},session=${
                            sessionIncr.sessionId
                        }，msgId=${msgInstant.clientMsgId}"
                    )
                }

                var channel: ChannelType = ChannelSocket
                if (msgInstant.source != ChannelSocket.code) {
                    channel = ChannelNim
                }
                hMessageEntity = SessionConverter.toHMessageEntity(msgInstant, sessionId, sessionType)
                val message = GlobalMessageObserver.buildSyncMessage(sessionId, channel, hMessageEntity)
                message?.let {
                    receivedMessages.add(message)
                }
            }

            if (receivedMessages.isNotEmpty()) {
                lastMessage = CollectionUtils.firstOf(receivedMessages)
                // When the server says the increment does not reach the newest message, the gap
                // between stored and server messages is recorded as a bookmark.
                val hasNewest = sessionIncr.isEnd
                if (!hasNewest) {
                    saveSessionBookmark(sessionId, lastMessage?.message)
                }

                for (message in receivedMessages) {
                    val entity = message.message
                    if (entity != null) {
                        messageEntities.add(entity)
                    }
                }

                receiveHMMessages.addAll(receivedMessages)
            }

            lastMessage?.let {
                val session = SessionConverter.convertSessionIncr(sessionIncr, it)
                session?.let {
                    sessionEntities.add(session)
                }
            }
        }

        // Messages are inserted first. filterNewerSessions runs before the session insert, so it
        // compares against the rows that existed before this batch.
        HDBHelper.messageDao().insertList(messageEntities)
        val newerSessions = filterNewerSessions(sessionEntities)

        HDBHelper.sessionDao().insertList(sessionEntities)

        GlobalMessageObserver.notifyReceiveMessages(receiveHMMessages)
        requestSessionInfoFor(newerSessions)
        return sessionEntities
    }

    @WorkerThread
    fun requestSessionInfoFor(sessions: List<HSessionEntity>) {
        val sessionRequests = mutableListOf<SessionRquest>()

        sessions.forEach {
            if (SessionConverter.isInvalid(it)) {
                sessionRequests.add(SessionRquest(it.sessionId, it.sessionType))
            }
        }
        if (sessionRequests.isEmpty()) {
            return
        }

        ListBatcher.batchBySize(sessionRequests, MAX_SYNC_SESSIONS) {
            val request = SessionBaseInfoRequest(it)
            requestSessionBaseInfo(request)
        }
    }

    /**
     * Starts as MessageEvent, and resetSync sets it back to MessageEvent without notifying
     * observers.
     */
    private val syncState = AtomicReference<TimedEvent>(MessageEvent())

    /**
     * Guarded by its own lock. add and remove ignore duplicates and absent observers.
     */
    private val observers = ArrayList<SyncStateObserver>()

    fun addObserver(observer: SyncStateObserver) {
        synchronized(observers) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        }
    }

    fun removeObserver(observer: SyncStateObserver) {
        synchronized(observers) {
            val indexOf = observers.indexOf(observer)
            if (indexOf != -1) {
                observers.removeAt(indexOf)
            }
        }
    }

    /**
     * On success, the versions are turned into base-info rows keyed by session id; null entries
     * and null ids are skipped. On failure, the same request is reposted through the handler with
     * the doubling sessionInfoRetryDelay. This path does not check syncStopped.
     */
    fun requestSessionBaseInfo(request: SessionBaseInfoRequest) {
        sessionCenter.infoCenter.requestSessionVersions(
            request,
            object : ResultCallback<List<SessionVersionInfo?>?> {
                override fun onSuccess(result: List<SessionVersionInfo?>?) {
                    sessionInfoRetryDelay = 1_000L
                    val map = mutableMapOf<String, HSessionBaseInfo>()
                    result?.let {
                        for (sessionVersionInfo in it) {
                            if (sessionVersionInfo != null) {
                                sessionVersionInfo.sessionId?.let {
                                    map[it] = SessionConverter.toSessionBaseInfoFromVersion(
                                        sessionVersionInfo
                                    )
                                }
                            }
                        }
                    }
                    HermesLogger.info(tag, "updateSessionBaseInfo=" +
                            JsonUtils.toJson(map))
                    if (map.isNotEmpty()) {
                        ContextHolder.instance.imSessionHub
                            ?.sessionManager?.updateSessionInfos(map)
                    }
                }

                override fun onFailure(t: Throwable?) {
                    HermesLogger.errorWithThrowable(
                        tag, "同步到的session信息为空 调接口也失败," +
                                "request=${JsonUtils.toJson(request)}",
                        t
                    )
                    handler.sendMessageDelayed(
                        handler.obtainMessage(MSG_REQUEST_SESSION_INFO, request),
                        sessionInfoRetryDelay
                    )
                    sessionInfoRetryDelay += sessionInfoRetryDelay
                }
            })
    }

    fun getSyncState(): TimedEvent {
        return syncState.get()
    }

    /**
     * Observers are notified only when the new event differs from the current one by equals. They
     * are called under the observers lock on the caller's thread. Reading and setting the state
     * are two separate steps, so two concurrent calls can both notify.
     */
    fun setSyncState(sessionSyncState: TimedEvent) {
        val changed = syncState.get() != sessionSyncState
        syncState.set(sessionSyncState)
        if (changed) {
            synchronized(observers) {
                for (observer in observers) {
                    observer.onResult(sessionSyncState)
                }
            }
        }
    }

    /**
     * Stops the loops by setting syncStopped, removes every pending retry, and resets the state,
     * the syncing flag and the three retry delays to their starting values. The executors keep
     * running.
     */
    fun resetSync() {
        syncStopped = true

        handler.removeCallbacksAndMessages(null)

        syncState.set(MessageEvent())
        syncing = false

        //失败重试，放大幅度
        offlineRetryDelay = 1_000L
        historyRetryDelay = 1_000L
        sessionInfoRetryDelay  = 1_000L
    }

    /**
     * Writes each top config's status, with a null id stored as the empty string. It then reloads
     * those rows and pushes them with the old parent types, so the manager sees the updated top
     * state.
     */
    fun updateTopSessions(topList: List<SessionConfig>?, oldParentSetTypeMap: MutableMap<String, Int>?) {
        val topSessionIds = mutableListOf<String>()
        topList?.let {
            for (topConfig in it) {
                topConfig.let {
                    val sessionId = it.sessionId ?: ""
                    HDBHelper.sessionDao().updateTop(
                        sessionId, it.status
                    )
                    topSessionIds.add(sessionId)
                }
            }
        }

        HDBHelper.sessionDao().getSessionsByIds(topSessionIds)?.let {
            updateSessions(*it.toTypedArray(), oldParentSetTypeMap = oldParentSetTypeMap)
        }
    }

    /**
     * Does nothing unless the hub's session manager is a SessionManager.
     */
    fun updateSessions(vararg sessionInfos: HSessionEntity, oldParentSetTypeMap: MutableMap<String, Int>?) {
        val sessionManager = ContextHolder.instance.imSessionHub?.sessionManager
        if (sessionManager is SessionManager) {
            sessionManager.updateSessionsWithParents(true, *sessionInfos, oldParentSetTypeMap = oldParentSetTypeMap)
        }
    }

    companion object {
        const val MAX_SYNC_SESSIONS = 50
        const val MAX_SYNC_BOOKMARKS = 50

        /**
         * what codes for the retry messages posted to SessionSyncHandler.
         */
        const val MSG_SYNC_OFFLINE = 0X01
        const val MSG_SYNC_HISTORY = 0X02
        const val MSG_REQUEST_SESSION_INFO = 0X03

        class SessionSyncHandler(private val reference: WeakReference<SessionSyncCenter>) :
            Handler(Looper.getMainLooper()) {

            /**
             * MSG_REQUEST_SESSION_INFO carries its SessionBaseInfoRequest in obj; any other obj is
             * ignored.
             */
            override fun handleMessage(msg: Message) {
                reference.get()?.let {
                    when (msg.what) {
                        MSG_SYNC_OFFLINE -> it.startOfflineSync("msgSync")
                        MSG_SYNC_HISTORY -> it.scheduleHistorySync()
                        MSG_REQUEST_SESSION_INFO -> {
                            val request = msg.obj
                            if (request is SessionBaseInfoRequest) {
                                it.requestSessionBaseInfo(request)
                            }
                        }
                    }
                }
            }
        }
    }
}
