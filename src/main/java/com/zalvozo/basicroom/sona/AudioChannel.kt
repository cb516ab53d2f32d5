/*
 * Bridges the room's audio plugins to the manager's listener. setup installs handlers that forward
 * audio errors, microphone interrupts, raw frames and sound levels, applies the saved voice model
 * once the mixer reports ready, disables the speaker, creates the player manager and sends
 * onAddAudioObserver. setDown removes the handlers again. Events are dropped whenever the manager
 * has no listener.
 */
package com.zalvozo.basicroom.sona

import app.audio2.AudioMixBuffer
import app.debug.DebugLog
import app.sona.listener.SpeakerEventListener
import app.sona.listener.VoiceMixListener
import app.sona.plugin.AudioMixerPlugin
import app.sona.plugin.AudioPlayerPlugin
import app.sona.plugin.AudioPlugin
import app.stream.StreamEntity
import app.stream.SoundLevelInfoEntity as SoundLevelInfo
import app.voice.VoiceMixEffect
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.audio.AudioPlayerManager
import com.zalvozo.basicroom.audio.VoiceChangHelper

class AudioChannel(private var sonaManager: SonaManager) {

    var audioPlayerManager: AudioPlayerManager? = null

    /**
     * Plugin lookups here all go through sonaManager.sonaRoom, so a null room skips every handler
     * step silently, yet the player manager is still built and onAddAudioObserver is still sent.
     */
    fun setup() {
        AppMethodBeat.i(97957)
        sonaManager.sonaRoom?.getPlugin(AudioPlugin::class.java)?.apply {
            eventHandler = object : SpeakerEventListener {
                override fun onAudioError(code: Int) {
                    AppMethodBeat.i(97953)
                    sonaManager.mListener?.onAudioError(code)
                    AppMethodBeat.o(97953)
                }

                override fun onMicrophoneInterrupt(interrupt: Boolean) {
                    AppMethodBeat.i(97952)
                    sonaManager.mListener?.onMicrophoneInterrupt(interrupt)
                    AppMethodBeat.o(97952)
                }

                override fun onAudioFrameDetected(audioMixBuffer: AudioMixBuffer?) {
                    AppMethodBeat.i(97954)
                    sonaManager.mListener?.onAudioFrameDetected(audioMixBuffer)
                    AppMethodBeat.o(97954)
                }

                // Disconnect, reconnect and speaker silent or speaking events are ignored and
                // reach no listener.
                override fun onDisconnect() {}

                override fun onReconnect() {}

                override fun onSpeakerSilent(uid: Int, entity: StreamEntity?) {}

                override fun onSpeakerSpeaking(uid: Int, entity: StreamEntity?) {}

                override fun onSoundLevelInfo(soundLevelInfoList: MutableList<SoundLevelInfo>?) {
                    AppMethodBeat.i(97955)
                    DebugLog.debug("receive sound callback ", "data = $soundLevelInfoList")
                    sonaManager.mListener?.onSoundLevelInfo(soundLevelInfoList)
                    AppMethodBeat.o(97955)
                }
            }
        }

        sonaManager.sonaRoom?.getPlugin(AudioMixerPlugin::class.java)?.apply {
            eventHandler = object : VoiceMixListener {
                override fun onVoiceMixReady() {
                    AppMethodBeat.i(97956)
                    // With no saved voice model nothing is applied; otherwise the four settings
                    // are wrapped into one VoiceMixEffect and handed to the mixer plugin, which is
                    // looked up again from the current room at event time.
                    VoiceChangHelper.getVoiceModel()?.let { it ->
                        val voiceMixEffect = VoiceMixEffect(
                            it.getSoudTouch(),
                            it.getEqualizerStyle(),
                            it.getUserDefineEffect(),
                            it.getReverbStyle()
                        )
                        sonaManager.sonaRoom?.getPlugin(AudioMixerPlugin::class.java)?.apply {
                            setListener(voiceMixEffect)
                        }
                    }
                    AppMethodBeat.o(97956)
                }
            }
        }

        // The speaker is disabled only after both handlers are installed.
        sonaManager.sonaRoom?.getPlugin(AudioPlugin::class.java)?.disableSpeaker(null)

        audioPlayerManager = AudioPlayerManager(sonaManager)

        // Sent last, when the handlers and audioPlayerManager are already set.
        sonaManager.mListener?.onAddAudioObserver()
        AppMethodBeat.o(97957)
    }

    /**
     * Clears the handlers on three plugins, including AudioPlayerPlugin, which setup never assigns
     * here; a null room makes this a no-op.
     */
    fun setDown() {
        AppMethodBeat.i(97958)
        sonaManager.sonaRoom?.getPlugin(AudioPlugin::class.java)?.apply {
            eventHandler = null
        }

        sonaManager.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.apply {
            eventHandler = null
        }

        sonaManager.sonaRoom?.getPlugin(AudioMixerPlugin::class.java)?.apply {
            eventHandler = null
        }
        AppMethodBeat.o(97958)
    }

    fun getSonaManager(): SonaManager = sonaManager

    /**
     * Installed handlers read this property on every event, so later events go to the new
     * manager's listener, but the handlers stay on the plugins of the room they were installed on.
     */
    fun setSonaManager(sonaManager: SonaManager) {
        AppMethodBeat.i(97959)
        this.sonaManager = sonaManager
        AppMethodBeat.o(97959)
    }

    companion object {
        const val MIN_SOUND_LEVEL = 1
    }
}
