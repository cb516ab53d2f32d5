package com.velvatra.platform.mercury.common.global

/** How a pushed message wants its MSG_ID acked: at once, in batches, or queued. */
enum class AckLevelEnum(val type: Int) {
    HIGH(1),
    MEDIUM(2),
    LOW(3),
}
