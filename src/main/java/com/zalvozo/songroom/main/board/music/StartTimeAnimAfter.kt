/*
 * Suspends for ds milliseconds, then sends the start-time animation message on the element; ts and
 * attachment are not read.
 */
package com.zalvozo.songroom.main.board.music

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import kotlinx.coroutines.delay

internal suspend fun EntMusicLeadSingerElement.startTimeAnimAfter(
    ds: Long,
    ts: Int,
    attachment: SyncSongAttachment
) {
    AppMethodBeat.i(51638)
    delay(ds)
    dispatchMessage("MSG_VICE_START_TIME_ANIM")
    AppMethodBeat.o(51638)
}
