/*
 * Formats a millisecond duration as HH:MM:SS with two-digit fields. Values at or below zero, or of
 * 24 hours or more, give "00:00:00".
 */
package com.zalvozo.songroom.util

import java.util.Formatter
import java.util.Locale

object TimeUtils {

    fun seconds2String(timeMs: Long): String = if (timeMs > 0 && timeMs < 24 * 3600 * 1000) {
        // Leftover milliseconds are dropped. For example, 3725000 ms is 3725 s, which gives 1
        // hour, 2 minutes and 5 seconds, or "01:02:05".
        val time = timeMs / 1000
        val ss = time % 60
        val mm = time / 60 % 60
        val hh = time / 3600
        Formatter(StringBuilder(), Locale.getDefault()).format("%02d:%02d:%02d", hh, mm, ss).toString()
    } else {
        "00:00:00"
    }
}
