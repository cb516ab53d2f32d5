package com.bx.baseim.recent

/**
 * What a group session's last unread message holds for the user, with the mark shown before the
 * session's preview: nothing, an @ of the user, an @ of everyone, a new notice, a red packet.
 */
enum class TeamAtMessage(val type: Int, val desc: String) {
    NONE(0, ""),
    AT_ME(1, "[有人@我]"),
    AT_ALL(2, "[@所有人]"),
    NOTICE(3, "[群公告]"),
    RED_PACKET(4, "[红包]")
}
