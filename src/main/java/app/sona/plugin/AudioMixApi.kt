package app.sona.plugin

import app.sona.listener.VoiceMixListener
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Registered under TG_AMIX; tells a VoiceMixListener when a mixed buffer is ready.
 */
@SonaPluginAnnotation(value = PluginEnum.TG_AMIX)
interface AudioMixApi : BasePlugin<Any, VoiceMixListener>
