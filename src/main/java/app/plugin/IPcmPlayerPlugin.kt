package app.plugin

import app.sona.listener.AudioDataListener
import app.sona.plugin.BasePlugin
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Registered under AUDIO_PCM_PLAYER; hands the PCM player's frames to an AudioDataListener.
 */
@SonaPluginAnnotation(value = PluginEnum.AUDIO_PCM_PLAYER)
interface IPcmPlayerPlugin : BasePlugin<Any, AudioDataListener>
