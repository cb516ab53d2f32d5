/*
 * Polls whether the song is preloaded: each tick warns about slow network once the count reaches
 * 15, and when the plugin reports the song preloaded it starts the lead process and disposes the
 * element's subscription.
 */
package com.zalvozo.songroom.main.board.music

import android.util.Log
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.repository.model.MusicInfoEntity

class CheckMusicLoadConsumer(
    private val musicInfo: MusicInfoEntity,
    private val element: EntMusicLeadSingerElement
) : Consumer<Long?> {

    override fun accept(aLong: Long?) {
        AppMethodBeat.i(51582)
        Log.e("Dbg", "checkMusicLoad first time")
        // A null tick throws here; from 15 on, every later tick shows the toast again.
        if (aLong!! >= 15) {
            toast("当前网络状况不佳，请耐心等待")
        }
        element.plugin?.let {
            if (it.isMusicPreloaded(
                    musicInfo.musicId,
                    musicInfo.definition ?: "audio/lo"
                )
            ) {
                Log.e("dbg", "start publish---- $aLong")
                element.startLeadProcess()
                element.subscribe?.dispose()
            }
        }
        AppMethodBeat.o(51582)
    }
}
