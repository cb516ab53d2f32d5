/*
 * Turns a stored message entity into an attachment object according to its numeric type. Types 1
 * to 4 build image, audio, video and location attachments from the content string. Type 100 is
 * offered to registered custom parsers, and any other type, including 0, yields null. Custom
 * parsers live in a concurrent map keyed by implementation class name.
 */
package com.velvatra.hermes.sdk.parser

import app.message.HMessageInfo
import app.message.MessageInfo

import com.velvatra.hermes.channel.attachment.AudioAttachment
import com.velvatra.hermes.channel.attachment.ImageAttachment
import com.velvatra.hermes.channel.attachment.LocationAttachment
import com.velvatra.hermes.channel.attachment.VideoAttachment
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.imservice.attchment.MsgAttachment

import java.util.concurrent.ConcurrentHashMap

/**
 * Description: 消息附件解析器
 */
object HMMsgAttachmentParser {

    /**
     * Iteration order of this map is not defined, so when several parsers accept the same content,
     * which result is returned is not fixed.
     */
    val parsers: ConcurrentHashMap<String, MsgAttachmentParser> by lazy {
        ConcurrentHashMap<String, MsgAttachmentParser>()
    }

    /**
     * 根据类型解析对应的消息附件
     * @param msgEntity Hermes 内部消息主体
     */
    fun parseAttachment(msgEntity: HMessageEntity): MsgAttachment? {
        var attachment: MsgAttachment? = null

        // Type 0 returns at once; the else branch below would also give null for it.
        if (msgEntity.type == 0) {
            return null
        }

        // 解析消息内容
        val content = msgEntity.content
        attachment = when (msgEntity.type) {
            1 -> ImageAttachment(content)
            2 -> AudioAttachment(content)
            3 -> VideoAttachment(content)
            4 -> LocationAttachment(content)
            100 -> {
                // Wraps the entity in HMessageInfo so custom parsers receive the whole message,
                // not just its content.
                attachment = parseWithParsers(content, HMessageInfo(msgEntity))
                attachment
            }
            else -> null
        }
        return attachment
    }

    fun parseWithParsers(content: String?, messageInfo: MessageInfo): MsgAttachment? {
        if (parsers.isEmpty()) {
            return null
        }

        // Asks each parser in turn and stops at the first non-null result; a null result means
        // that parser declines.
        for ((_, value) in parsers) {
            val parseResult = value.parse(content, messageInfo)
            if (parseResult != null) {
                return parseResult
            }
        }

        return null
    }

    fun registerParser(parser: MsgAttachmentParser) {
        val key = parser.javaClass.name
        parsers[key] = parser
    }

    fun unregisterParser(parser: MsgAttachmentParser) {
        // Removes by class name, so it drops whichever instance of that class is registered, even
        // one other than the argument.
        parsers.remove(parser.javaClass.name)
    }

}
