/*
 * Implements the IM message service by forwarding each call to Hermes' MessageApi or
 * SessionService, or straight to the session hub's message manager on a CoroutinePool coroutine.
 * Several methods only alias others: openSession clears unread, receiveMessage saves,
 * deleteMessage consumes, and updateMessage writes the attachment JSON. Hermes result callbacks
 * are reshaped into the ResultCallback calls that callers expect, with string error codes parsed
 * to ints. Progress and status watchers sit in companion lists shared by every instance, and
 * notifyMsgStatus and notifyAttachmentProgress push events to them.
 */
package com.velvatra.nimlib.hm

import api.MessageService
import com.velvatra.hermes.adapter.message.GlobalMessageObserver
import com.velvatra.hermes.channel.fileupload.AttachManager
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.IRollBackFilter
import com.velvatra.imservice.model.IRollBackListener
import com.velvatra.imservice.model.MessageConfig
import com.velvatra.imservice.model.P2PIMMessageResult
import context.ContextHolder
import im.listener.MessageApi
import im.listener.SessionService
import com.velvatra.imservice.model.AttachmentProgress
import com.velvatra.imservice.sdk.IMObserver
import im.recent.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

/**
 * The message service of IIMService, on Hermes' message service (MessageApi).
 */
internal class HMMessageManager : MessageService {

    override fun saveMessageToLocal(message: IMessage, notify: Boolean) {
        // A time of 0 is passed unchanged to the three-argument overload.
        saveMessageToLocal(message, notify, 0L)
    }

    override fun saveMessageToLocal(message: IMessage, notify: Boolean, time: Long) {
        // With notify, the insert goes through Hermes' message service. Without it, the message
        // manager is called directly on a pool coroutine, and nothing is stored if the hub or its
        // manager is null at that moment.
        if (notify) {
            HermesSDK.getService(MessageApi::class.java).insertLocalMessage(message, time)
        } else {
            CoroutinePool.scope.launch {
                ContextHolder.instance.imSessionHub?.messageManager?.insertMessage(message, time)
            }
        }
    }

    override fun updateAttachment(sessionId: String, msgId: String, attachment: String?) {
        HermesSDK.getService(MessageApi::class.java).updateMessageExtension(sessionId, msgId, attachment)
    }

    /** The session is read: its unread count is cleared (the server told too). */
    override fun clearUnreadCount(sessionId: String, sessionType: SessionTypeEnum) {
        HermesSDK.getService(SessionService::class.java).clearSessionRedDot(sessionId, sessionType.value) { _, _, _ -> }
    }

    override fun openSession(sessionId: String, sessionType: SessionTypeEnum) {
        // Opening a session does nothing but clear its unread count.
        clearUnreadCount(sessionId, sessionType)
    }

    override fun setRollBackFilter(filter: IRollBackFilter?) {
        GlobalMessageObserver.rollBackFilter = filter
    }

    /**
     * Channel 0 lets the channel manager pick the transport. The message is always stored and
     * its session refreshed before it goes out, whatever notify and persist say.
     */
    override fun sendMessage(message: IMessage, notify: Boolean, persist: Boolean, callback: ResultCallback<Void>?) {
        // The cast only widens the callback's type parameter to a nullable Void; the same object
        // is passed on.
        @Suppress("UNCHECKED_CAST")
        HermesSDK.getService(MessageApi::class.java).sendMessage(message, 0, callback as ResultCallback<Void?>?)
    }

    override fun consumeMessage(message: IMessage) {
        val uuid = message.uuid
        // A null or empty uuid returns at once, without launching the delete.
        if (uuid.isNullOrEmpty()) return
        CoroutinePool.scope.launch {
            ContextHolder.instance.imSessionHub?.messageManager?.deleteLocalMessages(message.sessionId, uuid)
        }
    }

    override fun receiveMessage(message: IMessage, notify: Boolean) {
        saveMessageToLocal(message, notify)
    }

    override fun handleNotifyMessage(message: IMessage) {
        ContextHolder.instance.imSessionHub?.messageManager?.notifyMessageChanged(message)
    }

