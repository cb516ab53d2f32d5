/*
 * Picks a supplier-specific video chat implementation when assembled and forwards every video chat
 * call to it. assembling reads the stream supplier from the ConnectionConfig it acquires and
 * creates a wrapper only for the ZEGO supplier name. It passes itself as the wrapper's target, so
 * the wrapper's messages and data lookups go back through this proxy. Until a wrapper exists,
 * every forwarded call does nothing and the two Boolean calls return false.
 */
package com.velvatra.sona.component.internel.sonavideochat

import android.view.View

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.base.BindSona
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.internel.sonavideochat.zego.ZegoVideoChat
import com.velvatra.sona.component.videochat.VideoChatComponent
import com.velvatra.sona.data.StreamSupplierEnum
import com.velvatra.sona.report.SonaReportEvent

import callback.ViewCallback

import com.velvatra.sona.report.ReportSender

import config.ConnectionConfig

@BindSona
class VideoChatComponentProxy : VideoChatComponent() {

    /**
     * Set only by assembling. It stays null when the config or its stream config is missing, or
     * when the supplier name is not the ZEGO one.
     */
    private var wrapper: VideoChatComponentWrapper? = null

    override fun assembling() {
        AppMethodBeat.i(94125)
        val connectionConfig = acquire(ConnectionConfig::class.java)
        val streamConfig = connectionConfig?.streamConfig
        if (streamConfig != null) {
            val supplierName = streamConfig.supplier
            // Any other supplier name leaves wrapper null and falls into the failure branch below.
            when (supplierName) {
                StreamSupplierEnum.ZEGO.supplierName -> wrapper = ZegoVideoChat(this)
            }
        }
        if (wrapper != null) {
            wrapper?.assembling()
        } else {
            // -23001 音视频聊天频配置有问题
            SonaReportEvent.Builder().apply {
                code(-23001)
                message("音视频聊天频配置有问题")
                type(7)
            }.build().let { ReportSender.report(it) }
            dispatchMessage(
                ComponentMessage.VIDEO_CHAT_INIT_FAIL,
                "音视频聊天初始化失败"
            )
        }
        AppMethodBeat.o(94125)
    }


    override fun pullStream(callback: ViewCallback?) {
        AppMethodBeat.i(94128)
        // As in every forwarding method here, a null wrapper makes this a silent no-op, so this
        // call never invokes the callback.
        wrapper?.pullStream(callback)
        AppMethodBeat.o(94128)
    }

    override fun pushStream(streamId: String, callback: ViewCallback?) {
        AppMethodBeat.i(94132)
        wrapper?.pushStream(streamId, callback)
        AppMethodBeat.o(94132)
    }

    override fun silent(userId: String, silence: Boolean, callback: ViewCallback?) {
        AppMethodBeat.i(94133)
        wrapper?.silent(userId, silence, callback)
        AppMethodBeat.o(94133)
    }

    override fun stopPullStream(callback: ViewCallback?) {
        AppMethodBeat.i(94134)
        wrapper?.stopPullStream(callback)
        AppMethodBeat.o(94134)
    }


    override fun stopPushStream(callback: ViewCallback?) {
        AppMethodBeat.i(94137)
        wrapper?.stopPushStream(callback)
        AppMethodBeat.o(94137)
    }

    override fun enableSpeaker(speaker: Boolean): Boolean {
        AppMethodBeat.i(94140)
        // The elvis fallback gives false both when no wrapper exists and when the wrapper itself
        // returns false, so callers cannot tell the two apart.
        val invoke = wrapper?.enableSpeaker(speaker) ?: false
        AppMethodBeat.o(94140)
        return invoke
    }

    override fun switchCamera(front: Boolean): Boolean {
        AppMethodBeat.i(94141)
        val invoke = wrapper?.switchCamera(front) ?: false
        AppMethodBeat.o(94141)
        return invoke
    }


    override fun setupUserView(userId: String, userName: String, view: View) {
        AppMethodBeat.i(94142)
        wrapper?.setupUserView(userId, userName, view)
        AppMethodBeat.o(94142)
    }

    override fun updateUserView(userId: String, userName: String, view: View) {
        AppMethodBeat.i(94144)
        wrapper?.updateUserView(userId, userName, view)
        AppMethodBeat.o(94144)
    }

    override fun changeView(view: View, targetView: View, callback: ViewCallback?) {
        AppMethodBeat.i(94147)
        wrapper?.changeView(view, targetView, callback)
        AppMethodBeat.o(94147)
    }

    override fun changeUserView(userId: String, targetView: View, callback: ViewCallback?) {
        AppMethodBeat.i(94148)
        wrapper?.changeUserView(userId, targetView, callback)
        AppMethodBeat.o(94148)
    }

    override fun switchMic(on: Boolean, callback: ViewCallback?) {
        AppMethodBeat.i(94149)
        wrapper?.switchMic(on, callback)
        AppMethodBeat.o(94149)
    }

    override fun unAssembling() {
        AppMethodBeat.i(94152)
        // Only tells the wrapper to tear down; the wrapper reference itself is kept.
        wrapper?.unAssembling()
        AppMethodBeat.o(94152)
    }

    override fun switchSound(sound: Boolean, callback: ViewCallback?) {
        AppMethodBeat.i(94139)
        wrapper?.switchSound(sound, callback)
        AppMethodBeat.o(94139)
    }

}
