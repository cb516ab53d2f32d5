/*
 * Keeps chat messages for each session in the local message table, keeps the session list's last
 * message and read state in step through sessionManager, and tells observers registered for each
 * session about changes. Most write paths launch on CoroutinePool.scope and follow one order:
 * write to the DAO, notify the session's observers under the msgChangeListeners lock, then re-read
 * the latest valid message to refresh the session. Methods marked @WorkerThread call the DAO
 * directly on the caller's thread. Sending inserts the message and refreshes the session before
 * ChannelManager sends it. Resending first deletes the remote copy and then sends, whatever the
 * delete result.
 */
package com.velvatra.hermes.adapter.manager

import androidx.annotation.WorkerThread
import im.recent.ResultCallback
import channel.state.ChannelType
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.channel.ChannelManager
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.adapter.message.MsgReceiverInterceptCode
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.hermes.channel.repository.model.ReadMsgModel
import com.velvatra.hermes.channel.util.report.IMDataReportManager
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.comm.utils.PerfMonitor
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HBookmarkEntity
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import app.account.AccountManager
import app.db.dao.MessageDao
import kotlinx.coroutines.launch
import im.listener.MessageObserver
import app.hermes.log.HermesLogger
import message.ReadStateInfo
import app.result.ResultError
import app.meta.JsonUtils
import app.session.ImSessionHub
import app.session.SessionConverter
import app.session.sync.LoadMsgCallback
import app.session.sync.MsgDeleteCallback
import app.session.sync.MsgListenerHandler
import util.CollectionUtils
import java.util.concurrent.TimeUnit

/**
 * Built on a single ImSessionHub, which supplies the session manager, the session centre used for
 * remote deletes and version checks, and the helper used for network sync.
 */
class MessageManager(internal val connectionAdapter: ImSessionHub) {

    internal val logTag = "HERMES_sdk_MessageManager"

    /**
     * Resolved on first use, so building a MessageManager does not touch the database.
     */
    internal val messageControl: MessageDao by lazy { HDBHelper.messageDao() }

    internal val sessionManager by lazy { connectionAdapter.sessionManager }

    /**
     * Maps a sessionId to its observers, and each read or write takes a lock on this map.
     * Observers are called while the lock is held and while their list is being iterated, so a
     * callback must not add or remove listeners for the same session.
     */
    private val msgChangeListeners = HashMap<String, MutableList<MessageObserver>>()

    internal val messageManagerHelper by lazy { MessageManagerHelper(connectionAdapter) }

    /**
     * Only starts the sync; the result goes to LoadMessageFromNetCallback, which gets this
     * manager, msgId, sessionId and endTimestamp.
     */
    internal fun loadMessageFromNet(sessionId: String, imSessionType: Int, msgId: String, startTimestamp: Long, endTimestamp: Long, limit: Int, loadMsgListener: LoadMsgCallback) {
        messageManagerHelper.syncMessages(sessionId, imSessionType, startTimestamp, endTimestamp, limit, LoadMessageFromNetCallback(this, msgId, sessionId, endTimestamp, loadMsgListener))
    }

    /**
     * Sends onSyncComplete to each cleared session's observers; sessions with no observers are
     * skipped.
     */
    fun notifySessionsCleared(vararg sessionIds: String) {
        synchronized(msgChangeListeners) {
            for (imSessionId in sessionIds) {
                msgChangeListeners[imSessionId]?.forEach {
                    it.onSyncComplete()
                }
            }
        }
    }

    fun notifyMessagesDeleted(sessionId: String, vararg msgIds: String) {
        synchronized(msgChangeListeners) {
            msgChangeListeners[sessionId]?.forEach {
                it.onSessionsRemoved(*msgIds)
            }
        }
    }

    fun notifyMessageChanged(message: IMessage) {
        synchronized(msgChangeListeners) {
            val imSessionId = message.sessionId
            msgChangeListeners[imSessionId]?.forEach {
                it.onMessageReceived(message)
            }
        }
    }

