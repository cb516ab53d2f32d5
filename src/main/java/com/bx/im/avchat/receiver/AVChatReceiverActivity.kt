package com.bx.im.avchat.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.avchat.AVChatEvent
import app.avchat.EventHolder
import app.avchat.room.AvChatPresenter
import app.call.StatusHolder
import app.im.convert2.ChatState
import avchat.signal.CallingInfoRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.im.SoundPlayer
import com.bx.im.avchat.base.AVChatBaseActivity
import com.velvatra.imservice.constant.AVChatType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音视频通话接听页: rings for an incoming call; answer joins the call room, refuse declines it.
 */
@Route(path = "/message/avchatReceiver")
class AVChatReceiverActivity : AVChatBaseActivity<AvChatPresenter>() {

    companion object {

        /**
         * Reopens the page of the call already in session, without call extras.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AVChatReceiverActivity::class.java))
        }

        /**
         * Opens the page for an incoming call. The caller's account is the call's session id.
         */
        @JvmStatic
        fun start(
            context: Context,
            roomId: String,
            bizRoomId: String,
            chatType: AVChatType,
            nickname: String?,
            avatar: String?,
            accId: String,
            productCode: String,
            streamId: String?
        ) {
            val intent = Intent(context, AVChatReceiverActivity::class.java)
            intent.putExtra("extra:roomId", roomId)
            intent.putExtra("extra:bizRoomId", bizRoomId)
            intent.putExtra("extra:chatType", chatType.value)
            intent.putExtra("extra:nameTo", nickname)
            intent.putExtra("extra:avatarTo", avatar)
            intent.putExtra("extra:sessionId", accId)
            intent.putExtra("extra:productCode", productCode)
            intent.putExtra("extra:streamId", streamId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks this side as the callee, so a repeat tap on the call menu comes back here.
        ChatState.getInstance().isAllowed = false
    }

    override fun createViewModel() {
        val eventHolder = EventHolder
        val listener = eventHolder.listener
        // Reuses the presenter of a call already running, as the sender page does.
        if (listener is AvChatPresenter) {
            viewModel = listener
        } else {
            if (listener != null) {
                listener.releaseResource()
                eventHolder.listener = null
            }
            viewModel = AvChatPresenter(application)
            eventHolder.listener = viewModel
        }
    }

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        if (bundle.containsKey("extra:bizRoomId")) {
            // The ids the call room is created with, in the order the busy reply uses them.
            viewModel.peerName = bundle.getString("extra:bizRoomId")
            viewModel.roomName = bundle.getString("extra:productCode")
            viewModel.extraInfo2 = bundle.getString("extra:streamId")
        }
    }

    override fun initViewModel() {
        if (isFinishing) {
            if (!viewModel.isCallActive) {
                viewModel.releaseResource()
            }
            return
        }
        super.initViewModel()
        if (!viewModel.isConnected) {
            viewModel.joinRoom()
            showCallNotify(viewModel.callId, viewModel.extraInfo)
        } else {
            refreshCallState()
        }
    }

    /** 接听 */
    override fun onExtraAction() {
        SoundPlayer.getInstance().stop()
        val accId = viewModel.channelId
        if (viewModel.connectRoom()) {
            // Answering one caller sends busy to the others still ringing.
            if (accId != null) {
                CallingInfoRegistry.hangUpOthers(accId)
            }
            restoreCallView()
        }
    }

    /** 拒绝 */
    override fun onExtraClick() {
        SoundPlayer.getInstance().stop()
        viewModel.endCall2()
        finish()
    }

    override fun onEvent(event: AVChatEvent) {
        super.onEvent(event)
        if (event.code == 10) {
            showToastAndFinish("接听失败")
        }
    }

    /** A call canceled while this page shows it closes the page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStatus(statusHolder: StatusHolder?) {
        if (statusHolder?.status == 1) {
            finish()
        }
    }
}
