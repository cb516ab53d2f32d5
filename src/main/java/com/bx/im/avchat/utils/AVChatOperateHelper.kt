/*
 * Starts an audio or video call from a conversation. startAudioVideoCall checks chat rights and
 * the network, then asks for record-audio and camera permission. On grant, doOperateAVChat decides
 * whether an existing call should be reopened or blocked. Otherwise the peer's info from
 * MessageViewModel goes to startCallWithPermission, which asks for audio focus; ActionCallback
 * opens the sender screen. Call state is shared through the AVChatProfile singleton (isInSession,
 * chatType, isAllowed).
 */
package com.bx.im.avchat.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import audio.AudioActionNotifier
import app.audio3.AudioFocusManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.common.NetWorkStatusUtil
import com.bx.im.avchat.receiver.AVChatReceiverActivity
import com.bx.im.avchat.sender.AVChatSenderActivity
import com.bx.im.repository.model.AnotherUserInfo
import com.bx.im.repository.model.MsgUserInfo
import com.velvatra.android.audioservice.ActionType
import com.velvatra.environment.EnvironmentService
import com.velvatra.imservice.constant.AVChatType
import com.velvatra.lux.utils.getString
import logging.Logger2
import androidx.lifecycle.ViewModelProvider
import app.im.status.MessageViewModel
import app.permission.PermissionRequester
import app.im.convert2.ChatState as AVChatProfile
import app.im.convert2.ChatGuard
import report.ExceptionReporter
import res.R
import app.lux2.LuxToast
import app.util5.ActivityUtils

/**
 * 通话选择辅助类
 */
object AVChatOperateHelper {

    /**
     * Holds the callee data until the audio focus result arrives, because the sender screen can
     * only open from that callback.
     */
    private class ActionCallback(
        private val activity: Activity,
        private val chatType: Int,
        private val nameTo: String?,
        private val avatarTo: String?,
        private val sessionId: String?
    ) : AudioFocusManager.FocusCallback {
        override fun onResult(code: Int, message: String?, actionType: ActionType?) {
            // Only result code 0 opens the sender screen; any other code calls
            // AudioActionNotifier.notifyFailure and opens nothing.
            if (code == 0) {
                AVChatSenderActivity.startWithCallInfo(activity, chatType, nameTo, avatarTo, sessionId)
            } else {
                AudioActionNotifier.notifyFailure()
            }
        }
    }

    /**
     * 是否可以发起通话
     * @param activity 上下文
     * @param chatType 聊天类型
     * @param messageViewModel 当前会话的ViewModel
     */
    private fun canStartCall(activity: Activity, chatType: AVChatType, messageViewModel: MessageViewModel) =
        ChatGuard.canStartChat(1, activity, messageViewModel.sessionId, true) && messageViewModel.checkAuthority(
            if (chatType == AVChatType.VIDEO) 8 else 7, true
        )

    /**
     * Never returns null: a null type, an unlisted type or a missing string resource all give "".
     * For example, VIDEO gives the video-call menu label.
     */
    private fun getChatTypeName(chatType: AVChatType?): String? {
        var chattingTypeName = ""
        if (chatType != null) {
            when (chatType) {
                AVChatType.VIDEO -> chattingTypeName = getString(R.string.bx_im_message_menu_video_call) ?: ""
                AVChatType.AUDIO -> chattingTypeName = getString(R.string.bx_im_message_menu_audio_call) ?: ""
                else -> {}
            }
        }
        return chattingTypeName
    }

