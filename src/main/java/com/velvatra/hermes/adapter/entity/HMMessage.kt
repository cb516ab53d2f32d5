/*
 * Wraps one HMessageEntity, and most getters and setters read and write the entity's fields, so
 * changes made through IMessage land in the entity. Some state lives only in this wrapper and is
 * not written back: the direction override, the audio played state, the local extension, tag, push
 * payload, anti-spam option and the parsed attachment. Status is derived from msgSendState,
 * readState and direction, and text content is unwrapped from its JSON. Two wrappers are equal
 * when they share a clientMsgId.
 */
package com.velvatra.hermes.adapter.entity

import com.google.gson.reflect.TypeToken
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.hermes.comm.consts.HMessageType
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.sdk.parser.HMMsgAttachmentParser
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.AttachStatusEnum
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.AntiSpamOption
import com.velvatra.imservice.model.MessageConfig
import app.meta.JsonUtils
import org.json.JSONObject

/**
 * A stored Hermes message (HMessageEntity) seen as the app's IMessage. Text content is kept as
 * {"msg": text}; an attachment is parsed from the content of other types when first asked for,
 * unless parse is false (the builder then sets it).
 */
class HMMessage @JvmOverloads constructor(val message: HMessageEntity, parse: Boolean = true) : IMessage {

    /**
     * With parse false this starts as true, so getAttachment returns null instead of parsing until
     * setAttachment supplies one.
     */
    private var attachmentParsed = !parse
    private var msgAttachment: MsgAttachment? = null
    private var localExtension: MutableMap<String, Any>? = null

    /**
     * Parsed from the entity's hmSI JSON on every access, so getFromNick parses again each time it
     * is called.
     */
    val hmSessionInfo: HmSessionInfoExt?
        get() = JsonUtils.fromJson(message.hmSI, HmSessionInfoExt::class.java)

    override fun getUuid(): String = message.clientMsgId

    override fun getDbMsgId(): String = message.clientMsgId

    /**
     * A null session id comes back as an empty string.
     */
    override fun getSessionId(): String = message.sessionId ?: ""

    override fun getSessionType(): SessionTypeEnum = SessionTypeEnum.typeOfValue(message.sessionType)

    override fun getParentType(): Int = message.sessionParentSetType

    override fun getFromAccount(): String? = message.fromAccId

    override fun setFromAccount(fromAccount: String?) {
        message.fromAccId = fromAccount
    }

    override fun getFromNick(): String? = hmSessionInfo?.fromName

    override fun getMsgType(): MsgTypeEnum = toMsgType(message.type)

    // A direction set on the message wins; otherwise it is Out when the current account sent it.
    private var directSet: MsgDirectionEnum? = null

    override fun getDirect(): MsgDirectionEnum = directSet ?:
        if (!message.fromAccId.isNullOrEmpty() && message.fromAccId == UserManager.accountId) MsgDirectionEnum.Out else MsgDirectionEnum.In

    override fun setDirect(direct: MsgDirectionEnum?) {
        directSet = direct
    }

    /**
     * msgSendState 0 and 2 win. Any other value counts as sent, which means success for an
     * outgoing message, or read or unread by readState for an incoming one. For example, an
     * incoming message with state 1 and readState 0 is unread.
     */
    override fun getStatus(): MsgStatusEnum = when (message.msgSendState) {
        0 -> MsgStatusEnum.sending
        2 -> MsgStatusEnum.fail
        else -> if (direct == MsgDirectionEnum.In) {
            if (message.readState == 1) MsgStatusEnum.read else MsgStatusEnum.unread
        } else MsgStatusEnum.success
    }

    /**
     * read and unread change only readState, so a message whose msgSendState is 0 still reports
     * sending after setStatus(read). Every other unlisted status sets msgSendState to 1.
     */
    override fun setStatus(status: MsgStatusEnum) {
        when (status) {
            MsgStatusEnum.sending -> message.msgSendState = 0
            MsgStatusEnum.fail -> message.msgSendState = 2
            MsgStatusEnum.read -> message.readState = 1
            MsgStatusEnum.unread -> message.readState = 0
            else -> message.msgSendState = 1
        }
    }

    override fun getMsgSendState(): Int = message.msgSendState

    override fun setMsgSendState(state: Int) {
        message.msgSendState = state
    }

    /** Played state of an audio message, held with the message object. */
    private var msgAttachState = 0

    override fun getMsgAttachState(): Int = msgAttachState

    override fun setMsgAttachState(state: Int) {
        msgAttachState = state
    }

    override fun setMsgReadState(state: Int) {
        message.readState = state
    }

    override fun getAttachStatus(): AttachStatusEnum = AttachStatusEnum.statusOfValue(message.attachTransferStatus)

