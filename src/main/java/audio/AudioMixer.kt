/*
 * Applies voice effects in place to mixed buffers through IAudioMixer. init or initDefault
 * configures the mixer and sets enabled. onBufferMixed, called as a BufferListener, then pushes
 * the effect settings, runs process2 and writes one of its arrays back into the caller's buffer.
 * release clears enabled and uninitializes the mixer. Every method wraps its work in
 * AppMethodBeat.i/o calls that share one number, and early returns call o before leaving.
 */
package audio

import app.audio2.AudioMixBuffer
import app.audio2.BufferListener
import app.voice.VoiceMixEffect
import com.app.audio.IAudioMixer
import com.bx.soraka.trace.core.AppMethodBeat

class AudioMixer : BufferListener {

    /**
     * Gates onBufferMixed. It is false before any init and after release, so callbacks at those
     * times return without touching IAudioMixer.
     */
    private var enabled: Boolean = false

    /**
     * Matches init(44100, 441), since the other arguments are the same fixed values init passes.
     */
    fun initDefault() {
        AppMethodBeat.i(144518);
        enabled = true
        IAudioMixer.init(
            2,
            2,
            2,
            44100,
            441,
            2
        )
        AppMethodBeat.o(144518);
    }

    fun init(sampleRate: Int, samples: Int) {
        AppMethodBeat.i(144520);
        enabled = true
        IAudioMixer.init(
            2,
            2,
            2,
            sampleRate,
            samples,
            2
        )
        AppMethodBeat.o(144520);
    }

    fun release() {
        AppMethodBeat.i(144521);
        enabled = false
        IAudioMixer.unInit()
        AppMethodBeat.o(144521);
    }

    override fun onBufferMixed(effect: VoiceMixEffect?, audioMixBuffer: AudioMixBuffer?) {
        AppMethodBeat.i(144527);
        if (!enabled) {
            AppMethodBeat.o(144527);
            return
        }
        // A missing buffer or effect turns audio effect and sound touch off in IAudioMixer and
        // leaves the buffer unchanged, so settings from an earlier call are not left switched on.
        if (audioMixBuffer == null || effect == null) {
            IAudioMixer.enableAudioEffect(false)
            IAudioMixer.enableSoundTouch(false)
            AppMethodBeat.o(144527);
            return
        }
        IAudioMixer.enableAudioEffect(true)
        IAudioMixer.enableSoundTouch(true)
        IAudioMixer.setSoundTouch(effect.sound)
        IAudioMixer.setReverbEffect(effect.reverb)
        IAudioMixer.setUserDefinedEffect(effect.effect)
        IAudioMixer.setEqualizerEffect(effect.equalizer)
        // Four fresh arrays of the input's size are allocated on every call and passed to process2
        // with the input.
        val length = audioMixBuffer.buffer.size
        val bufferSource = ByteArray(length)
        val bufferReverbCreated = ByteArray(length)
        val bufferReverb = ByteArray(length)
        val bufferExtra = ByteArray(length)
        IAudioMixer.process2(
            audioMixBuffer.buffer,
            bufferSource,
            bufferReverbCreated,
            bufferReverb,
            bufferExtra
        )
        // Only bufferReverb, the fourth array given to process2, is copied back, overwriting the
        // caller's buffer in place. For example, a 1764-byte buffer has all 1764 bytes replaced.
        System.arraycopy(bufferReverb, 0, audioMixBuffer.buffer, 0, length)
        AppMethodBeat.o(144527);
    }


}
