/*
 * Declares the Sona plugin registered under PluginEnum.APLAYER, combining BasePlugin typed with
 * PlayerEventListener and IAudioPlayer. It only redeclares IAudioPlayer's seek, pause, resume,
 * stop, volume, position, duration and status members.
 */
package app.sona.plugin

import app.sona.listener.PlayerEventListener
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(value = PluginEnum.APLAYER)
interface AudioPlayerPlugin : BasePlugin<Any, PlayerEventListener>, IAudioPlayer {
    override fun seekTo(position: Long)

    override fun resume()

    override fun getCurrentPosition(): Long

    override fun getDuration(): Long

    override fun getStatus(): IAudioPlayer.Status

    override fun pause()

    override fun setVolume(volume: Int)

    override fun stop()
}
