/*
 * Waits three seconds on the calling coroutine, then only logs that the plugin started.
 */
package com.zalvozo.songroom.main.board.music

import android.util.Log
import com.bx.soraka.trace.core.AppMethodBeat
import kotlinx.coroutines.delay

internal suspend fun logPluginStartAfterDelay() {
    AppMethodBeat.i(51658)
    delay(3000L)
    Log.e("dbg", "plugin start")
    AppMethodBeat.o(51658)
}
