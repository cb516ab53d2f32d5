/*
 * Filters incoming custom notifications and passes the relevant audio/video chat ones to
 * ChatNotifier.handleNotification. handleEvent forwards the already-parsed model straight to
 * onNotification. handleVideoAudioChatEvent starts from a raw notification instead: it drops ones
 * from the user's own P2P session, then parses the content itself.
 */
package avchat

import android.text.TextUtils
import chat.notification.action.BaseCustomNotificationAction
import com.bx.phoenix.message.model.CustomNotificationModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.CustomNotification
import app.user2.UserManager
import logging.Logger2

class AVChatNotificationAction :
    BaseCustomNotificationAction<CustomNotificationModel>("1231", CustomNotificationModel::class.java) {
    fun onNotification(
        message: CustomNotification?,
        content: String?,
        model: CustomNotificationModel?
    ) {
        // If the dispatcher reports the call as supported, the method returns at once and skips
        // its own work.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(message, content, model), this, false, 5803, 0).isSupported) {
            return
        }
        AppMethodBeat.i(69153)
        // Nothing is forwarded for a null model, a non-Agora model, or a null or empty sender
        // token, but the exit marker still runs.
        if (model != null) {
            if (model.isAgoraCustomNotification) {
                val senderToken = model.senderToken
                if (senderToken != null && !senderToken.isEmpty()) {
                    ChatNotifier.handleNotification(model)
                }
            }
        }
        AppMethodBeat.o(69153)
    }

    override fun handleEvent(
        message: CustomNotification?,
        content: String?,
        data: CustomNotificationModel?
    ) {
        AppMethodBeat.i(69155)
        // A null data is passed through.
        onNotification(message, content, data)
        AppMethodBeat.o(69155)
    }

    /**
     * 接收单聊中收到 自定义音视频聊天推送 构造 CustomNotificationModel 并处理
     */
    override fun handleVideoAudioChatEvent(notification: CustomNotification?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification), this, false, 5803, 1).isSupported) {
            return
        }
        AppMethodBeat.i(69157)
        if (notification != null) {
            val user = UserManager.getInstance()
            // Skips only a P2P notification whose session id equals the current user's account id.
            // Any non-P2P notification passes, as does a P2P one from another account.
            if (!TextUtils.equals(
                    user.getAccId(),
                    notification.sessionId
                ) || notification.sessionType != SessionTypeEnum.P2P
            ) {
                val content = notification.content
                Logger2.info("AVChatNotificationAction", "handleVideoAudioChatEvent content:$content")
                val model = CustomNotificationModel.parse(content)
                // This is the same filter as onNotification, applied to the freshly parsed model.
                if (model.isAgoraCustomNotification && !TextUtils.isEmpty(model.senderToken)) {
                    ChatNotifier.handleNotification(model)
                }
            }
        }
        AppMethodBeat.o(69157)
    }
}
