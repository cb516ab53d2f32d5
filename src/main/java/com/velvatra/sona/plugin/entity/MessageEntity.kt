package com.velvatra.sona.plugin.entity

/**
 * A room message as the connect plugin hands it on: what kind it is and its content (the text,
 * or the JSON of a command or custom message).
 */
class MessageEntity(val messageType: MessageType?, val content: String?) {

    /** The kinds of room message; a basic message's value is its type number on the wire. */
    enum class MessageType(val value: Int) {
        TEXT(100), IMAGE(102), AUDIO(104), VIDEO(105), COMMAND(-1), CUSTOM(-2);

        object Role {
            /** The basic message kind with that type number, null for none. */
            @JvmStatic
            fun fromValue(value: Int): MessageType? = values().firstOrNull { it.value == value && it.value > 0 }
        }
    }
}
