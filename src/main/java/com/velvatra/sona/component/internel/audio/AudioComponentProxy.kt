/*
 * Chooses the room's stream supplier component when the proxy is assembled and hands every audio
 * call to it. assembling reads the supplier name from the connection config's stream settings.
 * Only the name "ZEGO" yields a component, which is built with this proxy as its target so its
 * messages and values go through the proxy. Any other name, or no config, leaves the wrapper null:
 * a report and AUDIO_INIT_FAIL go out, initialize answers false, each getter answers null and the
 * other calls return at once. unAssembling lets the wrapper stop and then drops it.
 */
package com.velvatra.sona.component.internel.audio

import app.audio2.AudioMarker
import app.audio2.BufferListener
import app.audio2.StreamUserInfo
import app.audio2.ViewReadyListener
import app.floatwindow.model.ToggleConfig
import callback.ViewCallback
import com.velvatra.sona.base.BindSona
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.audio.AudioComponent
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.component.internel.audio.zego.ZegoAudio
import com.velvatra.sona.data.StreamSupplierEnum
import com.velvatra.sona.data.entity.RoomInfo
import com.velvatra.sona.report.ReportSender
import com.velvatra.sona.report.SonaReportEvent
import config.ConnectionConfig

/**
 * The room's audio component: picks the stream supplier's component once in assembling and
 * forwards every call to it. Without one, every call does nothing.
 */
@BindSona
class AudioComponentProxy : AudioComponent() {

    /**
     * Set only in assembling and cleared in unAssembling; while it is null, each forwarding call
     * below does nothing.
     */
    private var wrapper: AudioComponentWrapper? = null

    override fun assembling() {
        val streamConfig = acquire(ConnectionConfig::class.java)?.streamConfig
        when (streamConfig?.supplier) {
            // Matches the raw supplier string, so "TRTC" or a null supplier falls through without
            // creating a component.
            StreamSupplierEnum.ZEGO.supplierName -> wrapper = ZegoAudio(this)
        }
        val target = wrapper
        if (target != null) {
            target.assembling()
        } else {
            // Mask 7 sets bits 1, 2 and 4, so the failure goes to logcat, the room log and the
            // remote log; type(Int) is the mask setter here, not the tag setter.
            SonaReportEvent.Builder().apply {
                code(-11001)
                message("音频配置有问题 supplier = ${streamConfig?.supplier}")
                type(7)
            }.build().let { ReportSender.report(it) }
            dispatchMessage(ComponentMessage.AUDIO_INIT_FAIL, "音频初始化失败")
        }
    }

    override fun unAssembling() {
        // The wrapper is told first so that it drops an enterRoom result still on its way; setting
        // null then makes later calls no-ops.
        wrapper?.unAssembling()
        wrapper = null
    }

    /**
     * False both when the supplier engine can't be set up and when there is no supplier component
     * at all.
     */
    override fun initialize(): Boolean = wrapper?.initialize() ?: false

    override fun enterRoom(roomId: String, config: RoomInfo.StreamConfig, callback: ViewCallback?) {
        wrapper?.enterRoom(roomId, config, callback)
    }

    override fun pullStream(callback: ViewCallback) {
        wrapper?.pullStream(callback)
    }

    override fun stopPullStream(callback: ViewCallback) {
        wrapper?.stopPullStream(callback)
    }

    override fun pullStream(streamId: String, callback: ViewCallback?) {
        wrapper?.pullStream(streamId, callback)
    }

    override fun stopPullStream(streamId: String, callback: ViewCallback?) {
        wrapper?.stopPullStream(streamId, callback)
    }

    override fun pushStream(streamId: String, callback: ViewCallback?) {
        wrapper?.pushStream(streamId, callback)
    }

    override fun stopPushStream(callback: ViewCallback) {
        wrapper?.stopPushStream(callback)
    }

    override fun silent(streamId: String, mute: Boolean, callback: ViewCallback?) {
        wrapper?.silent(streamId, mute, callback)
    }

    override fun switchMic(enabled: Boolean, callback: ViewCallback) {
        wrapper?.switchMic(enabled, callback)
    }

    override fun switchHandsfree(enabled: Boolean, callback: ViewCallback) {
        wrapper?.switchHandsfree(enabled, callback)
    }

    override fun switchListen(listen: Boolean, callback: ViewCallback?) {
        wrapper?.switchListen(listen, callback)
    }

    override fun sendMediaSideInfo(payload: ToggleConfig.Payload) {
        wrapper?.sendMediaSideInfo(payload)
    }

    override fun currentStream(): List<StreamUserInfo>? = wrapper?.currentStream()

    override val audioPlayer: IAudioPlayer?
        get() = wrapper?.audioPlayer

    override fun compareAndGet(index: IAudioPlayer.Index): IAudioPlayer? = wrapper?.compareAndGet(index)

    override val audioMusicPlayer: IAudioMusicPlayer?
        get() = wrapper?.audioMusicPlayer

    override val audioPCMPlayer: AudioMarker?
        get() = wrapper?.audioPCMPlayer

    override val audioKTV: ViewReadyListener?
        get() = wrapper?.audioKTV

    override val audioMixer: BufferListener?
        get() = wrapper?.audioMixer
}
