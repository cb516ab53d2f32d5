/*
 * After one second, seeks the plugin to process + 1000 (5000 gives 6000), and clears seekTo even
 * when plugin is null.
 */
package com.zalvozo.songroom.main.board.music

import com.bx.soraka.trace.core.AppMethodBeat
import kotlinx.coroutines.delay

internal suspend fun EntMusicLeadSingerElement.resetSeekAfter(process: Long) {
    AppMethodBeat.i(51652)
    delay(1000L)
    plugin?.seek(1000 + process)
    seekTo = null
    AppMethodBeat.o(51652)
}
