/*
 * Declares the Sona plugin under PluginEnum.AUDIO_KTV, typed with AudioSessionListener, adding no
 * members.
 */
package app.sona.plugin

import app.sona.listener.AudioSessionListener
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(value = PluginEnum.AUDIO_KTV)
interface KtvPlugin : BasePlugin<Any, AudioSessionListener>
