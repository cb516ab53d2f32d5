/*
 * Registers a BasePlugin with no members under PluginEnum.TF_NOISE_SUPPRESSION, using Any for both
 * type arguments.
 */
package app.sona.plugin

import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(value = PluginEnum.TF_NOISE_SUPPRESSION)
interface NoiseSuppressionPlugin : BasePlugin<Any,Any>
