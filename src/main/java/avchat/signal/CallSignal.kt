package avchat.signal

import com.bx.phoenix.repository.model.ChatDoCancelRequest
import com.bx.phoenix.repository.model.ChatDoRefuseRequest
import com.bx.phoenix.repository.model.ChatHangUpRequest
import avchat.ChatRequestSender

/**
 * The calling side's notices of how a call ended, sent to the call's channel as chat status
 * switches (ChatRequestSender); type is the AVChatType value, 1 audio and 2 video.
 */
object CallSignal {

    /** The caller gave up before the peer answered. */
    @JvmStatic
    fun notifyCanceled(channelId: String?, type: Int) {
        val request = ChatDoCancelRequest()
        request.roomId = channelId
        ChatRequestSender.cancelChat(type, request, null)
    }

    /** The peer refused the call before it connected. */
    @JvmStatic
    fun notifyRefused(channelId: String?, type: Int) {
        val request = ChatDoRefuseRequest()
        request.roomId = channelId
        ChatRequestSender.refuseChat(type, request, null)
    }

    /** The call was hung up before it connected. */
    @JvmStatic
    fun notifyHungUp(channelId: String?, type: Int) {
        hangUp(channelId, type, null, null, null)
    }

    /** The call ended on its own (timeout, disconnect, logout). */
    @JvmStatic
    fun notifyEnded(channelId: String?, type: Int) {
        hangUp(channelId, type, null, null, null)
    }

    /** A connected call was hung up; the texts are the call record for each side and the push. */
    @JvmStatic
    fun notifyFinished(channelId: String?, senderContent: String?, receiverContent: String?, pushContent: String?, type: Int) {
        hangUp(channelId, type, senderContent, receiverContent, pushContent)
    }

    private fun hangUp(channelId: String?, type: Int, senderContent: String?, receiverContent: String?, pushContent: String?) {
        val request = ChatHangUpRequest()
        request.roomId = channelId
        request.senderContent = senderContent
        request.receiverContent = receiverContent
        request.pushContent = pushContent
        ChatRequestSender.hangUpChat(type, request, null)
    }
}
