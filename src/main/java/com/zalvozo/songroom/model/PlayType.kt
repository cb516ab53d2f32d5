package com.zalvozo.songroom.model

/**
 * A room template's play type (TemplateConfigVO.playType); an unknown number is read as FUN.
 */
enum class PlayType(val type: Int) {
    RADIO(1),
    FUN(2),
    BLIND_DATE(3),
    PERSONAL(4),
    TICK(5),
    SEND_ORDER(6);

    companion object {
        @JvmStatic
        fun templateOf(type: Int): PlayType {
            return values().firstOrNull { it.type == type } ?: FUN
        }
    }
}
