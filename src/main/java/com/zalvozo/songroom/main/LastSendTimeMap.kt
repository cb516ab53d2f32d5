/*
 * Rate-limits per uid: setLastSendTime stamps the current millis, and isFastSend reports whether
 * that stamp is within sendTimeSpace.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat

data class LastSendTimeMap(val sendTimeSpace: Long) {

    val map: MutableMap<String, Long>

    init {
        AppMethodBeat.i(37402)
        map = mutableMapOf()
        AppMethodBeat.o(37402)
    }


    fun isFastSend(uid: String): Boolean {
        AppMethodBeat.i(37401)
        val now = System.currentTimeMillis()
        val last = map[uid] ?: 0L
        // A gap equal to sendTimeSpace still counts as fast, e.g. space 1000, gap 1000 gives true.
        val result = now - last <= sendTimeSpace
        AppMethodBeat.o(37401)
        return result
    }

    fun setLastSendTime(uid: String) {
        AppMethodBeat.i(37400)
        map[uid] = System.currentTimeMillis()
        AppMethodBeat.o(37400)
    }

}
