/*
 * Adapts the room's audio-engine music player to the Sona music-player plugin interface and
 * reports itself as the AUDIO_MUSIC_PLAYER plugin. Each control or query looks the player up
 * through roomDriver on every call. It checks that the room has an AUDIO component, takes that
 * component's audioMusicPlayer, and acts only when both exist; otherwise it does nothing or
 * returns a default of false, 0 or IDLE. Player events reach a MediaSessionListener through
 * CallbackForwarder, which attach or bindObserver installs, while setCallback is refused. The last
 * track type is kept so refresh can send it to the player again.
 */
package app.player

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.entity.PluginEnum
import app.audio2.AudioPlayListener
import app.sona.plugin.MusicPlayerPlugin as IMusicPlayerPlugin
import app.user3.RoomDriver
import app.sona.listener.ListenerAttachable
import app.sona.listener.MediaSessionListener

/**
 * app - app.player.MusicPlayerPlugin
 * Sona音乐播放插件实现
 *
 */
class MusicPlayerPlugin(val roomDriver: RoomDriver) : BasePlugin(),
    IMusicPlayerPlugin {

    /**
     * Relays each of the player's load and playback events to the wrapped MediaSessionListener
     * with its arguments unchanged. With a null observer every event is dropped, because each
     * relay uses a safe call. Each override brackets the relay with AppMethodBeat.i and o calls
     * that share one id.
     */
    private class CallbackForwarder(private val observer: MediaSessionListener?) :
        AudioPlayListener {

        override fun onLoadComplete(musicId: String) {
            AppMethodBeat.i(151607)
            observer?.onLoadComplete(musicId)
            AppMethodBeat.o(151607)
        }

        /**
         * Error codes pass through exactly as the player reports them, with no mapping or
         * filtering.
         */
        override fun onLoadError(musicId: String, errorCode: Int) {
            AppMethodBeat.i(151610)
            observer?.onLoadError(musicId, errorCode)
            AppMethodBeat.o(151610)
        }

        override fun onLoadProgress(musicId: String, progress: Float) {
            AppMethodBeat.i(151612)
            observer?.onLoadProgress(musicId, progress)
            AppMethodBeat.o(151612)
        }

        override fun onLoadStart(musicId: String) {
            AppMethodBeat.i(151606)
            observer?.onLoadStart(musicId)
            AppMethodBeat.o(151606)
        }

        override fun onPause() {
            AppMethodBeat.i(151614)
            observer?.onPause()
            AppMethodBeat.o(151614)
        }

        override fun onPlayComplete() {
            AppMethodBeat.i(151622)
            observer?.onPlayComplete()
            AppMethodBeat.o(151622)
        }

        override fun onPlayError(errorCode: Int) {
            AppMethodBeat.i(151621)
            observer?.onPlayError(errorCode)
            AppMethodBeat.o(151621)
        }

        /**
         * The position is forwarded as the player's own Long value, with no conversion here.
         */
        override fun onPlayProgress(position: Long) {
            AppMethodBeat.i(151623)
            observer?.onPlayProgress(position)
            AppMethodBeat.o(151623)
        }

        override fun onPlayStart() {
            AppMethodBeat.i(151613)
            observer?.onPlayStart()
            AppMethodBeat.o(151613)
        }

        override fun onPlayStop() {
            AppMethodBeat.i(151618)
            observer?.onPlayStop()
            AppMethodBeat.o(151618)
        }

        override fun onResume() {
            AppMethodBeat.i(151615)
            observer?.onResume()
            AppMethodBeat.o(151615)
        }
    }

    /**
     * Does no work beyond the paired trace markers. The player is looked up on each call, so the
     * plugin can be constructed before any audio component exists.
     */
    init {
        AppMethodBeat.i(151672)
        AppMethodBeat.o(151672)
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.AUDIO_MUSIC_PLAYER
    }

    /**
     * The observer must be a MediaSessionListener or null. Any other ListenerAttachable makes the
     * cast throw ClassCastException before anything is bound.
     */
    override fun attach(observer: ListenerAttachable?) {
        AppMethodBeat.i(151655)
        bindObserver(observer as MediaSessionListener?)
        AppMethodBeat.o(151655)
    }

    /**
     * Returns the player's own result, or false when the room has no AUDIO component or the
     * component has no music player. A false result therefore does not show whether the player
     * refused or was absent.
     */
    override fun enableLoopback(enable: Boolean): Boolean {
        AppMethodBeat.i(151661)
        var success = false
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            if (audioMusicPlayer != null) {
                success = audioMusicPlayer.enableLoopback(enable)
            }
        }
        AppMethodBeat.o(151661)
        return success
    }

    /** The track type last set; refresh() hands it to the player again. */
    private var trackType: Int? = null

    /**
     * Does nothing until setType has run once. For example, setType(2) while no audio component
     * exists stores 2, and a later refresh() sends 2 to the player.
     */
    override fun refresh() {
        trackType?.let { setType(it) }
    }

    /** Plays a song the player has already loaded (no play token); false when it is not loaded. */
    override fun play(musicId: String?, definition: String): Boolean {
        // A null id returns false at once. isMusicPreloaded also yields false without an AUDIO
        // component or player. Example: musicId "a" with definition "hq" not loaded returns false,
        // and the three-argument play is never called.
        if (musicId == null || !isMusicPreloaded(musicId, definition)) {
            return false
        }
        play(musicId, "", definition)
        return true
    }

    /**
     * The type is stored before the component check, so it is kept even when no player exists yet
     * and refresh can apply it later.
     */
    override fun setType(type: Int) {
        trackType = type
        AppMethodBeat.i(151660)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.setType(type)
        }
        AppMethodBeat.o(151660)
    }

    /**
     * A false result covers three cases: a missing AUDIO component, a missing player, or a song
     * the player has not loaded at that bitrate definition.
     */
    override fun isMusicPreloaded(musicId: String, bitrateDefinition: String): Boolean {
        AppMethodBeat.i(151631)
        var success = false
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            if (audioMusicPlayer != null) {
                success = audioMusicPlayer.isMusicPreloaded(musicId, bitrateDefinition)
            }
        }
        AppMethodBeat.o(151631)
        return success
    }

    /** The engine's player starts every song at its beginning, so the flag only records the wish. */
    override var playFromStart: Boolean = true

    /**
     * Without an AUDIO component or music player this silently does nothing, and the caller gets
     * no signal, unlike with the two-argument play.
     */
    override fun play(musicId: String, playToken: String, bitrateDefinition: String) {
        AppMethodBeat.i(151634)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.play(musicId, playToken, bitrateDefinition)
        }
        AppMethodBeat.o(151634)
    }

    override fun resume() {
        AppMethodBeat.i(151636)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.resume()
        }
        AppMethodBeat.o(151636)
    }

    override fun pause() {
        AppMethodBeat.i(151637)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.pause()
        }
        AppMethodBeat.o(151637)
    }

    override fun stop() {
        AppMethodBeat.i(151638)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.stop()
        }
        AppMethodBeat.o(151638)
    }

    /**
     * The position goes to the player unchanged; nothing here checks it against getDuration.
     */
    override fun seek(position: Long) {
        AppMethodBeat.i(151641)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.seek(position)
        }
        AppMethodBeat.o(151641)
    }

    /**
     * The volume is forwarded unchanged, with no clamping or range check in this class.
     */
    override fun setVolume(volume: Int) {
        AppMethodBeat.i(151643)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.setVolume(volume)
        }
        AppMethodBeat.o(151643)
    }

    /**
     * Returns 0 when no player is reachable, so 0 cannot tell an absent player from a zero-length
     * track.
     */
    override fun getDuration(): Long {
        AppMethodBeat.i(151645)
        var duration = 0L
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            if (audioMusicPlayer != null) {
                duration = audioMusicPlayer.duration
            }
        }
        AppMethodBeat.o(151645)
        return duration
    }

    /**
     * Falls back to IDLE both when no player is reachable and when the player reports a null
     * status.
     */
    override fun getStatus(): IAudioMusicPlayer.Status {
        AppMethodBeat.i(151648)
        var status: IAudioMusicPlayer.Status = IAudioMusicPlayer.Status.IDLE
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            if (audioMusicPlayer != null) {
                status = audioMusicPlayer.status ?: IAudioMusicPlayer.Status.IDLE
            }
        }
        AppMethodBeat.o(151648)
        return status
    }

    /**
     * Always throws. Register observers through attach (the event handler) or bindObserver instead.
     */
    override fun setCallback(callback: AudioPlayListener?) {
        AppMethodBeat.i(151650)
        // AppMethodBeat.o runs before the throw, so the trace pair for this method is still
        // closed.
        val illegalStateException = IllegalStateException("不支持此接口")
        AppMethodBeat.o(151650)
        throw illegalStateException
    }

    /**
     * Each call wraps the observer in a new CallbackForwarder and hands it to the player. Without
     * an AUDIO component or player the observer is not registered, and refresh does not rebind it,
     * so call this once the player exists.
     */
    fun bindObserver(observer: MediaSessionListener?) {
        AppMethodBeat.i(151653)
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            val audioComponent: AudioComponent? = roomDriver.getAudioComponent()
            val audioMusicPlayer: IAudioMusicPlayer? = audioComponent?.audioMusicPlayer
            audioMusicPlayer?.setCallback(CallbackForwarder(observer))
        }
        AppMethodBeat.o(151653)
    }

    /**
     * Component messages are ignored; player events reach observers through the forwarder instead.
     */
    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
    }
}
