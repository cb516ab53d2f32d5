/*
 * Releases the audio mixer by calling IAudioMixer.unInit between AppMethodBeat markers.
 */
package app.videochat2

import com.app.audio.IAudioMixer
import com.bx.soraka.trace.core.AppMethodBeat

internal class AudioMixerHolder {
    fun releaseAudioMixer() {
        AppMethodBeat.i(94382);
        IAudioMixer.unInit();
        AppMethodBeat.o(94382);
    }
}
