package app.sona.plugin

import app.sona.listener.PlayerEventListener
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Registered under APLAYER; exposes IAudioPlayer members and reports through PlayerEventListener.
 */
@SonaPluginAnnotation(value = PluginEnum.APLAYER)
interface AudioPlayerPlugin : BasePlugin<Any, PlayerEventListener>, IAudioPlayer {
    override fun a(position: Long)

    override fun b()

    override val currentPosition: Long

    override val duration: Long

    override val status: IAudioPlayer.Status

    override fun pause()

    override fun setVolume(volume: Int)

    override fun stop()
}
