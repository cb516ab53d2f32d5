/*
 * Mixes background music into a source buffer in place through IAudioMixerInstance. init
 * configures the mixer, sets the BGM volume and enables mixing. mixBuffer then runs process2 on
 * the source and BGM arrays with effects and sound touch off, and copies the result over the
 * source. release disables and uninitializes. The BufferListener callback does nothing, so mixing
 * happens only through mixBuffer calls.
 */
package audio

import app.audio2.AudioMixBuffer
import app.audio2.AudioMixBufferV2
import app.audio2.BufferListener
import app.voice.VoiceMixEffect
import com.app.audio.IAudioMixerInstance
import com.bx.soraka.trace.core.AppMethodBeat

class BgmAudioMixer : BufferListener {

    private var enabled: Boolean = false

    fun init(sampleRate: Int, samples: Int, playVolume: Int?) {
        AppMethodBeat.i(144536);
        // A null volume falls back to 30.
        val volume = playVolume ?: 30
        enabled = true
        IAudioMixerInstance.init(
            2,
            2,
            2,
            sampleRate,
            samples,
            2
        )
        IAudioMixerInstance.setBgmVolume(volume)
        AppMethodBeat.o(144536);

    }

    fun release() {
        AppMethodBeat.i(144539);
        enabled = false
        IAudioMixerInstance.unInit()
        AppMethodBeat.o(144539);
    }

    override fun onBufferMixed(effect: VoiceMixEffect?, audioMixBuffer: AudioMixBuffer?) {}

    fun mixBuffer(audioMixBufferV2: AudioMixBufferV2?) {
        AppMethodBeat.i(144542);
        if (!enabled) {
            AppMethodBeat.o(144542);
            return
        }
        if (audioMixBufferV2 == null) {
            AppMethodBeat.o(144542);
            return
        }
        IAudioMixerInstance.enableAudioEffect(false)
        IAudioMixerInstance.enableSoundTouch(false)
        // The length of bufferSource sizes all three work arrays, which are allocated fresh on
        // each call. For example, a 1764-byte source gives three 1764-byte arrays.
        val length = audioMixBufferV2.bufferSource.size
        val bufferReverbCreated = ByteArray(length)
        val bufferResult = ByteArray(length)
        val bufferReverb = ByteArray(length)
        IAudioMixerInstance.process2(
            audioMixBufferV2.bufferSource,
            audioMixBufferV2.bufferBgm,
            bufferReverbCreated,
            bufferResult,
            bufferReverb
        )
        // Copies bufferResult, the fourth array passed to process2, back over bufferSource in
        // place.
        System.arraycopy(bufferResult, 0, audioMixBufferV2.bufferSource, 0, length)
        AppMethodBeat.o(144542);
    }

}
