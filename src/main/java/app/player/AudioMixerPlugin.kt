/*
 * Bridges component messages to a voice-mix observer and hands a caller-chosen effect to the audio
 * mixer. When a MIX_BUFFER_READY message arrives, onMessage stores the buffer and notifies the
 * observer through onVoiceMixReady. During that notification the observer can call setListener to
 * mix its effect into the buffer. Once the callback returns, the buffer is cleared again.
 */
package app.player

import app.audio2.AudioMixBuffer
import app.sona.listener.ListenerAttachable
import app.sona.listener.VoiceMixListener
import app.user3.RoomDriver
import app.voice.VoiceMixEffect
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.entity.PluginEnum

/**
 * Description：语音混音器插件
 */
class AudioMixerPlugin(val roomDriver: RoomDriver) : BasePlugin(),
    app.sona.plugin.AudioMixerPlugin, VoiceMixListener {

    private var observer: VoiceMixListener? = null
    /**
     * Non-null only while onMessage is notifying the observer, so setListener has effect only when
     * called from inside onVoiceMixReady.
     */
    private var audioMixBuffer: AudioMixBuffer? = null
    /**
     * Does nothing without an audio component or outside the ready callback. Otherwise it passes
     * the effect, null included, with the current buffer to the mixer's onBufferMixed.
     */
    override fun setListener(effect: VoiceMixEffect?) {
        if (roomDriver.hasComponent(ComponentType.AUDIO)) {
            audioMixBuffer?.let {
                if (effect != null) {
                    roomDriver.getAudioComponent()?.audioMixer?.onBufferMixed(effect, it)
                } else {
                    roomDriver.getAudioComponent()?.audioMixer?.onBufferMixed(null, it)
                }
            }
        }
    }

    override fun onVoiceMixReady() {
        observer?.onVoiceMixReady()
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        when (msgType) {
            ComponentMessage.MIX_BUFFER_READY -> {
                // 缓冲区只在回调期间有效
                audioMixBuffer = message as AudioMixBuffer
                onVoiceMixReady()
                audioMixBuffer = null
            }

            else -> {

            }
        }
    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.AMIX
    }

    override fun reset() {
        super.reset()
        // Only the observer is dropped; audioMixBuffer is already null between callbacks.
        observer = null
    }

    fun setObserver(observer: VoiceMixListener?) {
        this.observer = observer
    }

    /**
     * The listener must implement VoiceMixListener, or the cast throws; null detaches the
     * observer.
     */
    override fun attach(listener: ListenerAttachable?) {
        setObserver(listener as VoiceMixListener?)
    }
}
