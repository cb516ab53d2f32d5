/*
 * Delivers PCM audio frames from component messages to a listener and reports itself as the
 * AUDIO_PCM_PLAYER plugin. onMessage picks out AUDIO_RECEIVE_PCM_PLAYER_FRAME messages whose
 * payload is AudioMessageData and passes the frame's data and extra to pcmSink; all other messages
 * are dropped.
 */
package app.player

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum
import app.plugin.IPcmPlayerPlugin
import app.user3.RoomDriver
import app.sona.listener.AudioDataListener
import app.message.AudioMessageData

/**
 * app - app.player.PcmPlayerPlugin
 * Sona PCM播放器插件实现
 *
 */
class PcmPlayerPlugin(roomDriver: RoomDriver) : BasePlugin(),
    IPcmPlayerPlugin {
    @JvmField
    var pcmSink: AudioDataListener? = null

    init {
        AppMethodBeat.i(153552)
        AppMethodBeat.o(153552)
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.AUDIO_PCM_PLAYER
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(153527)
        if (msgType != null) {
            when (msgType) {
                // The PCM player's frames (the code matched the ordinal 42, which names no frame
                // message of this enum).
                ComponentMessage.AUDIO_RECEIVE_PCM_PLAYER_FRAME -> {
                    // A payload of any other type, or a null one, yields null from the safe cast,
                    // and the frame is skipped without error.
                    val messageData = message as? AudioMessageData
                    if (messageData != null) {
                        pcmSink?.onAudioFrame(
                            messageData.getData(),
                            messageData.getExtra()
                        )
                    }
                }
                else -> {}
            }
        }
        AppMethodBeat.o(153527)
    }
}
