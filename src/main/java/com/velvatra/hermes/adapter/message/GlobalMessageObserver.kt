/*
 * Routes incoming chat messages and message-state callbacks from the channel layer to the session
 * hub's message manager and to registered receivers. Messages reported before the sync observer
 * sees a connect or disconnect event are buffered in msgList. onResult then sets syncFinished and
 * drains the buffer, so later messages are handled at once. Each handled message is checked
 * against the database for duplicates, converted, and scored by interceptMessage; code 2 closes
 * it, other codes go to the message manager and, with flag 32, to receivers. Rollback messages
 * update stored data and notify rollback listeners on a pooled coroutine.
 */
package com.velvatra.hermes.adapter.message

import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.callback4.SyncStateObserver
import channel.state.ChannelNim
import channel.state.ChannelSocket
import channel.state.ChannelType
import channel.state.ConnectEvent
import channel.state.DisconnectEvent
import channel.state.TimedEvent
import app.chat.message.MessageCallback
import app.chat.message.MessageScorer
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.nim.NimInit
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.comm.utils.PerfMonitor
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.imservice.model.IRollBackFilter
import com.velvatra.imservice.model.IRollBackListener
import com.velvatra.imservice.model.RollBackMsg
import context.ContextHolder
import app.stats.EventReporter
import app.session.SessionConverter
import kotlinx.coroutines.launch
import app.hermes.log.HermesLogger
import app.meta.JsonUtils
import im.session.ChannelSession
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal object GlobalMessageObserver : EventReporter, SyncStateObserver {

    private const val tag = "GlobalMessageObserver"

    /**
     * When null, interceptMessage never treats a message as a rollback.
     */
    var rollBackFilter: IRollBackFilter? = null

    /**
     * When null, every message gets the default score of 60.
     */
    var priorityProvider: MessageScorer? = null

    /**
     * 同步历史消息标识
     * ture: 表示已经同步完成历史消息，新来的消息直接处理
     * false：新来的消息需要缓存等待历史消息同步完成后处理
     */
    @Volatile
    private var syncFinished: AtomicBoolean = AtomicBoolean(false)

    /**
     * Copy-on-write lets dispatch loops iterate while receivers are added or removed from other
     * threads.
     */
    private val msgReceivers: CopyOnWriteArrayList<MessageCallback> = CopyOnWriteArrayList()
    /**
     * Holds messages that arrive before sync finishes, and also serves as the lock that orders
     * buffering against draining.
     */
    private val msgList: CopyOnWriteArrayList<ChannelSession> by lazy {
        CopyOnWriteArrayList<ChannelSession>()
    }
    /**
     * A plain list, so every access except the isEmpty check in rollBack goes through synchronized
     * on the list itself.
     */
    private val rollBackListeners: ArrayList<IRollBackListener> by lazy { ArrayList() }

    override fun reportEvent(messageWrapper: ChannelSession) {
        val messageInstant = messageWrapper.messageInstant
        val sessionId = messageWrapper.sessionId
        // Messages without a client id are dropped here, because onReceiveNewMessageAfterSync
        // later dereferences the id with !!.
        if (messageInstant.clientMsgId.isNullOrEmpty()) {
            HermesLogger.error(
                tag,
                "GlobalMessageObserver msgId 为空 sessionId=$sessionId msgId=${messageInstant.clientMsgId}"
            )
            return
        }

        // The flag check and the add share the lock that onResult holds while it sets the flag and
        // drains, so a message cannot land in the buffer after it has been drained.
        synchronized(msgList) {
            if (syncFinished.get()) {
                onReceiveNewMessageAfterSync(messageWrapper)
            } else {
                msgList.add(messageWrapper)
            }
        }
    }

    override fun reportCount(
        channelType: ChannelType,
        sessionId: String,
        type: Int,
        timestamp: Long
    ) {
        // Type 0 is handled as a read receipt; every other type refreshes the session up to the
        // timestamp.
        if (type == 0) {
            ContextHolder.instance.imSessionHub?.messageManager?.onMsgReadReceipt(
                sessionId,
                timestamp
            )
        } else {
            ContextHolder.instance.imSessionHub?.messageManager?.refreshSession(
                sessionId,
                timestamp
            )
        }
    }

    override fun reportFlagged(
        channelType: ChannelType,
        sessionId: String,
        msgId: String,
        success: Boolean,
        sendTime: Long?
    ) {
        // Maps the outcome to a send status: 1 on success, 2 on failure.
        ContextHolder.instance.imSessionHub?.messageManager?.updateMsgSendStatus(
            sessionId,
            msgId,
            if (success) 1 else 2,
            sendTime
        )
    }

    override fun reportText(sessionId: String, msgId: String, attachment: String?) {
        ContextHolder.instance.imSessionHub?.messageManager?.updateMsgAttachment(
            sessionId,
            msgId,
            attachment
        )
    }

    override fun onResult(sessionSyncState: TimedEvent) {
        HermesLogger.info(tag, "onStateChange sessionSyncState=$sessionSyncState")
        // Either connection outcome ends buffering; other TimedEvent kinds are only logged.
        // Draining under the lock stays short because each message only launches a coroutine.
        if (sessionSyncState is DisconnectEvent || sessionSyncState is ConnectEvent) {
            HermesLogger.info(tag, "size=${msgList.size}")
            synchronized(msgList) {
                syncFinished.set(true)
                msgList.forEach { onReceiveNewMessageAfterSync(it) }
                msgList.clear()
            }
        }
    }

    /**
     * Falls back to 60 when there is no provider or it yields null.
     */
    fun getMsgPriority(message: HMMessage, channelType: ChannelType): Int {
        return priorityProvider?.score(message, channelType.code)
            ?: 60
    }

    /**
     * Returns 2 to intercept. A score of 2 intercepts without the rollback check; a non-null
     * RollBackMsg from the filter runs rollBack and also intercepts. Any other score is returned
     * and later tested with hasFlag.
     */
    fun interceptMessage(message: HMMessage, channelType: ChannelType): Int {
        val msgPriority = getMsgPriority(message, channelType)
        // 2 表示拦截该消息
        if (msgPriority == 2) {
            return 2
        }
        rollBackFilter?.checkIsRollBackMsg(message)?.let {
            rollBack(message, it, channelType)
            return 2
        }

        return msgPriority
    }

    private fun rollBack(message: HMMessage, msg: RollBackMsg, channelType: ChannelType) {
        // If extMsgId is null or not in the database, listeners get an empty id and the time comes
        // from parsing the timestamp, which is null when it is not numeric.
        var rollBackMsgId: String = ""
        var rollBackTime = msg.timestamp.toLongOrNull()
        //回滚的那条消息
        val extMsgId = msg.extMsgId
        if (extMsgId != null) {
            // Database access runs on the caller's thread; both callers of interceptMessage are
            // off the main thread.
            val hmessageEntity = HDBHelper.messageDao().getMessage(extMsgId)
            if (hmessageEntity != null) {
                rollBackMsgId = hmessageEntity.clientMsgId
                rollBackTime = hmessageEntity.sendTime
                // 更新消息
                HDBHelper.messageDao().update(hmessageEntity)
            }
        }
        //更新消息回滚的时间戳
        ContextHolder.instance.imSessionHub?.sessionCenter?.sessionSyncCenter
            ?.updateSyncTimestamp(message.time)
        // 插入 tips 消息 & 更新会话
        ContextHolder.instance.imSessionHub?.messageManager
            ?.insertAndRefreshSession(message, rollBackTime)

        // The listeners are copied under the lock so that add or remove during notification does
        // not disturb the loop.
        if (rollBackListeners.isEmpty()) return
        CoroutinePool.post2 {
            for (listener in synchronized(rollBackListeners) { rollBackListeners.toList() }) {
                listener.onMsgRollBack(rollBackMsgId, message)
            }
        }
    }

    private fun onReceiveNewMessageAfterSync(messageWrapper: ChannelSession) {
        // Runs on the pool scope, so the database lookups do not block the caller; a message
        // already stored in the session is skipped as a duplicate.
        CoroutinePool.scope.launch {
            PerfMonitor.reportStep(
                messageWrapper.messageInstant.clientMsgId,
                PerfMonitor.handleMessage
            )
            val messageInstant = messageWrapper.messageInstant
            val sessionId = messageWrapper.sessionId
            val channelType = messageWrapper.channelType
            if (HDBHelper.messageDao().getMessageInSession(
                    sessionId,
                    messageInstant.clientMsgId!!
                ) != null
            ) {
                HermesLogger.info(
                    tag,
                    "new 消息已存在 sessionId=${sessionId},msgId=${messageInstant.clientMsgId}"
                )
                return@launch
            }
            val messageEntity = SessionConverter.toHMessageEntity(
                messageInstant,
                sessionId,
                messageWrapper.sessionType
            )
            val message = HMMessage(messageEntity)
            // Session info is serialized onto the entity only when a listener exists and returns a
            // value; the flag tells it whether the channel is ChannelNim.
            NimInit.listener?.toSessionInfo(
                channelType == ChannelNim,
                message
            )?.let {
                messageEntity.hmSI = JsonUtils.toJson(it)
            }
            val code = interceptMessage(message, channelType)
            // Intercepted messages close their session and never reach the message manager or
            // receivers.
            if (code == 2) {
                //如果拦截了这个消息，需要关闭这个会话
                MessageCenter.dispatchSessionClosed(
                    messageInstant.clientMsgId,
                    channelType
                )
                return@launch
            }
            // 会话刷新
            ContextHolder.instance.imSessionHub?.messageManager?.onMessageReceived(
                channelType,
                message,
                code
            )

            PerfMonitor.reportEnd(messageInstant.clientMsgId, PerfMonitor.notifyMessage)
            // 分发消息
            if (MsgReceiverInterceptCode.hasFlag(code, 32)) {
                for (msgReceiver in msgReceivers) {
                    msgReceiver.onMessage(message, channelType)
                }
            }
        }
    }


    /**
     * 构建新消息
     */
    @WorkerThread
    fun buildSyncMessage(
        sessionId: String,
        channelType: ChannelType,
        messageEntity: HMessageEntity
    ): HMMessage? {
        // Same duplicate check and scoring as the live path, but nothing is dispatched here; the
        // caller receives the message or null.
        if (HDBHelper.messageDao().getMessageInSession(
                sessionId,
                messageEntity.clientMsgId
            ) != null
        ) {
            HermesLogger.info(
                tag,
                "sync 消息已存在 sessionId=${sessionId},msgId=${messageEntity.clientMsgId}"
            )
            return null
        }
        val message = HMMessage(messageEntity)
        // Session info is added only to channel-type 0 entities that do not already carry it.
        if (messageEntity.channelType == 0 && TextUtils.isEmpty(messageEntity.hmSI)) {
            //云信消息
            NimInit.listener?.toSessionInfo(
                channelType == ChannelNim,
                message
            )?.let {
                message.message.hmSI = JsonUtils.toJson(it)
            }
        }
        val code = interceptMessage(message, channelType)
        if (code == 2) {
            return null
        }

        // With persistence enabled and flags 8 and 64 both set, the message is kept but marked
        // deleted instead of being dropped.
        if (message.message.msgSetting.persistEnable) {// 是否存库
            if (MsgReceiverInterceptCode.hasFlag(
                    code,
                    8
                ) && MsgReceiverInterceptCode.hasFlag(code, 64)
            ) {
                message.message.isDelete = 1
            }
        }

        MsgReceiverInterceptCode.hasFlag(code, 32)

        return message
    }

    /**
     * 通知消息监听者
     */
    fun notifyReceiveMessages(messages: List<HMMessage>) {
        for (message in messages) {
            try {
                // Any stored channel code other than the socket code is treated as ChannelNim.
                val channelType =
                    if (message.message.channelType == ChannelSocket.code) ChannelSocket else ChannelNim
                //消息刷新
                ContextHolder.instance.imSessionHub?.messageManager?.notifyMessageChanged(message)

                for (receiver in msgReceivers) {
                    receiver?.onMessage(message, channelType)
                }
            } catch (e: Exception) {
                // A failure on one message is logged, and the loop moves on to the next one.
                HermesLogger.error(tag, "notifyReceiveMsg error=${e.message}")
            }
        }
    }


    fun addMsgReceiver(msgReceiver: MessageCallback) {
        msgReceivers.add(msgReceiver)
    }

    fun removeMsgReceiver(msgReceiver: MessageCallback) {
        msgReceivers.remove(msgReceiver)
    }


    fun addRollBackListener(listener: IRollBackListener?) {
        listener?.let { synchronized(rollBackListeners) { rollBackListeners.add(it) } }
    }

    fun removeRollBackListener(listener: IRollBackListener?) {
        listener?.let { synchronized(rollBackListeners) { rollBackListeners.remove(it) } }
    }

    fun registerSessionSync() {
        ContextHolder.instance.imSessionHub?.sessionCenter?.sessionSyncCenter?.addObserver(this)
    }

    fun unregisterSessionSync() {
        // Resets the gate and drops buffered messages, so later reports are buffered again until
        // re-registration and a new connect or disconnect event.
        syncFinished.set(false)
        msgList.clear()
        ContextHolder.instance.imSessionHub?.sessionCenter?.sessionSyncCenter?.removeObserver(this)
    }
}
