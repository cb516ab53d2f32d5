/*
 * Logs the result of a message sent over the IM channel under the EntMusicBoard tag.
 */
package com.zalvozo.songroom.main.board.music

import android.util.Log
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.sona.IMChannel

internal class SynchronousCallback : IMChannel.SendMessageCallback {
    override fun onFailure(code: Int, message: String?) {
        AppMethodBeat.i(51705)
        // A failure is only logged, never retried; a null message is printed as null.
        Log.d("EntMusicBoard", "synchOther: code $code  message:" + message.toString())
        AppMethodBeat.o(51705)
    }

    override fun onSuccess() {
        AppMethodBeat.i(51706)
        Log.d("EntMusicBoard", "synchOther:onSuccess")
        AppMethodBeat.o(51706)
    }
}
