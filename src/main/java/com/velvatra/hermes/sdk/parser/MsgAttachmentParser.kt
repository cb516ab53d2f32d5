package com.velvatra.hermes.sdk.parser

import app.message.MessageInfo

import com.velvatra.imservice.attchment.MsgAttachment

import java.io.Serializable

/**
 * Description: 自定义消息解析器
 */
interface MsgAttachmentParser : Serializable {
    //解析消息附件

    fun parse(content: String?, parseMsg: MessageInfo): MsgAttachment?
}