    /**
     * A null list reaches observers as null and is not converted.
     */
    internal fun notifyMessagesUpdated(sessionId: String, messageList: List<HMessageEntity>?) {
        synchronized(msgChangeListeners) {
            msgChangeListeners[sessionId]?.forEach {
                it.onMessagesRefreshed(messageList?.let { SessionConverter.toHMMessageList(it) })
            }
        }
    }

    private fun notifyMessagesLoaded(sessionId: String, messageList: List<HMessageEntity>) {
        synchronized(msgChangeListeners) {
            msgChangeListeners[sessionId]?.forEach { observer ->
                observer.onMessagesLoaded(SessionConverter.toHMMessageList(messageList))
            }
        }
    }

    /**
     * Marks the session's messages read up to readTime, then updates the read state of the latest
     * valid message only if it was sent at or before readTime and has msgSendState 1. Example:
     * with readTime 1000, a latest message sent at 900 with state 1 is set to readState 1; one
     * sent at 1100 is left alone.
     */
    fun onMsgReadReceipt(sessionId: String, readTime: Long) {
        CoroutinePool.scope.launch {
            messageControl.markMessagesRead(sessionId, UserManager.accountId, readTime)
            val msgEntity = messageControl.getLatestValidMessage(sessionId)
            if (msgEntity != null && msgEntity.sendTime <= readTime && msgEntity.msgSendState == 1) {
                msgEntity.readState = 1
                sessionManager.updateReadState(msgEntity)
            }
            synchronized(msgChangeListeners) {
                msgChangeListeners[sessionId]?.forEach {
                    // Observers always get readTime, whether or not the latest message was
                    // updated.
                    it.onMessageTimeout(readTime)//通知自己的消息已读
                }
            }
        }
    }

    fun refreshSession(sessionId: String, readTime: Long) {
        sessionManager.refreshSession(sessionId)
    }

    /**
     * Order matters: the session manager sees the message first, then the session version check
     * runs, then the message may be stored, and observers are told last.
     */
    fun onMessageReceived(channelType: ChannelType, message: HMMessage, msgReceiverInterceptCode: Int) {
        sessionManager.onMessageReceived(channelType, message, msgReceiverInterceptCode)
        updateSessionInfo(channelType, message.sessionId, message.hmSessionInfo, message.sessionType.value)
        val persistEnable = message.message.msgSetting.persistEnable
        // The message is stored only when its setting allows it and the intercept code carries
        // code 8; with code 64 as well it is stored with isDelete set to 1.
        if (persistEnable && MsgReceiverInterceptCode.hasCode(msgReceiverInterceptCode, 8)) {
            if (MsgReceiverInterceptCode.hasCode(msgReceiverInterceptCode, 64)) {
                message.message.isDelete = 1//如果需要，将db实体对的isDelete设置为true。
            }
            insertMessage(message)
        }
        // Runs for every received message, whatever the intercept code.
        MessageCenter.dispatchSessionClosed(message.uuid, channelType)
        // Observers hear of the message only when the intercept code carries code 32.
        if (MsgReceiverInterceptCode.hasCode(msgReceiverInterceptCode, 32)) {
            notifyMessageChanged(message)
        }
    }

