package com.velvatra.platform.mercury.common.global

/** Kinds of extension headers of a Mercury frame. */
enum class NextHeaderEnum(val type: Int) {
    AUTH(1),
    MSG_ID(2),
    ACK_LEVEL(3),
    CHATROOM(4),
    REQ_RESP_ID(5),
}