    /** Reads the session's stored history (P2P unless the config names the type) through Hermes' message service. */
    override fun queryMessages(sessionId: String, anchorUuid: String?, anchorTime: Long, limit: Int, config: MessageConfig?, callback: ResultCallback<P2PIMMessageResult>?) {
        // The anchor is given as both a time and a uuid; with no config, the session type falls
        // back to P2P.
        HermesSDK.getService(MessageApi::class.java).queryHistory(sessionId, config?.imSessionType ?: SessionTypeEnum.P2P.value, anchorTime, anchorUuid, limit) { success, messages, errCode ->
            if (success) {
                callback?.onSuccess(P2PIMMessageResult().apply {
                    list = messages
                    // lastTimestamp is the time of the last returned message, or 0 when none came
                    // back.
                    lastTimestamp = messages?.lastOrNull()?.time ?: 0L
                    // A short page marks the end. With limit 20 and 12 messages returned, end is
                    // true; with exactly 20 it stays false, so one more query may be needed that
                    // returns nothing.
                    end = (messages?.size ?: 0) < limit
                })
            } else {
                // Error codes arrive as strings; one that is null or not a number, such as
                // "timeout", becomes -1.
                callback?.onFailed(errCode?.toIntOrNull() ?: -1)
            }
        }
    }

    override fun updateMessage(message: IMessage) {
        val uuid = message.uuid
        if (uuid.isNullOrEmpty()) return
        // The attachment is serialized with toJson(false); a message without an attachment writes
        // null.
        updateAttachment(message.sessionId, uuid, message.attachment?.toJson(false))
    }

    override fun queryMessage(msgId: String?, callback: ResultCallback<IMessage?>?) {
        // No id is asked for as "", which the message manager fails with -1.
        HermesSDK.getService(MessageApi::class.java).queryMessage(msgId ?: "", object : ResultCallback<IMessage> {
            override fun onSuccess(result: IMessage?) {
                callback?.onSuccess(result)
            }

            override fun onFailed(code: Int) {
                callback?.onFailed(code)
            }

            override fun onException(exception: Throwable?) {
                callback?.onException(exception)
            }
        })
    }

    override fun deleteMessage(message: IMessage) {
        consumeMessage(message)
    }

    override fun queryMessageListByType(sessionId: String, msgType: Int, callback: ResultCallback<List<IMessage>>?) {
        HermesSDK.getService(MessageApi::class.java).queryRecentMessages(sessionId, msgType) { success, messages, errCode ->
            if (success) {
                // A null list is reported as empty, and results are sorted oldest first by time.
                callback?.onSuccess(messages.orEmpty().sortedBy { it.time })
            } else {
                callback?.onFailed(errCode?.toIntOrNull() ?: -1)
            }
        }
    }

    override fun downloadAttachment(message: IMessage, thumb: Boolean) {
        AttachManager.downloadAudio(message)
    }

    override fun registerRollBackListener(listener: IRollBackListener?) {
        GlobalMessageObserver.addRollBackListener(listener)
    }

    override fun unregisterRollBackListener(listener: IRollBackListener?) {
        GlobalMessageObserver.removeRollBackListener(listener)
    }

    override fun sendReadReceipt(sessionId: String, message: IMessage) {
        // A message with no session type is treated as P2P.
        ContextHolder.instance.imSessionHub?.messageManager?.sendReadReceipt(sessionId, (message.sessionType ?: SessionTypeEnum.P2P).value)
    }

    override fun observeAttachmentProgress(observer: IMObserver<AttachmentProgress>, register: Boolean) {
        // addIfAbsent keeps an observer from being registered twice, so it never hears one event
        // twice; removing an observer that is not registered does nothing.
        if (register) progressObservers.addIfAbsent(observer) else progressObservers.remove(observer)
    }

    override fun observeMsgStatus(observer: IMObserver<IMessage>, register: Boolean) {
        if (register) statusObservers.addIfAbsent(observer) else statusObservers.remove(observer)
    }

    companion object {
        /**
         * Copy-on-write lists let observers register or unregister while a notify call is
         * iterating, because the loop walks a snapshot.
         */
        private val progressObservers = CopyOnWriteArrayList<IMObserver<AttachmentProgress>>()
        private val statusObservers = CopyOnWriteArrayList<IMObserver<IMessage>>()

        /** Tells the watchers that a message's state changed. */
        @JvmStatic
        fun notifyMsgStatus(message: IMessage) {
            // Each registered observer is called in turn, on the caller's thread.
            statusObservers.forEach { it.onEvent(message) }
        }

        /** Tells the watchers how far a message's file has been transferred. */
        @JvmStatic
        fun notifyAttachmentProgress(progress: AttachmentProgress) {
            progressObservers.forEach { it.onEvent(progress) }
        }
    }
}
