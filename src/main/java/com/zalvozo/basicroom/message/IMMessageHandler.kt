/*
 * Routes incoming IM messages by type. Custom messages have their JSON content turned into an
 * attachment and passed to parseCustomMessage. Command messages become a map through
 * CmdMessageParser and go to parseCommandMsg; any other type is ignored. Subclasses supply
 * msg2Attachment, which picks the attachment for a numeric type, along with both parse callbacks.
 * The handler also holds consumers, a sound pool and a countdown disposable, which exit()
 * releases.
 */
package com.zalvozo.basicroom.message

import android.media.SoundPool
import com.alibaba.fastjson.JSON
import com.zalvozo.basicroom.sona.IMChannel
import com.zalvozo.basicroom.util.ReportUtil
import com.velvatra.nimlib.attachment.CustomAttachment
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.sona.plugin.entity.MessageEntity
import app.debug.DebugLog
import io.reactivex.disposables.Disposable

abstract class IMMessageHandler {

    var messageConsumer: MutableList<IMChannel.MessageConsumer<MsgAttachment>> = mutableListOf()
    var mSoundPool: SoundPool? = null
    var muteCountDownDisposal: Disposable? = null

    /**
     * If the outer parse or the data read throws, type keeps its default of 0. A failing type read
     * alone keeps the data already read.
     */
    private fun parse(content: String?): CustomAttachment? {
        if (content == null) {
            return null
        }
        var data = ""
        var type = 0
        try {
            val jsonObject = JSON.parseObject(content)
            data = jsonObject.getString("data")
            try {
                type = jsonObject.getIntValue("type")
            } catch (e: Exception) {
                DebugLog.error("CropCustomAttachParser process error " + e.message)
            }
        } catch (e: Exception) {
            DebugLog.error("CropCustomAttachParser process error " + e.message)
        }
        // A null from msg2Attachment skips the fill step, so parse returns null.
        val instance: CustomAttachment? = msg2Attachment(type)
        // A failure in this parse is logged and no attachment is returned.
        try {
            instance?.fromJson(JSON.parseObject(data))
        } catch (e: Exception) {
            DebugLog.error("CropCustomAttachParser process error " + e.message)
            return null
        }
        return instance
    }

    /**
     * 退出释放相关
     */
    fun exit() {
        // Each release step is skipped when its field is null. The fields keep their references
        // afterward.
        muteCountDownDisposal?.let { it.dispose() }
        messageConsumer.clear()
        mSoundPool?.release()
    }

    abstract fun msg2Attachment(type: Int): CustomAttachment?

    fun handleMessage(msg: MessageEntity) {
        // A null attachment or a null map ends handling without any subclass callback being
        // called.
        if (msg.messageType == MessageEntity.MessageType.CUSTOM) {
            val attach: CustomAttachment? = parse(msg.content)
            attach?.let {
                // Any failure in logging or parseCustomMessage is logged here, and the message
                // is dropped.
                runCatching {
                    val msgContent = attach.toJson(false)
                    DebugLog.debug("Nim MsgAttachment : $msgContent")
                    ReportUtil.loganRecord("自定义消息 : $msgContent")
                    parseCustomMessage(attach)
                }.onFailure { e ->
                    DebugLog.error("parseCustomMessage error " + e.message)
                }
            }
        } else if (msg.messageType == MessageEntity.MessageType.COMMAND) {
            // Invalid JSON makes CmdMessageParser return null, so parseCommandMsg is not called,
            // even though it accepts a nullable map.
            val ext = CmdMessageParser.parse(msg.content)
            ext?.let {
                parseCommandMsg(it)
            }
        }
    }

    abstract fun parseCommandMsg(extension: Map<String, Any>?)

    /**
     * 解析自定义消息
     *
     * @param msg 消息数据
     */
    abstract fun parseCustomMessage(msg: MsgAttachment?)

    /**
     * Appends to the list rather than replacing it. Adding the same consumer twice keeps two
     * entries, and removeMessageConsumer drops only the first.
     */
    fun setMessageConsumer(messageConsumer: IMChannel.MessageConsumer<MsgAttachment>) {
        this.messageConsumer.add(messageConsumer)
    }

    fun removeMessageConsumer(messageConsumer: IMChannel.MessageConsumer<MsgAttachment>) {
        this.messageConsumer.remove(messageConsumer)
    }
}
