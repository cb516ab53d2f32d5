/*
 * Wraps one IAudioResampleInstance that converts byte buffers between a source and a destination
 * sample rate. start builds and initializes a new instance and enables resampling. resample
 * delegates to it only while enabled, and stop disables and uninitializes it. updateRates releases
 * the current instance and calls start again when either rate differs from the last recorded pair,
 * which also re-enables resampling after stop.
 */
package audio

import com.app.audio.IAudioResampleInstance
import com.bx.soraka.trace.core.AppMethodBeat

class AudioResampler {

    private var enabled: Boolean = false

    /**
     * Only updateRates writes these; start leaves them unchanged, so comparisons use the last
     * updateRates values, which are 0 before any call.
     */
    private var srcSampleRate: Int = 0
    private var destSampleRate: Int = 0

    private var resampler: IAudioResampleInstance? = null

    fun start(srcSampleRate: Int, destSampleRate: Int) {
        AppMethodBeat.i(144475);
        this.enabled = true
        this.resampler = IAudioResampleInstance()
        resampler?.apply {
            init(2, srcSampleRate, 2, destSampleRate)
        }
        AppMethodBeat.o(144475);
    }

    fun updateRates(newSrcSampleRate: Int, newDestSampleRate: Int) {
        AppMethodBeat.i(144479);
        if (newSrcSampleRate != srcSampleRate || newDestSampleRate != destSampleRate) {
            srcSampleRate = newSrcSampleRate
            destSampleRate = newDestSampleRate
            resampler?.release()
            start(newSrcSampleRate, newDestSampleRate)
        }
        AppMethodBeat.o(144479);
    }

    /**
     * Returns null while disabled, and also when no instance has been created.
     */
    fun resample(srcByteArray: ByteArray): ByteArray? {
        AppMethodBeat.i(144486);
        if (!enabled) {
            AppMethodBeat.o(144486);
            return null
        }
        val ret = resampler?.resample(srcByteArray)
        AppMethodBeat.o(144486);
        return ret
    }

    fun stop() {
        AppMethodBeat.i(144483);
        enabled = false
        resampler?.uninit()
        AppMethodBeat.o(144483);
    }
}