    fun updateMsgSendStatus(sessionId: String, msgId: String, sendStatus: Int, updateTime: Long?) {
        HermesLogger.info(logTag, "onUpdateMsgSendStatus msgId:$msgId, sendStatus:$sendStatus")
        // Empty ids are logged and rejected before any coroutine starts, so the database is not
        // changed.
        if (sessionId.isEmpty() || msgId.isEmpty()) {
            HermesLogger.error(logTag, "onMsgSendStatusChange onMsgSendStatusChange err msgId:$msgId, sessionId:$sessionId")
            return
        }
        CoroutinePool.scope.launch {
            // Maps the send status to the attachment status: 1 becomes 2, and any other value
            // becomes 3.
            val messageStatus = if (sendStatus == 1) {
                2
            } else {
                3
            }
            messageControl.updateAttachStatus(sessionId, msgId, messageStatus)
            messageControl.updateMsgSendState(sessionId, msgId, sendStatus)
            synchronized(msgChangeListeners) {
                msgChangeListeners[sessionId]?.forEach {
                    // A missing updateTime reaches observers as 0.
                    it.onSessionChanged(msgId, sendStatus, updateTime ?: 0)
                }
            }
            // Re-read after both updates, so the session's last message shows the new state.
            val message = messageControl.getMessageBySessionAndId(sessionId, msgId)
            if (message != null) {
                sessionManager.updateLastMessage(sessionId, message)
            }
        }
    }

    @WorkerThread
    fun queryLastMessage(sessionId: String): HMessageEntity? {
        return messageControl.getLatestValidMessage(sessionId)
    }

    /**
     * An empty id and a missing row both report -1; with a null callback nothing is reported.
     */
    fun queryMessage(msgId: String, callback: ResultCallback<IMessage>?) {
        CoroutinePool.scope.launch {
            if (msgId.isEmpty()) {
                callback?.onFailed(-1)
                return@launch
            }
            val message = messageControl.getMessage(msgId)
            if (message != null) callback?.onSuccess(HMMessage(message)) else callback?.onFailed(-1)
        }
    }

    fun sendReadReceipt(sessionId: String, imSessionType: Int) {
        val model = ReadMsgModel()
        model.sessionId = sessionId
        model.needSend = 1
        model.imSessionType = imSessionType
        model.app = AccountManager.getChannel().toInt()
        ChannelManager.sendRaw(model)
    }

    /**
     * An entry counts as a duplicate when it equals the listener or is a MsgListenerHandler that
     * wraps it; a duplicate is not added again. The list is created when a session gets its first
     * observer.
     */
    fun addMsgChangeListener(sessionId: String, listener: MessageObserver) {
        synchronized(msgChangeListeners) {
            var listeners = msgChangeListeners[sessionId]
            if (listeners != null) {
                for (c1 in listeners) {
                    if (c1 is MsgListenerHandler && c1.listener == listener) return
                    if (c1 == listener) return
                }
            } else {
                listeners = ArrayList()
                msgChangeListeners[sessionId] = listeners
            }
            listeners.add(listener)
        }
    }

    fun resendMessage(message: IMessage, attachment: Int) {
        // The send runs inside the delete callback even when isSuccess is false, and its callback
        // is null, so the caller never learns the send result.
        deleteRemoteMessage(message.sessionId, message.sessionType.value, arrayOf(message.uuid), object : MsgDeleteCallback {
            override fun onMsgDeleteCallback(isSuccess: Boolean, vararg msgIds: String, errCode: String?) {
                sendMessage(message, attachment, null)
            }
        })
    }

    fun resetAllMsgSendStatus() {
        CoroutinePool.scope.launch {
            // A bulk update on the pool thread; the DAO decides which of 0 and 2 is matched and
            // which is written.
            messageControl.updateMsgSendStateByStatus(0, 2)
        }
    }

    @WorkerThread
    fun sendMessage(message: IMessage, mAttachment: Int, callback: ResultCallback<Void?>?) {
        IMDataReportManager.startMsgSend(message.dbMsgId, message.msgType.value)
        PerfMonitor.reportStart(message.dbMsgId, PerfMonitor.startSend)
        if (insertAndRefreshSession(message, message.time)) {
            ChannelManager.sendMessage(message, mAttachment, callback)
        } else {
            callback?.onFailed(ResultError.DbWriteFailed.errorCode)
        }
    }

