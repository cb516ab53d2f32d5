package com.zalvozo.basicroom.message

/**
 * The "cmd" of a room command message: seat changes (taking a seat by oneself or by the host,
 * a seat request accepted, leaving the seat by oneself or by the host) and a room info update.
 * Anything else is UNKNOWN.
 */
enum class Command(val value: String) {
    ACCEPT_SPEAK("ACCEPT_SPEAK"),
    SPEAK_BY_SELF("SPEAK_BY_SELF"),
    SPEAK_BY_HOST("SPEAK_BY_HOST"),
    SPEAK_FINISHED("SPEAK_FINISHED"),
    SPEAK_FINISHED_BY_HOST("SPEAK_FINISHED_BY_HOST"),
    UPDATE_ROOM_INFO("UPDATE_ROOM_INFO"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun commandOfValue(value: String?): Command {
            return values().firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
        }
    }
}
