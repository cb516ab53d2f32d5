package com.velvatra.sona.plugin.internal

import com.alibaba.fastjson.JSONObject
import java.io.File

/**
 * A message to send into the room through the connect plugin: its type number (100 text, 101
 * custom, 102 image, 104 audio, 105 video), its label (the text), its content, and for media the
 * file to upload first.
 */
class ConnectMessage(
    val messageType: Int,
    val label: String?,
    val content: String?,
    val file: File
) {
    object MessageFactory {
        /** A custom message carrying a room attachment's JSON. */
        @JvmStatic
        fun fromJson(json: JSONObject?): ConnectMessage = ConnectMessage(101, null, json?.toJSONString(), File(""))
    }
}
