/*
 * Maps a notification's chat event type to an AVChatMsg type and dispatches the message through
 * AVChatMsgDispatcher. Event types 15 and 16 are checked first against RoomState and the current
 * media session. If the user is already in a room or a running call, nothing is dispatched, and a
 * busy request may be sent back through ChatRequestSender.
 */
package avchat

import com.bx.phoenix.message.AVChatMsg
import com.bx.phoenix.message.model.CustomNotificationModel
import com.bx.phoenix.repository.model.ChatDoBusyRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import message.AVChatMsgDispatcher
import session.MediaSessionHolder
import room.RoomState
import logging.Logger2

object ChatNotifier {
    private val TAG = ChatNotifier::class.java.simpleName

    fun handleNotification(model: CustomNotificationModel) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 5800, 0).isSupported) {
            return
        }
        AppMethodBeat.i(65390)
        val roomId = model.roomId
        val sessionId = model.getSessionId()
        val productCode = model.productCode
        val bizRoomId = model.bizRoomId
        val streamId = model.streamId
        // 聊天事件类型转换为 AVChatMsg 类型，0 表示不派发
        val msgType = when (model.chatEventType) {
            // Several event types share one message type. For example, 3 maps to 1 just as 1 does,
            // while 15 maps to 8.
            1, 3 -> 1
            2, 4 -> 2
            5 -> 3
            6 -> 5
            7 -> 6
            8 -> 4
            9 -> 7
            16 -> 9
            15 -> 8
            else -> 0
        }
        if (model.chatEventType == 16 || model.chatEventType == 15) {
            val audioSession = MediaSessionHolder.getInstance().getSession()
            val hasCallSession = audioSession != null && audioSession!!.isRunning
            val roomState = RoomState
            // 已在房间或通话中：不派发消息，必要时回复忙线
            if (roomState.isInRoom() || hasCallSession) {
                // The busy reply is skipped only when the user is in an open room and the sender
                // token is the user's own. For example, in a running call outside any room, a busy
                // request goes to the sender's session id.
                if (!(roomState.isInRoom() && !roomState.isRoomClosed &&
                                roomState.isSelfToken(model.senderToken))
                ) {
                    Logger2.info(TAG, "audioSession:$audioSession")
                    if (sessionId != null && sessionId.isNotEmpty()) {
                        val request = ChatDoBusyRequest()
                        request.roomId = roomId
                        request.bizRoomId = bizRoomId
                        request.productCode = productCode
                        request.toAccId = sessionId
                        ChatRequestSender.sendBusy(request, null)
                    }
                }
                // This branch always returns before dispatching, so the exit marker is recorded
                // here to keep it paired with the entry marker.
                AppMethodBeat.o(65390)
                return
            }
        }
        // A type mapped to 0, such as event type 10, produces no message.
        if (msgType != 0) {
            val msg = AVChatMsg(
                msgType, bizRoomId, roomId, sessionId, streamId,
                productCode
            )
            AVChatMsgDispatcher.dispatch(msg)
        }
        AppMethodBeat.o(65390)
    }
}
