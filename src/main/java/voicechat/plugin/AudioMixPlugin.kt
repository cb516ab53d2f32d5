/*
 * Relays audio-mix readiness to one attached listener. When onMessage receives AUDIO_MIX_BUFFER,
 * it casts the payload and calls onVoiceMixReady, which forwards to the VoiceMixListener stored by
 * attach. Every other message type is ignored. reset drops the listener, so nothing is forwarded
 * until attach runs again.
 */
package voicechat.plugin

import app.audio2.AudioMixBuffer
import app.player.BasePlugin
import app.user3.RoomDriver
import app.sona.listener.ListenerAttachable
import app.sona.listener.VoiceMixListener
import app.sona.plugin.AudioMixApi
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.plugin.entity.PluginEnum

class AudioMixPlugin(roomDriver: RoomDriver) : BasePlugin(), AudioMixApi,
    VoiceMixListener {

    private var listener: VoiceMixListener? = null

    override fun getPluginType(): PluginEnum {
        return PluginEnum.TG_AMIX
    }

    override fun reset() {
        AppMethodBeat.i(154707)
        super.reset()
        listener = null
        AppMethodBeat.o(154707)
    }

    override fun attach(listener: ListenerAttachable?) {
        // Passing null clears the listener; a non-null object that is not a VoiceMixListener makes
        // this cast throw.
        this.listener = listener as VoiceMixListener?
    }

    override fun onVoiceMixReady() {
        AppMethodBeat.i(154706)
        listener?.onVoiceMixReady()
        AppMethodBeat.o(154706)
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(154691)
        msgType?.apply {
            when (this) {
                // A null payload, or one of another type, throws at the cast below, so the
                // listener is told only after a real buffer arrives.
                ComponentMessage.AUDIO_MIX_BUFFER -> {
                    // The payload is only checked to be a mix buffer
                    message as AudioMixBuffer
                    onVoiceMixReady()
                }
                else -> {}
            }
        }
        AppMethodBeat.o(154691)
    }

    init {
        AppMethodBeat.i(154711)
        AppMethodBeat.o(154711)
    }
}
