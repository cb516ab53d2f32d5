/*
 * Returns a new empty fastjson object on every invoke, with the trace marks around it.
 */
package com.zalvozo.songroom.main.board.music

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat

internal object EntMusicLeadSingerJsProvider : Function0<JSONObject> {
    override fun invoke(): JSONObject {
        AppMethodBeat.i(51611)
        return JSONObject()
            .also { AppMethodBeat.o(51611) }
    }

    init {
        AppMethodBeat.i(51612)
        AppMethodBeat.o(51612)
    }
}
