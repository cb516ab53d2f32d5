package com.zalvozo.songroom.main.board.middle

/**
 * How fast the room's message list takes in its backlog: each consume tick takes [count]
 * messages from the pool and scrolls with [pixelSpeed] (MessageScroller's speed per pixel: larger
 * is slower). The larger the backlog, the more messages a tick takes and the faster it scrolls.
 */
enum class MsgSpeedType(val count: Int, val pixelSpeed: Float) {
    LOW(1, 260f),
    MIDDLE(3, 160f),
    HIGH(6, 80f);

    companion object {
        @JvmStatic
        fun switchSpeed(poolSize: Int): MsgSpeedType = when {
            poolSize > 30 -> HIGH
            poolSize > 5 -> MIDDLE
            else -> LOW
        }
    }
}
