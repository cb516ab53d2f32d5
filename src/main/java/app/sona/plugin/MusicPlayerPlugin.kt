package app.sona.plugin

import app.sona.listener.MediaSessionListener
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Registered under AUDIO_MUSIC_PLAYER; re-declares the IAudioMusicPlayer members so they are
 * reachable through the plugin type.
 */
@SonaPluginAnnotation(value = PluginEnum.AUDIO_MUSIC_PLAYER)
interface MusicPlayerPlugin : BasePlugin<Any, MediaSessionListener>, IAudioMusicPlayer {
    override fun seek(position: Long)

    override fun resume()

    override fun getDuration(): Long

    override fun getStatus(): IAudioMusicPlayer.Status

    override fun isMusicPreloaded(source: String, target: String): Boolean

    override fun play(source: String, target: String, extra: String)

    /** Plays a loaded song at the given definition; false when it does not start. */
    fun play(musicId: String?, definition: String): Boolean

    override fun pause()

    override fun setVolume(volume: Int)

    override fun stop()

    /** Applies a track type set with setType to the song playing now (the room's original/accompaniment switch). */
    fun refresh()

    /** Whether the next song starts from its beginning (the song room sets it before play). */
    var playFromStart: Boolean
}
