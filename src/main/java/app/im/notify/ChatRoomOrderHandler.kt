/*
 * Handles type "1102" notifications carrying ChatRoomAudioOrderInfo by navigating through ARouter
 * to the payload's chatroomSchema. handleEvent delegates to handleChatRoomOrder. Before it checks
 * the payload, handleChatRoomOrder also calls the base class's single-argument handleEvent.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.model.ChatRoomAudioOrderInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class ChatRoomOrderHandler : BaseCustomNotificationAction<ChatRoomAudioOrderInfo>(
        "1102",
        ChatRoomAudioOrderInfo::class.java
) {
    fun handleChatRoomOrder(notification: CustomNotification?, type: String?, data: ChatRoomAudioOrderInfo?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1525, 0).isSupported) {
            return
        }
        AppMethodBeat.i(168896)
        // This comes before the null check, so the base handling runs even when data is null.
        super.handleEvent(notification)
        if (data == null) {
            // The AppMethodBeat pair is closed before the early return so that every i has its
            // matching o.
            AppMethodBeat.o(168896)

            return
        }

        val chatroomSchema = data.chatroomSchema
        // The schema string from the payload is used directly as the route path, and navigation
        // starts at once.
        ARouter.getInstance().build(chatroomSchema).navigation()
        AppMethodBeat.o(168896)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: ChatRoomAudioOrderInfo?) {
        AppMethodBeat.i(168897)

        handleChatRoomOrder(notification, type, data)

        AppMethodBeat.o(168897)
    }
}
