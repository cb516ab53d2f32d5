/*
 * Declares the Sona plugin registered under PluginEnum.AMIX, a BasePlugin typed with
 * VoiceMixListener that adds a setListener taking an optional VoiceMixEffect.
 */
package app.sona.plugin

import app.sona.listener.VoiceMixListener
import app.voice.VoiceMixEffect
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(value = PluginEnum.AMIX)
interface AudioMixerPlugin : BasePlugin<Any, VoiceMixListener> {
    fun setListener(effect: VoiceMixEffect?)
}