    /**
     * Matches entries the same way as addMsgChangeListener and removes only the first match. The
     * counter i tracks the index for removeAt, and the break right after it stops iteration over
     * the changed list. An emptied list is dropped from the map, so the next add creates a new
     * one.
     */
    fun removeMsgChangeListener(sessionId: String, listener: MessageObserver) {
        synchronized(msgChangeListeners) {
            val listeners = msgChangeListeners[sessionId] ?: return
            var i = 0
            for (c1 in listeners) {
                if (c1 is MsgListenerHandler) {
                    if (c1.listener == listener) {
                        listeners.removeAt(i)
                        break
                    }
                } else if (c1 == listener) {
                    listeners.removeAt(i)
                    break
                }
                i++
            }
            if (listeners.isEmpty()) {
                msgChangeListeners.remove(sessionId)
            }
        }
    }

    /**
     * Overwrites type and content on the stored entity and saves it with insert. Observers get the
     * edit as a loaded message. The session's last message is force-updated only if the edited
     * message is still the latest valid one.
     */
    fun updateMessage(msgId: String, newMsgType: Int, newMsgContent: String, sessionId: String, sessionType: Int?) {
        CoroutinePool.scope.launch {
            val message = messageControl.getMessageBySessionAndId(sessionId, msgId)
            if (message != null) {
                message.type = newMsgType
                message.content = newMsgContent
                messageControl.insert(message)
                notifyMessagesLoaded(sessionId, listOf(message))
                val messageEntity = messageControl.getLatestValidMessage(sessionId)
                if (messageEntity != null) {
                    val uuid = message.msgId
                    if (uuid.isNotEmpty()) {
                        if (uuid == messageEntity.msgId) {
                            sessionManager.updateLastMessage(sessionId, message, forceUpdate = true)
                        }
                    }
                }
            }
        }
    }

    fun updateMsgAttachStatus(vararg readStateInfos: ReadStateInfo) {
        CoroutinePool.scope.launch {
            updateMsgAttachStatusTask(readStateInfos)
        }
    }

    fun updateMsgAttachment(sessionId: String, msgId: String, content: String?) {
        CoroutinePool.scope.launch {
            messageControl.updateMsgContent(sessionId, msgId, content)
            // Checks whether any session has observers, not just this one, so the re-read can
            // happen even when this session has none.
            if (synchronized(msgChangeListeners) { msgChangeListeners.size } > 0) {
                val pgMessage = messageControl.getMessage(msgId)
                if (pgMessage != null) {
                    notifyMessagesLoaded(sessionId, listOf(pgMessage))
                }
            }
            val message = messageControl.getLatestValidMessage(sessionId)
            if (message != null) {
                // The session preview is refreshed only when the changed message is the session's
                // latest valid message.
                if (message.msgId == msgId) {
                    sessionManager.refreshByMessage(message)
                }
            }
        }
    }

    /**
     * Refreshes the session from the latest valid message, whichever message changed.
     */
    fun updateMsgReadState(sessionId: String, msgId: String, readState: Int) {
        CoroutinePool.scope.launch {
            messageControl.updateMsgReadState(sessionId, msgId, readState)
            val message = messageControl.getLatestValidMessage(sessionId)
            if (message != null) {
                sessionManager.refreshByMessage(message)
            }
        }
    }

    /**
     * Like updateMsgSendStatus, but it leaves the attachment status alone and always gives
     * observers 0 as the time.
     */
    fun updateSendStatus(sessionId: String, msgId: String, msgSendState: Int) {
        CoroutinePool.scope.launch {
            messageControl.updateMsgSendState(sessionId, msgId, msgSendState)
            synchronized(msgChangeListeners) {
                msgChangeListeners[sessionId]?.forEach {
                    it.onSessionChanged(msgId, msgSendState, 0)
                }
            }
            val message = messageControl.getMessageBySessionAndId(sessionId, msgId)
            if (message != null) {
                sessionManager.updateLastMessage(sessionId, message)
            }
        }
    }

