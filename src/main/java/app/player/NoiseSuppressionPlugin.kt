/*
 * Registers as the TF_NOISE_SUPPRESSION plugin. The room driver passed in is not stored, and the
 * message handler takes no action for any message type, so the plugin keeps no state beyond its
 * type.
 */
package app.player

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum
import app.sona.plugin.NoiseSuppressionPlugin as INoiseSuppressionPlugin
import app.user3.RoomDriver

/**
 * app - app.player.NoiseSuppressionPlugin
 * Sona降噪插件实现
 *
 */
class NoiseSuppressionPlugin(roomDriver: RoomDriver) : BasePlugin(),
    INoiseSuppressionPlugin {
    init {
        AppMethodBeat.i(153503)
        AppMethodBeat.o(153503)
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.TF_NOISE_SUPPRESSION
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(153497)
        // Null message types are skipped before the when is reached.
        if (msgType != null) {
            when (msgType.ordinal) {
            }
        }
        AppMethodBeat.o(153497)
    }
}
