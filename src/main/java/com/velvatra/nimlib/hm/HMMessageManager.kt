package com.velvatra.nimlib.hm

import api.MessageService
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import context.ContextHolder
import im.listener.MessageApi
import im.listener.SessionService
import kotlinx.coroutines.launch

/**
 * The message service of IIMService, on Hermes' message service (MessageApi).
 */
internal class HMMessageManager : MessageService {

    override fun saveMessageToLocal(message: IMessage, notify: Boolean) {
        saveMessageToLocal(message, notify, 0L)
    }

    override fun saveMessageToLocal(message: IMessage, notify: Boolean, time: Long) {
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
}