    fun updateSessionInfo(channelType: ChannelType, sessionId: String, hmSessionExt: HmSessionInfoExt?, imSessionType: Int) {
        connectionAdapter.sessionCenter.infoCenter.checkMessageSessionVersion(channelType, sessionId, hmSessionExt, imSessionType)
    }

    @WorkerThread
    fun removeSessions(vararg sessionIds: String) {
        // Rows are deleted before observers are told, so observers that reload see the emptied
        // sessions.
        messageControl.deleteMessagesBySessionIds(sessionIds.asList())
        notifySessionsCleared(*sessionIds)
    }

    fun deleteLocalHistoryMessage(sessionId: String, time: Int, timeUnit: TimeUnit) {
        CoroutinePool.scope.launch {
            val entity = messageControl.getLatestMessage(sessionId)
            // The cutoff is the latest message's sendTime minus the window. Example: latest at
            // 10,000,000 ms with 1 HOURS gives 6,400,000, and earlier messages are deleted. An
            // empty session, or a window larger than the latest sendTime, gives a cutoff of 0 or
            // less and nothing is deleted.
            val endTime = (entity?.sendTime ?: 0) - timeUnit.toMillis(time.toLong())
            if (endTime <= 0) {
                return@launch
            }
            val count = messageControl.deleteMessagesBefore(sessionId, endTime)
            HermesLogger.info(logTag, "realDeleteBySessionIdBeforeTime count=$count")
        }
    }

    /**
     * The callback always reports success after the local delete, and observers are told after it.
     */
    fun deleteLocalMessage(sessionId: String, msgIds: Array<String>, deleteListener: MsgDeleteCallback) {
        CoroutinePool.scope.launch {
            deleteLocalMessages(sessionId, *msgIds)
            deleteListener.let {
                it.onMsgDeleteCallback(true, *msgIds)
            }
            notifyMessagesDeleted(sessionId, *msgIds)
        }
    }

    fun deleteRemoteMessage(sessionId: String, imSessionType: Int, msgIds: Array<String>, deleteListener: MsgDeleteCallback) {
        connectionAdapter.sessionCenter.msgCenter
                .deleteMessages(sessionId, msgIds.toList(), imSessionType, DeleteMessageCallback(this, sessionId, msgIds, deleteListener))
    }

    @WorkerThread
    fun deleteLocalMessages(sessionId: String, vararg uuids: String) {
        // The latest valid message is read before deleting, so the code can tell whether the
        // preview message was removed. If another valid message remains it becomes the last
        // message; if not, the old entity is kept with its content emptied. With no uuids, the
        // whole session's messages are deleted and the last message is set to null.
        if (uuids.isNotEmpty()) {
            val lastMessage = messageControl.getLatestValidMessage(sessionId)

            messageControl.deleteMessagesByIds(sessionId, *uuids)
            if (null != lastMessage) {
                if (uuids.contains(lastMessage.msgId)) {
                    val temp = messageControl.getLatestValidMessage(sessionId)
                    if (null != temp) {
                        sessionManager.updateLastMessage(sessionId, temp)
                    } else {
                        lastMessage.content = ""
                        sessionManager.updateLastMessage(sessionId, lastMessage)
                    }
                }
            }

        } else {
            val sessionIds = mutableListOf(sessionId)
            messageControl.deleteMessagesBySessionIds(sessionIds)
            sessionManager.updateLastMessage(sessionId, null)
        }
    }

