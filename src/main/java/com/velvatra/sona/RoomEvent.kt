package com.velvatra.sona

/**
 * What happens to a voice room that its observer hears of.
 */
enum class RoomEvent(val event: String) {
    USER_ENTER("USER_ENTER"),
    USER_LEAVE("USER_LEAVE"),
    USER_MISSING("USER_MISSING"),
    ROOM_CLOSE("ROOM_CLOSE")
}
