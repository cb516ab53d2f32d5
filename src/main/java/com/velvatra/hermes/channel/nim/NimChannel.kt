/*
 * Sends app messages over the NIM SDK. Each IMessage is converted with NimDataMapping, its remote
 * extension is checked with MessageLimits, and it is passed to MsgService. Any failure, whether
 * thrown during conversion or sending or reported later by the SDK callback, goes three ways: to
 * the caller's ResultCallback, as a false send status through MessageCenter, and as a logged
 * event. Incoming sessions and notification text are forwarded to MessageCenter and
 * NotificationCenter. msgIdMap is shared by cacheDbMsgId, getDbMsgId and removeMsgIdMapping.
 */
package com.velvatra.hermes.channel.nim

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.hermes.log.HermesLogger
import com.velvatra.hermes.channel.limit.MessageLimits
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.notification.NotificationCenter
import channel.state.ChannelNim
import channel.state.StateSource
import im.session.ChannelSession
import im.session.ResultCallback
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.model.CustomNotification

internal object NimChannel : StateSource() {

    /**
     * Adapts the SDK send result to ResultCallback. Success only tells the caller; both failure
     * paths also dispatch a failed status for the message.
     */
    class SendCallback(
            private val callback: ResultCallback<Boolean>?,
            private val message: IMessage) : RequestCallback<Void> {

        override fun onSuccess(param: Void?) {
            callback?.onSuccess(true)
        }

        override fun onFailed(code: Int) {
            callback?.onFailure(Throwable("Nim Failed:$code"))
            updateMessageStatus(message, false)
            HermesLogger.reportEvent("NimChannelService", "NimSendMsgError", "fail code", "send msg fail msgId=${message.uuid} code=$code")
        }

        override fun onException(exception: Throwable?) {
            callback?.onFailure(exception)
            updateMessageStatus(message, false)
            HermesLogger.reportEvent("NimChannelService", "NimSendMsgError", "fail exception", "send msg fail msgId=${message.uuid} exception=${exception?.message}")
        }

    }

    // Maps the uuid of a sent NIM image message to its local database message id
    private val msgIdMap by lazy { mutableMapOf<String, String>() }

    /**
     * Only image messages are recorded, so getDbMsgId returns null for the uuid of any other type.
     */
    fun cacheDbMsgId(imMessage: IMMessage, dbMsgId: String) {
        if (imMessage.msgType == MsgTypeEnum.image) {
            msgIdMap[imMessage.uuid] = dbMsgId
        }
    }


    fun removeMsgIdMapping(uuid: String?) {
        msgIdMap.remove(uuid)
    }

    /**
     * Returns null when the uuid is null or has no mapping.
     */
    fun getDbMsgId(it: String?) = it?.let { msgIdMap[it] }


    fun dispatchMessage(wrapper: ChannelSession) {
        MessageCenter.dispatchMessage(wrapper)
    }

    fun sendNotification(content:String) {
        NotificationCenter.handleNotification(content)
    }

    fun sendCustomNotification2(notification: CustomNotification) {
        NIMClient.getService(MsgService::class.java).sendCustomNotification(NimDataMapping.toNimCustomNotification(notification))
    }


    fun sendMessage2(message: IMessage, hmSI: String?, callback: ResultCallback<Boolean>?) {
        try {
            val nimMsg = NimDataMapping.imessage2NimMessage(message, hmSI)

            // Throwing here routes an oversized extension into the catch below, so the message is
            // never sent and gets the same failure handling.
            if (!MessageLimits.isWithinLimit(nimMsg.remoteExtension)) {
                throw Exception("Maximum length 2048 bytes")
            }
            // The mapping is stored before sending, so it exists even if the send fails.
            cacheDbMsgId(nimMsg, message.uuid)

            NIMClient.getService(MsgService::class.java).sendMessage(nimMsg, false)
                    .setCallback(SendCallback(callback, message))
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(e)
            updateMessageStatus(message, false)
            HermesLogger.reportEvent("NimChannelService", "NimSendMsgError", "send error", "sendMessage Error:${e.message}")
        }
    }

    /**
     * Marks the message's send result for this channel, using its session id, uuid and time.
     */
    fun updateMessageStatus(message: IMessage, status: Boolean) {
        MessageCenter.dispatchSendStatus(ChannelNim, message.sessionId, message.uuid, status, message.time)
    }

}
