/*
 * Passes audio-component messages to one attached session listener and, on a render-frame message,
 * hands a stream id and a pull-stream view to the room's KTV audio handler. SEI payloads reach the
 * listener right away on the calling thread. Render-frame work is posted through roomDriver, so
 * the id, the StreamParams lookup, startKtv and onPrepare run later and in that order. attach sets
 * the listener, and reset clears it after the base reset.
 */
package app.player

import android.view.View
import app.floatwindow.model.ToggleConfig
import app.sona.listener.AudioSessionListener
import app.sona.listener.ListenerAttachable
import app.sona.plugin.KtvPlugin
import app.stream.StreamParams
import app.user3.RoomDriver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.entity.PluginEnum

class AudioKtvPlugin(val roomDriver: RoomDriver) : BasePlugin(), KtvPlugin {

    /**
     * Last stream id from a render-frame message; it is null when that payload was not a String,
     * and the null is still passed on.
     */
    private var streamId: String? = null
    /**
     * Fetched again on every render frame; when it is null, startKtv receives a null view.
     */
    private var renderer: StreamParams? = null
    /**
     * Set by attach and cleared by reset; every use goes through ?., so no callback fires while it
     * is null.
     */
    var player: AudioSessionListener? = null

    init {
        AppMethodBeat.i(151586);
        val index = IAudioPlayer.Index.NONE
        AppMethodBeat.o(151586);
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(151574);
        if (msgType == ComponentMessage.AUDIO_SEI) {
            // The cast runs only when player is set; a payload of another type then throws
            // ClassCastException.
            this.player?.onSessionUpdate(message as ToggleConfig.Payload)
        } else if (msgType == ComponentMessage.AUDIO_VIDEO_RENDER_FRAME) {
            // Fields are written when the posted Runnable runs, not when onMessage returns;
            // message is captured by the closure.
            roomDriver.post(object : Runnable {
                override fun run() {
                    AppMethodBeat.i(151472);
                    streamId = message as? String
                    // The view comes from the model attached to this plugin, which the room keeps.
                    renderer = roomDriver.acquire(StreamParams::class.java)
                    // The view is handed over before onPrepare, so the listener is told after the
                    // KTV handler has it.
                    startKtv(streamId, renderer?.getPullStreamView())
                    player?.onPrepare()
                    AppMethodBeat.o(151472);
                }
            })
        }
        AppMethodBeat.o(151574);
    }

    override fun getPluginType(): PluginEnum? {
        return PluginEnum.AUDIO_KTV
    }

    override fun attach(listener: ListenerAttachable?) {
        // A null listener clears player; a non-null value of another type throws
        // ClassCastException.
        player = listener as AudioSessionListener?
    }

    override fun reset() {
        AppMethodBeat.i(151577);
        super.reset()
        player = null
        AppMethodBeat.o(151577);
    }

    private fun startKtv(streamId: String?, view: View?) {
        AppMethodBeat.i(151582);
        // With no audio component nothing happens, and the null-safe calls also skip a missing
        // component or KTV handler.
        if(roomDriver.hasComponent(ComponentType.AUDIO)){
            roomDriver.getAudioComponent()?.audioKTV?.onViewReady(streamId, view)
        }
        AppMethodBeat.o(151582);
    }

}