    override fun setAttachStatus(attachStatus: AttachStatusEnum) {
        message.attachTransferStatus = attachStatus.value
    }

    override fun getContent(): String? {
        val content = message.content
        // Only text content is unwrapped; other types, whose content holds attachment JSON, come
        // back unchanged.
        if (message.type != HMessageType.TEXT || content.isNullOrEmpty()) {
            return content
        }
        return try {
            // A JSON object without "msg" yields the whole content. Content that is not JSON, such
            // as plain "hello", goes through the catch and is returned as it is.
            JSONObject(content).optString("msg", content)
        } catch (e: Exception) {
            content
        }
    }

    override fun setContent(content: String?) {
        // Text is wrapped as {"msg": text}. putOpt skips a null text, so null is stored as {} and
        // getContent then returns {}.
        message.content = if (message.type == HMessageType.TEXT) JSONObject().putOpt("msg", content).toString() else content
    }

    override fun getTime(): Long = message.sendTime

    override fun getAttachment(): MsgAttachment? {
        // The flag is set before parsing, so the parser runs at most once per wrapper. A null
        // result, or a throw, leaves null for every later call.
        if (!attachmentParsed) {
            attachmentParsed = true
            msgAttachment = HMMsgAttachmentParser.parseAttachment(message)
        }
        return msgAttachment
    }

    /**
     * Marking it parsed keeps a later getAttachment from replacing this with one parsed from the
     * content; the entity's content is not changed here.
     */
    override fun setAttachment(attachment: MsgAttachment?) {
        attachmentParsed = true
        msgAttachment = attachment
    }

    /**
     * Parsed from the ext JSON on each call, so edits to the returned map reach the entity only
     * through setRemoteExtension.
     */
    override fun getRemoteExtension(): MutableMap<String, Any>? =
        JsonUtils.fromJson(message.ext, object : TypeToken<MutableMap<String, Any>>() {})

    override fun setRemoteExtension(remoteExtension: MutableMap<String, Any>?) {
        message.ext = JsonUtils.toJson(remoteExtension)
    }

    override fun getLocalExtension(): MutableMap<String, Any>? = localExtension

    override fun setLocalExtension(localExtension: MutableMap<String, Any>?) {
        this.localExtension = localExtension
    }

    /**
     * Built fresh on each call; with no msgSetting, the MessageConfig keeps its own defaults.
     */
    override fun getConfig(): MessageConfig = MessageConfig().apply {
        val setting = message.msgSetting
        if (setting != null) {
            enableSelfSync = setting.syncEnabled
            enableUnreadCount = setting.shouldBeCounted
            enablePersist = setting.persistEnable
        }
    }

    /**
     * A null config leaves the stored setting as it was.
     */
    override fun setConfig(config: MessageConfig?) {
        if (config != null) {
            message.msgSetting = com.velvatra.hermes.db.entity.HMessageSetting().apply {
                syncEnabled = config.enableSelfSync
                shouldBeCounted = config.enableUnreadCount
                persistEnable = config.enablePersist
            }
        }
    }

    override fun isRemoteRead(): Boolean = message.readState == 1

    private var classifyTag: Boolean? = null

    override fun getTag(): Boolean? = classifyTag

    override fun setTag(tag: Boolean?) {
        classifyTag = tag
    }

    private var pushPayload: MutableMap<String, Any>? = null

    override fun getPushPayload(): MutableMap<String, Any>? = pushPayload

    private var antiSpamOption: AntiSpamOption? = null

    override fun setNIMAntiSpamOption(option: AntiSpamOption?) {
        antiSpamOption = option
    }

    /**
     * Equality and hash both use the uuid, which is the clientMsgId, so two wrappers of the same
     * stored message match in sets and maps.
     */
    override fun equals(other: Any?): Boolean = other is HMMessage && other.uuid == uuid

    override fun hashCode(): Int = uuid.hashCode()

    companion object {
        /** Hermes message type -> the app's message type. */
        @JvmStatic
        fun toMsgType(type: Int): MsgTypeEnum = when (type) {
            HMessageType.TEXT -> MsgTypeEnum.text
            HMessageType.IMAGE -> MsgTypeEnum.image
            HMessageType.AUDIO -> MsgTypeEnum.audio
            HMessageType.VIDEO -> MsgTypeEnum.video
            HMessageType.LOCATION -> MsgTypeEnum.location
            HMessageType.NOTIFICATION -> MsgTypeEnum.notification
            HMessageType.FILE -> MsgTypeEnum.file
            HMessageType.AVCHAT -> MsgTypeEnum.avchat
            HMessageType.CUSTOM -> MsgTypeEnum.custom
            HMessageType.TIP -> MsgTypeEnum.tip
            HMessageType.ROBOT -> MsgTypeEnum.robot
            else -> MsgTypeEnum.undef
        }
    }
}
