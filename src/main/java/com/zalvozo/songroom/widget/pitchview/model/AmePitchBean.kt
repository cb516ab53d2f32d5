/*
 * Turns an array of scored song notes into a list of pitch models, one for each note.
 */
package com.zalvozo.songroom.widget.pitchview.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.txcopyrightedmedia.TXSongScoreNoteItem

class AmePitchBean(val allGrove: Array<TXSongScoreNoteItem>) {

    init {
        AppMethodBeat.i(76456)
        AppMethodBeat.o(76456)
    }

    /**
     * Copies each note's start time, duration and height in array order. An empty array yields an
     * empty list, and each call builds a fresh list.
     */
    fun parsePitch(): List<MusicPitch> {
        AppMethodBeat.i(76455)
        val data = mutableListOf<MusicPitch>()
        allGrove.forEach { it ->
            data.add(MusicPitch(it.startTime, it.duration, it.noteHeight))
        }
        AppMethodBeat.o(76455)
        return data
    }

}
