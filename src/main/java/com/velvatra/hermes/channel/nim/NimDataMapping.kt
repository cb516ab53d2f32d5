/*
 * Converts messages between the app's IMessage model and the NetEase NIM SDK types, in both
 * directions. Outgoing messages pass through imessage2NimMessage, which builds an SDK message by
 * type and writes the app's message id and the channel session id into the remote extension.
 * Incoming SDK messages go through toMessageInstant, which reads those same keys back (through
 * getClientMsgId) and uses mapMsgType and toMessageSetting to fill a repository record.
 * toNimCustomNotification copies an app notification into the SDK form. Each method brackets its
 * body with paired AppMethodBeat enter and exit calls on every return or throw path.
 */
package com.velvatra.hermes.channel.nim

import android.text.TextUtils
import channel.state.ChannelNim
import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.attachment.AudioAttachment
import com.velvatra.hermes.channel.attachment.ImageAttachment
import com.velvatra.hermes.channel.attachment.LocationAttachment
import com.velvatra.hermes.channel.attachment.VideoAttachment
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.MessageSetting
import com.velvatra.imservice.IMessage
import app.im.session3.AttachmentConverter
import org.json.JSONObject
import app.meta.JsonUtils
import unnamed.ListBatcher
import java.io.File

internal object NimDataMapping {

    /**
     * Throws when msgType is null, when the type is not one of the five handled cases, or when the
     * attachment is not the expected class; for example, an image message whose attachment is an
     * AudioAttachment throws "Attachment Cast Exception".
     */
    fun imessage2NimMessage(message: IMessage, channelSessionId: String?): IMMessage {
        // When the dispatcher reports isSupported, its result replaces the whole method, so
        // nothing below runs, including the trace markers; every method in both files starts with
        // this check.
        PatchDispatcher.dispatch(arrayOf<Any?>(message, channelSessionId), this, false, 6374, 0).apply { if (isSupported) return result as IMMessage }

        AppMethodBeat.i(88377)
        // The app session type is mapped to the SDK enum through its integer value, so both enums
        // must share the same numbering.
        val sty = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.typeOfValue(message.sessionType.value)
        // Stays null for a null msgType or for any type handled by the else branch, and both cases
        // lead to the Unsupported Type exception at the end.
        var nimMsg: IMMessage? = message.msgType?.let { msgType ->
            when (msgType) {
                com.velvatra.imservice.constant.MsgTypeEnum.text -> MessageBuilder.createTextMessage(message.sessionId, sty, message.content)
                com.velvatra.imservice.constant.MsgTypeEnum.image -> {
                    (message.attachment as? ImageAttachment)?.let { attachment ->
                        val file = File(attachment.hmpath)
                        MessageBuilder.createImageMessage(message.sessionId, sty, file)
                    } ?: run {
                        val e = Exception("Attachment Cast Exception:${message.uuid}, attachment: ${message.attachment}")
                        // The exit marker is recorded before throwing so that the enter and exit
                        // calls stay paired on this failure path; the same pattern repeats in each
                        // attachment branch.
                        AppMethodBeat.o(88377)
                        throw e
                    }
                }
                com.velvatra.imservice.constant.MsgTypeEnum.audio -> {
                    (message.attachment as? AudioAttachment)?.let { attachment ->
                        val file = File(attachment.hmpath)
                        val duration = attachment.hmduration
                        MessageBuilder.createAudioMessage(message.sessionId, sty, file, duration)
                    } ?: run {
                        val e = Exception("Attachment Cast Exception:${message.uuid}, attachment: ${message.attachment}")
                        AppMethodBeat.o(88377)
                        throw e
                    }
                }
                com.velvatra.imservice.constant.MsgTypeEnum.video -> {
                    (message.attachment as? VideoAttachment)?.let { attachment ->
                        val file = File(attachment.hmpath)
                        val duration = attachment.hmduration
                        val width = attachment.width
                        val height = attachment.height
                        val displayName = attachment.hmdisplayName
                        MessageBuilder.createVideoMessage(message.sessionId, sty, file, duration, width, height, displayName)
                    } ?: run {
                        val e = Exception("Attachment Cast Exception:${message.uuid}, attachment: ${message.attachment}")
                        AppMethodBeat.o(88377)
                        throw e
                    }
                }
                com.velvatra.imservice.constant.MsgTypeEnum.location -> {
                    (message.attachment as? LocationAttachment)?.let { attachment ->
                        val latitude = attachment.hmlatitude
                        val longitude = attachment.hmlongitude
                        val address = attachment.hmaddress
                        MessageBuilder.createLocationMessage(message.sessionId, sty, latitude, longitude, address)
                    } ?: run {
                        val e = Exception("Attachment Cast Exception:${message.uuid}, attachment: ${message.attachment}")
                        AppMethodBeat.o(88377)
                        throw e
                    }
                }
                com.velvatra.imservice.constant.MsgTypeEnum.custom -> {
                    // The attachment is wrapped, not converted. Its JSON comes from
                    // message.attachment each time toJson is invoked, and a null attachment yields
                    // null.
                    MessageBuilder.createCustomMessage(message.sessionId, sty, object : MsgAttachment {
                        override fun toJson(send: Boolean): String? {
                            PatchDispatcher.dispatch(arrayOf<Any?>(send), this, false, 6373, 0).apply { if (isSupported) return result as String? }
                            AppMethodBeat.i(88371)
                            val json = message.attachment?.toJson(false)
                            AppMethodBeat.o(88371)
                            return json
                        }
                    })
                }
                else -> null
            }
        }
        // Reached only when a message was built. The remote extension gets the app uuid under
        // messageId and the channel session id under hmSI, which getClientMsgId and
        // toMessageInstant read back later. Any existing entries under those keys are overwritten.
        nimMsg?.let {
            val remoteMap = message.remoteExtension ?: HashMap<String, Any?>()
            remoteMap["messageId"] = message.uuid
            // A null channelSessionId is stored as a null value under hmSI instead of being left
            // out.
            remoteMap["hmSI"] = channelSessionId
            it.remoteExtension = remoteMap
            it.localExtension = message.localExtension
            // A fresh CustomMessageConfig keeps the SDK defaults when message.config is null;
            // otherwise the eight flags are copied one by one.
            it.config = CustomMessageConfig().apply {
                // Inside also, it refers to message.config and shadows the outer it, which holds
                // the built SDK message.
                message.config?.also {
                    this.enableHistory = it.enableHistory
                    this.enableRoaming = it.enableRoaming
                    this.enableSelfSync = it.enableSelfSync
                    this.enablePush = it.enablePush
                    this.enablePushNick = it.enablePushNick
                    this.enableUnreadCount = it.enableUnreadCount
                    this.enableRoute = it.enableRoute
                    this.enablePersist = it.enablePersist
                }
            }
            AppMethodBeat.o(88377)
            return it
        }
        // Reached only when nimMsg is null.
        val e = Exception("Unsupported Type Exception:${message.uuid}, type: ${message.msgType}")
        AppMethodBeat.o(88377)
        throw e
    }

