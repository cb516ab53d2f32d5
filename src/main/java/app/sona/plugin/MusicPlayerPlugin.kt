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
    override fun a(position: Long)

    override fun b()

    override val duration: Long

    override val status: IAudioMusicPlayer.Status

    override fun h(source: String, target: String): Boolean

    override fun i(source: String, target: String, extra: String)

    override fun pause()

    override fun setVolume(volume: Int)

    override fun stop()
}