    /**
     * 通话逻辑
     */
    internal fun doOperateAVChat(activity: Activity, chatType: AVChatType): Boolean {
        // Returns true when the tap was handled here (a screen was reopened or a toast shown) and
        // false when the caller should start a new call.
        Logger2.log("AVChatAction operateAVChat chatType = " + chatType.value)
        //logic:防止多次启动通话页
        val isAVChatting = AVChatProfile.getInstance().isInSession
        val chattingType = AVChatProfile.getInstance().chatType
        // isChatting only triggers a log line and an exception report; the branch below depends on
        // isInSession and chatType alone.
        if (AVChatProfile.getInstance().isChatting) {
            Logger2.log("AVChatAction operateAVChat isAVChatting:$isAVChatting, chattingType:$chattingType")
            ExceptionReporter.report(
                "BX-IM", "AVChatStateErr", String.format(
                    "AVChatOperateHelper[isAVChatting:%s, chatType:%s]",
                    isAVChatting, chattingType
                )
            )
        }
        // 存在语音/视频通话 跳转到收发页
        if (isAVChatting && chattingType != null) {
            Logger2.log("AVChatAction 当前存在语音/视频聊天 isAVChatting:$isAVChatting, chattingType:$chattingType")
            // If the requested type differs from the one in session, a toast naming the current
            // call type plus "通话" is shown and true is returned. So during an audio call, a video
            // tap starts nothing. For the same type, isAllowed (set by the sender screen) picks
            // the sender or the receiver screen.
            if (chatType != AVChatProfile.getInstance().chatType) {
                val name = getChatTypeName(AVChatProfile.getInstance().chatType)
                LuxToast.show(getString(R.string.bx_im_avchat_receiver_toast_morecall) + (if (name == null) "" else name) + "通话")
            } else if (AVChatProfile.getInstance().isAllowed) {
                AVChatSenderActivity.start(activity)
            } else {
                AVChatReceiverActivity.start(activity)
            }
            return true
        } else {
            Logger2.log("AVChatAction 新创建语音/视频聊天 ")
            // 如果存在其它语音/视频通话页面，关闭当前操作
            val postcard: Postcard =
                ARouter.getInstance().build("/message/avchatReceiver")
            LogisticsCenter.completion(postcard)
            val clazz: Class<*> = postcard.destination
            val context: Context = EnvironmentService.getInstance().context
            if (ActivityUtils.isActivityRunning(
                    context,
                    clazz.name
                )
            ) {
                LuxToast.show("请先关闭当前通话")
                return true
            }
        }
        // Reached only when no session is recorded and the receiver screen is not running.
        return false
    }

    /**
     * 通话点击逻辑
     * @param activity        通话发起上下文
     * @param avChatType      通话类型
     */
    fun startAudioVideoCall(activity: FragmentActivity, avChatType: AVChatType) {
        // The ViewModel is scoped to the activity, so this is the conversation's own instance with
        // its sessionId and loaded user info.
        val messageViewModel = ViewModelProvider(activity).get(
            MessageViewModel::class.java
        )
        // When ChatGuard or checkAuthority refuses, the method stops here without a toast of its
        // own.
        if (!canStartCall(activity, avChatType, messageViewModel)) {
            return
        }
        if (NetWorkStatusUtil.isNetworkAvailable(activity)) {
            messageViewModel.register(
                PermissionRequester
                    .requestRecordAudioAndCameraPermission(activity, "bxNormal") { hasPermission ->
                        if (hasPermission) {
                            //权限获取成功后开始正常逻辑
                            if (doOperateAVChat(activity, avChatType)) {
                                // An existing call was reopened or blocked, so no new call is
                                // started.
                                return@requestRecordAudioAndCameraPermission
                            }
                            val userInfoLiveData: LiveData<MsgUserInfo?> =
                                messageViewModel.userInfoLiveData
                            // The value is read once, at the moment permission is granted; if user
                            // info has not loaded yet it is null and the user is asked to exit and
                            // retry.
                            val msgUserInfo: MsgUserInfo? = userInfoLiveData.value
                            if (msgUserInfo == null || msgUserInfo.anotherUser == null) {
                                LuxToast.show("获取信息失败，请退出后重试")
                            } else {
                                val info: AnotherUserInfo = msgUserInfo.anotherUser
                                startCallWithPermission(
                                    activity, avChatType.value,
                                    info.nickname, info.avatar, messageViewModel.sessionId
                                )
                            }
                        } else {
                            //权限获取失败后，取消通话
                            LuxToast.show(getString(R.string.bx_im_avchat_no_permission))
                        }
                    }
            )
        } else {
            // Without network, no permission request is made.
            LuxToast.show(getString(R.string.bx_im_avchat_no_network))
        }
    }

    internal fun startCallWithPermission(
        activity: Activity,
        chatType: Int,
        nameTo: String?,
        avatarTo: String?,
        sessionId: String?
    ) {
        // The sender screen opens only inside ActionCallback, so no call screen appears when audio
        // focus is refused.
        AudioFocusManager.requestFocus(
            true,
            ActionCallback(activity, chatType, nameTo, avatarTo, sessionId)
        )
    }
}