    /**
     * Prefers the app id that imessage2NimMessage stored under messageId and falls back to the SDK
     * uuid. For example, a remote extension {messageId: "a1"} gives "a1", while a missing
     * extension, an empty string or a non-String value gives message.uuid.
     */
    fun getClientMsgId(message: IMMessage): String {
        PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 6374, 1).apply { if (isSupported) return result as String }

        AppMethodBeat.i(88380)
        val remoteMap = message.remoteExtension ?: HashMap<String, Any?>()
        val msgId = remoteMap["messageId"]
        var resultId = if (msgId is String && !TextUtils.isEmpty(msgId)) msgId else message.uuid
        AppMethodBeat.o(88380)
        return resultId
    }

    /**
     * Builds a repository record from an SDK message. The remote extension supplies the client id,
     * hmSI and sessionType, and it is also serialized whole into ext.
     */
    fun toMessageInstant(message: IMMessage): MessageInstant {
        PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 6374, 2).apply { if (isSupported) return result as MessageInstant }
        AppMethodBeat.i(88383)
        val messageId = getClientMsgId(message)
        // Defaults to 0 when the message has no remote extension. The value is passed as
        // parentSetType below.
        val sessionType = message.remoteExtension?.let { ListBatcher.getInt(it, "sessionType") } ?: 0
        val sessionId = message.sessionId
        val senderId = message.fromAccount
        val msgType = mapMsgType(message.msgType)
        val ext = message.remoteExtension?.let {
            JsonUtils.toJson(it)
        }
        // Text content is wrapped as a JSON object with a single msg key, so "hi" becomes
        // {"msg":"hi"}. Other types use the converted attachment JSON, or null when there is no
        // attachment.
        val content: String? = if (message.msgType == MsgTypeEnum.text) {
            JSONObject().apply { put("msg", message.content) }.toString()
        } else {
            message.attachment?.let { AttachmentConverter.toHmAttachmentJson(it) }
        }
        val timestamp = message.time
        val hasRead = message.isRemoteRead
        // isRemoteRead true maps to 1 and false maps to 0.
        val read = if (hasRead) 1 else 0
        val setting = toMessageSetting(message.config)
        val hmSI = message.remoteExtension?.let {
            ListBatcher.getString(it, "hmSI")
        }
        val channelId = ChannelNim.code
        var instant = MessageInstant().apply {
                this.sessionId = sessionId
                // serverMsgId starts empty and msgExtStatus starts at 0; neither value is taken
                // from the SDK message here.
                this.serverMsgId = ""
                this.fromAccId = senderId
                this.type = msgType
                this.ext = ext
                this.content = content
                this.sendTime = timestamp
                this.msgExtStatus = 0
                this.readState = read
                this.msgSetting = setting
                this.hmSI = hmSI
                this.source = channelId
                // sessionType holds the SDK session type value, while parentSetType holds the
                // sessionType entry from the remote extension.
                this.sessionType = message.sessionType.value
                this.parentSetType = sessionType
                this.clientMsgId = messageId
        }
        AppMethodBeat.o(88383)
        return instant
    }

    /**
     * Only the self-sync, unread-count and persist flags are carried over, so other config flags
     * are lost in the record. A null config yields a MessageSetting built with its default
     * constructor.
     */
    fun toMessageSetting(config: CustomMessageConfig?): MessageSetting {
        PatchDispatcher.dispatch(arrayOf<Any?>(config), this, false, 6374, 4).apply { if (isSupported) return result as MessageSetting }

        AppMethodBeat.i(88385)
        val setting = if (config == null) {
            MessageSetting()
        } else {
            MessageSetting(config.enableSelfSync, config.enableUnreadCount, config.enablePersist)
        }
        AppMethodBeat.o(88385)
        return setting
    }

    /**
     * Copies an app notification field by field into an SDK CustomNotification. A null config or a
     * null anti-spam option leaves the newly created SDK object with its defaults.
     */
    fun toNimCustomNotification(notification: com.velvatra.imservice.model.CustomNotification): CustomNotification {
        PatchDispatcher.dispatch(arrayOf<Any?>(notification), this, false, 6374, 3).apply { if (isSupported) return result as CustomNotification }
        AppMethodBeat.i(88384)
        return CustomNotification().apply {
            this.content = notification.content
            this.apnsText = notification.apnsText
            this.config = CustomNotificationConfig().apply {
                notification.config?.also {
                    enablePush = it.enablePush
                    enablePushNick = it.enablePushNick
                    enableUnreadCount = it.enableUnreadCount
                }
            }
            this.fromAccount = notification.fromAccount
            this.nimAntiSpamOption = NIMAntiSpamOption().apply {
                notification.nimAntiSpamOption?.also {
                    enable = it.enable
                    // content here assigns the anti-spam option's own content, because that is the
                    // innermost receiver; it does not touch the notification's content.
                    content = it.content
                    antiSpamConfigId = it.antiSpamConfigId
                }
            }
            this.pushPayload = notification.pushPayload
            this.isSendToOnlineUserOnly = notification.isSendToOnlineUserOnly
            this.sessionId = notification.sessionId
            // The session type is converted by integer value, as in imessage2NimMessage.
            this.sessionType = com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.typeOfValue(notification.sessionType.value)
            this.time = notification.time
        }.also { AppMethodBeat.o(88384) }
    }

    /**
     * NIM types map to the Hermes type codes (HMessageType): text 0, image 1, audio 2, video 3,
     * location 4, notification 5, file 6, avchat 7, tip 10, robot 11, custom 100. Any other type,
     * including ones added to the enum later, maps to -1.
     */
    fun mapMsgType(mte: MsgTypeEnum): Int {
        PatchDispatcher.dispatch(arrayOf<Any?>(mte), this, false, 6374, 5).apply { if (isSupported) return result as Int }
        AppMethodBeat.i(88386)
        val mapped = when (mte) {
            MsgTypeEnum.text -> 0
            MsgTypeEnum.image -> 1
            MsgTypeEnum.audio -> 2
            MsgTypeEnum.video -> 3
            MsgTypeEnum.location -> 4
            MsgTypeEnum.notification -> 5
            MsgTypeEnum.file -> 6
            MsgTypeEnum.avchat -> 7
            MsgTypeEnum.tip -> 10
            MsgTypeEnum.robot -> 11
            MsgTypeEnum.custom -> 100
            else -> -1
        }
        AppMethodBeat.o(88386)
        return mapped
    }
}
