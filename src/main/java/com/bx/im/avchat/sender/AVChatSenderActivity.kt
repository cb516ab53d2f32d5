/*
 * Runs the outgoing side of an audio or video call. On creation it marks the session as one this
 * side started. It then reuses the controller kept in EventHolder.listener, or replaces it with a
 * new AvChatController. While the call is not yet connected it plays the ringing tone, shows the
 * waiting view and dials once. It closes itself on AVChatEvent codes 1, 8, 9 and 10, and on any
 * CallStopEvent from EventBus.
 */
package com.bx.im.avchat.sender

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.call.AvChatController
import app.call.StatusHolder
import app.avchat.AVChatEvent
import app.avchat.EventHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.im.SoundPlayer
import com.bx.im.avchat.base.AVChatBaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.im.convert2.ChatState as AVChatProfile
import res.R
import avchat.signal.CallStopEvent
import org.greenrobot.eventbus.EventBus

/**
 * 音视频通话发起页
 */

@Route(path = "/message/avchatSender")
class AVChatSenderActivity : AVChatBaseActivity<AvChatController>() {

    companion object {

        /**
         * 启动音视频通话发起页，不传递呼叫信息
         */
        @JvmStatic
        fun start(activity: Activity) {
            // No extras are added; AVChatOperateHelper uses this entry only when a call of the
            // same type is already in session.
            val intent = Intent(activity, AVChatSenderActivity::class.java)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithCallInfo(
            activity: Activity,
            chatType: Int,
            nameTo: String?,
            avatarTo: String?,
            sessionId: String?
        ) {
            // Callers pass AVChatType.value as chatType, together with the callee's nickname,
            // avatar and session id.
            val intent = Intent(activity, AVChatSenderActivity::class.java)
            intent.putExtra("extra:chatType", chatType)
            intent.putExtra("extra:nameTo", nameTo)
            intent.putExtra("extra:avatarTo", avatarTo)
            intent.putExtra("extra:sessionId", sessionId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AVChatOperateHelper.doOperateAVChat reads this flag to reopen this sender screen instead
        // of the receiver screen when the user taps a call of the same type again.
        AVChatProfile.getInstance().isAllowed = true
    }

    override fun createViewModel() {
        val eventHolder = EventHolder
        val listener = eventHolder.listener
        // Reusing the registered controller lets a reopened screen attach to the call already
        // running. A listener of any other type is released and cleared first, so only one
        // controller is registered in EventHolder.
        if (listener is AvChatController) {
            viewModel = listener
        } else {
            if (listener != null) {
                listener.releaseResource()
                eventHolder.listener = null
            }
            viewModel = AvChatController(application)
            eventHolder.listener = viewModel
        }
    }

    /**
     * 初始化ViewModel 以及默认通话状态
     */
    override fun initViewModel() {
        // When the screen is already finishing, the controller is released only if no call is
        // active, so a live call survives; the UI is not set up.
        if (isFinishing) {
            if (!viewModel.isCallActive) {
                viewModel.releaseResource()
            }
            return
        }
        // The flag is read before super.initViewModel() runs. When the screen is reopened while
        // already ringing out, connecting is true, so onConnecting shows the waiting view without
        // calling startCall a second time.
        val connecting = viewModel.isRingingOutgoing
        super.initViewModel()
        if (!viewModel.isConnected) {
            onConnecting(connecting)
        } else {
            refreshCallState()
        }
    }

    private fun onCallCanceled() {
        restoreCallView()
        // The call view is restored first, then StatusHolder(1) is posted on the default EventBus.
        EventBus.getDefault().post(StatusHolder(1))
    }

    private fun showBusyToast() {
        showToastAndFinish(com.velvatra.lux.utils.getString(R.string.bx_im_avchat_sender_busy))
    }

    private fun onConnecting(isConnecting: Boolean) {
        SoundPlayer.getInstance().play(SoundPlayer.RingerTypeEnum.CONNECTING)//呼叫中铃音
        showWaitingForAnswer(viewModel.callId, viewModel.extraInfo)
        if (!isConnecting) {
            viewModel.startCall()
        }
    }

    private fun showDialFailed() {
        showToastAndFinish("拨打失败")
    }

    /**
     * 退出
     */
    private fun exitCall() {
        finish()
    }

    /**
     * 挂断：播放挂断铃音后延迟关闭页面
     */
    private fun onHangUp() {
        SoundPlayer.getInstance().play(SoundPlayer.RingerTypeEnum.HUNGUP)
        // The 500 ms delay lets the hang-up tone start before the screen closes.
        handler.postDelayed({
            finish()
        }, 500)
    }

    /**
     * The base class handles every event first. Codes 8 and 10 show a toast and finish, code 9
     * finishes at once, and codes not listed only reach the base class.
     */
    override fun onEvent(event: AVChatEvent) {
        super.onEvent(event)
        when (event.code) {
            1 -> onHangUp()
            4 -> onCallCanceled()
            8 -> showBusyToast()
            9 -> exitCall()
            10 -> showDialFailed()
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event; a null event also closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(avChatCloseSenderEvent: CallStopEvent?) {
        finish()
    }

}
