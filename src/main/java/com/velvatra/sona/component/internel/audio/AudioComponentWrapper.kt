/*
 * Base for a supplier's audio component that runs the shared start-up and shares the wrapped
 * component's state. assembling checks the stream settings and the supplier's room id, calls
 * initialize and then enterRoom, and turns the result into AUDIO_INIT_SUCCESS or AUDIO_INIT_FAIL.
 * The message and value methods forward to target, so the supplier component and the component it
 * wraps see the same room values and messages.
 */
package com.velvatra.sona.component.internel.audio

import app.audio2.BufferListener
import audio.AudioMixer
import callback.ViewCallback
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.report.ReportSender
import com.velvatra.sona.report.SonaReportEvent
import config.ConnectionConfig
import observable.ComponentObservable

/**
 * A stream supplier's audio component. Room values and messages go through the component it
 * wraps; assembling sets the supplier's engine up and enters the supplier's room for this room.
 */
abstract class AudioComponentWrapper(private val target: AudioComponent) : AudioComponent() {

    /**
     * True from the start of assembling until unAssembling; enterRoom's callback checks it so that
     * a result arriving after unAssembling is dropped.
     */
    private var assembled = false

    /** True while the room's streams are to be played. */
    var isPullEnabled = false

    private val mixer = AudioMixer()

    override val audioMixer: BufferListener?
        get() = mixer

    /** The supplier's room id for this room. */
    fun getRoomId(): String? {
        val streamConfig = acquire(ConnectionConfig::class.java)?.streamConfig ?: return null
        // The map is keyed by supplier name: with supplier "ZEGO" and the map {"ZEGO": "r1"}, the
        // result is "r1"; it is null when the map is missing or has no entry for the supplier.
        return streamConfig.streamRoomId?.get(streamConfig.supplier)
    }

    override fun assembling() {
        assembled = true
        val streamConfig = acquire(ConnectionConfig::class.java)?.streamConfig
        val roomId = getRoomId()
        // Short-circuit order: initialize runs only once the settings and the room id are present,
        // and any of the three failing stops before enterRoom.
        if (streamConfig == null || roomId.isNullOrEmpty() || !initialize()) {
            SonaReportEvent.Builder().apply {
                code(-11001)
                message("音频初始化失败")
                level(7)
            }.build().let { ReportSender.report(it) }
            dispatchMessage(ComponentMessage.AUDIO_INIT_FAIL, "音频初始化失败")
            return
        }
        enterRoom(roomId, streamConfig, object : ViewCallback {
            override fun onSuccess() {
                if (assembled) dispatchMessage(ComponentMessage.AUDIO_INIT_SUCCESS, null)
            }

            override fun onError(code: Int, message: String?) {
                if (assembled) {
                    dispatchMessage(ComponentMessage.AUDIO_INIT_FAIL, message)
                    // On error both messages go out: first the failure with the supplier's
                    // message, then the error code.
                    dispatchMessage(ComponentMessage.ERROR_MSG, code)
                }
            }
        })
    }

    override fun unAssembling() {
        assembled = false
    }

    override fun dispatchMessage(message: ComponentMessage, data: Any?) {
        target.dispatchMessage(message, data)
    }

    override fun clear() {
        target.clear()
    }

    override fun <T> remove(clazz: Class<T>?) {
        target.remove(clazz)
    }

    override fun <T> observe(clazz: Class<T>?): ComponentObservable<T>? = target.observe(clazz)

    override fun provide(instance: Any) {
        target.provide(instance)
    }

    override fun <T> acquire(clazz: Class<T>?): T? = target.acquire(clazz)
}
