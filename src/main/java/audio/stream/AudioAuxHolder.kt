/*
 * Creates one ZegoAudioAux lazily on the first getAudioAux call, then returns that same cached
 * instance on every later call.
 */
package audio.stream

import com.bx.soraka.trace.core.AppMethodBeat
import com.zego.zegoavkit2.audioaux.ZegoAudioAux

internal object AudioAuxHolder {

    private var audioAux: ZegoAudioAux? = null

    fun getAudioAux(): ZegoAudioAux? {
        AppMethodBeat.i(146137)
        if (audioAux == null) {
            audioAux = ZegoAudioAux()
        }
        val result = audioAux
        AppMethodBeat.o(146137)
        return result

    }

}
