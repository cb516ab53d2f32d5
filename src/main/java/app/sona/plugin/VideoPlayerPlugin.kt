/*
 * Registers a BasePlugin with no members under PluginEnum.VPLAYER, using Any for both type
 * arguments.
 */
package app.sona.plugin

import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(value = PluginEnum.VPLAYER)
interface VideoPlayerPlugin : BasePlugin<Any,Any>