    @WorkerThread
    fun insertMessage(message: IMessage, time: Long? = 0L): IMessage? {
        val uuid = message.uuid
        // With a null or empty uuid the message is reported and null is returned, and nothing is
        // written.
        if (uuid.isNullOrEmpty()) {
            HermesLogger.reportEvent(logTag, "insert_msg_error", "消息uuid为空", "insertDB clientMsgId:${message.uuid} create error")
            return null
        }
        // A positive time overrides the message's own time; the default 0 or a null time keeps
        // message.time.
        val sendTime = if (null != time && 0L < time) time else message.time
        var entity: HMessageEntity
        if (message is HMMessage) {
            // An HMMessage's own entity is written, so its sendTime is changed in place on the
            // caller's object.
            entity = message.message
            entity.sendTime = sendTime
        } else {
            HermesLogger.reportEvent(logTag, "insert_msg_error", "非db模型的消息", "insertDB clientMsgId:${message.uuid} $message")
            entity = HMessageEntity(message.uuid)
            entity.sessionId = message.sessionId
            entity.fromAccId = message.fromAccount
            entity.type = message.msgType.value
            entity.ext = JsonUtils.toJson(message.remoteExtension)
            entity.content = message.content
            entity.sendTime = sendTime
            // Entities built from other IMessage types start with send state 0.
            entity.msgSendState = 0
        }
        messageControl.insert(entity)
        HermesLogger.info(logTag, "insertDB clientMsgId:${message.uuid} currentAccId=${UserManager.accountId}")
        return message
    }

    fun insertGroupHistoryMessage(message: IMessage) {
        // Only team messages are handled; a null or other session type returns at once.
        val sessionTypeEnum = message.sessionType ?: return
        if (sessionTypeEnum != SessionTypeEnum.Team) {
            return
        }
        CoroutinePool.scope.launch {
            val sessionId = message.sessionId
            val endTime = message.time
            val msgEntity = HDBHelper.messageDao()
                    .getMessagesBeforeExcluding(sessionId, message.uuid, endTime, 1)
            // Uses the sendTime of the one message before this one, leaving out its own uuid.
            // Example: previous message at 500 and this one at 900 give a type 4 bookmark covering
            // 500 to 900. If there is no earlier message the range starts at 0.
            val startTime = msgEntity?.let { CollectionUtils.firstOf(it) }?.sendTime ?: 0L//群下没拉取到消息 startTime为0
            HermesLogger.info(logTag, "insertGroupHistoryMessage sessionId=$sessionId startTime=$startTime endTime=$endTime")
            // No bookmark is written when there is no gap, for example when the earlier message
            // has the same sendTime.
            if (startTime < endTime) {
                val bookmarkEntity = HBookmarkEntity()
                bookmarkEntity.beginSyncTime = startTime
                bookmarkEntity.endSyncTime = endTime
                bookmarkEntity.sessionId = sessionId
                bookmarkEntity.type = 4
                HDBHelper.bookmarkDao()
                        .insert(bookmarkEntity)
            }
        }
    }

    @WorkerThread
    fun insertAndRefreshSession(message: IMessage, time: Long?): Boolean {
        // Returns false only when insertMessage rejects the message; after that, the session is
        // updated only if an entity can be found.
        if (null == insertMessage(message, time)) {
            return false
        }
        // For non-HMMessage input the stored row is read back, because the inserted entity is not
        // kept.
        val entity = (message as? HMMessage)?.message ?: messageControl.getMessage(message.uuid)
        if (entity != null) sessionManager.onMessageInserted(entity)
        return true
    }

    fun loadMessage(sessionId: String, imSessionType: Int, endTime: Long, endMsgId: String?, limit: Int, loadMsgListener: LoadMsgCallback) {
        CoroutinePool.scope.launch {
            // Runs loadMessageBody on the pool, so the listener is called from that coroutine and
            // not from the caller's thread.
            loadMessageBody(endTime, sessionId, limit, loadMsgListener, endMsgId, imSessionType)
        }
    }

    fun loadMessageByType(sessionId: String, msgType: Int, loadMsgListener: LoadMsgCallback) {
        CoroutinePool.scope.launch {
            val queryMessagesByIdAndType = messageControl.getMessagesByType(sessionId, msgType)
            val messageList = SessionConverter.toIMessageList(queryMessagesByIdAndType)
            // Always reports success, with whatever list the type query returns.
            loadMsgListener.onLoadMsgCallback(true, messageList)
        }
    }
}
