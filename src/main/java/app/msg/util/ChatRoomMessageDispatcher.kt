/*
 * Filters incoming NIM messages and routes their payloads to a typed string callback. onMessage
 * takes a list, keeps only the messages the bridge accepts, and passes each one to dispatchMessage
 * in list order. dispatchMessage extracts a JSON or text payload and reports it as CUSTOM or
 * COMMAND, and silently drops every other message type. The bridge is fixed at construction, while
 * the room id, callback and thread go to the MessageDispatcher base.
 */
package app.msg.util

import android.os.HandlerThread
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.velvatra.sona.component.connection.MessageDispatcher
import bridge.MessageBridge
import message.MessageCallback
import logging.Logger2

class ChatRoomMessageDispatcher(roomId: String?, messageBridge: MessageBridge<in IMMessage>, messageCallback: MessageCallback, handlerThread: HandlerThread?) : MessageDispatcher(roomId, messageCallback, handlerThread) {

    /**
     * Narrowed from the constructor's contravariant MessageBridge<in IMMessage> by an unchecked
     * cast, so acceptMessage can be called with IMMessage values.
     */
    @JvmField
    val bridge: MessageBridge<IMMessage>

    init {
        AppMethodBeat.i(146876)
        bridge = messageBridge as MessageBridge<IMMessage>
        AppMethodBeat.o(146876)
    }

    override fun onMessage(msg: Any, callback: (MessageDispatcher.TYPE, String) -> Unit) {
        AppMethodBeat.i(146871)
        // Any payload that is not a List is ignored, and the list's elements are cast to IMMessage
        // without checking each one.
        if (msg is List<*>) {
            val list = msg as List<IMMessage>
            for (message in list) {
                if (bridge.acceptMessage(message)) {
                    dispatchMessage(message, callback)
                }
            }
        }
        AppMethodBeat.o(146871)
    }

    fun dispatchMessage(message: IMMessage, callback: (MessageDispatcher.TYPE, String) -> Unit) {
        AppMethodBeat.i(146873)
        // Chat room messages carry their payload in typed attachments, while other messages are
        // read from content or attachStr in the else branch.
        if (message is ChatRoomMessage) {
            when (message.msgType) {
                MsgTypeEnum.custom -> {
                    val attachment = message.attachment
                    if (attachment != null) {
                        // The JSON is logged before the emptiness check, so an empty payload is
                        // still logged but never reaches the callback.
                        val jsonString = attachment.toJson(false)
                        Logger2.log("nim message[custom]: " + jsonString)
                        if (!TextUtils.isEmpty(jsonString)) {
                            callback(MessageDispatcher.TYPE.CUSTOM, jsonString)
                        }
                    }
                }
                // Only ChatRoomCommand notifications are forwarded; other notification types, and
                // attachments of any other class, produce no callback.
                MsgTypeEnum.notification -> if (message.attachment is ChatRoomNotificationAttachment) {
                    val attachment = message.attachment as ChatRoomNotificationAttachment
                    when (attachment.type) {
                        NotificationType.ChatRoomCommand -> {
                            Logger2.log("nim message[cmd]: $attachment")
                            val extension = attachment.extension
                            if (extension != null) {
                                // The extension is wrapped in a fastjson JSONObject and serialized
                                // back to a string, so command payloads reach the callback as JSON
                                // text.
                                val data = JSONObject(extension)
                                val jsonString = data.toJSONString()
                                callback(MessageDispatcher.TYPE.COMMAND, jsonString)
                            }
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        } else {
            when (message.msgType) {
                MsgTypeEnum.custom -> {
                    val content = message.content
                    // attachStr is read only when content is null, not when it is empty: content
                    // "" together with a non-empty attachStr produces no callback at all.
                    if (content != null) {
                        Logger2.log("nim message: $content")
                        if (content.isNotEmpty()) {
                            callback(MessageDispatcher.TYPE.CUSTOM, content)
                        }
                    } else {
                        val attachStr = message.attachStr
                        if (attachStr != null) {
                            Logger2.log("nim message: $attachStr")
                            if (attachStr.isNotEmpty()) {
                                callback(MessageDispatcher.TYPE.CUSTOM, attachStr)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        AppMethodBeat.o(146873)
    }
}
