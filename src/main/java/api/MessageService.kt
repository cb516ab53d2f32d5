package api

import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.IRollBackFilter
import com.velvatra.imservice.model.IRollBackListener
import com.velvatra.imservice.model.MessageConfig
import com.velvatra.imservice.model.P2PIMMessageResult
import com.velvatra.imservice.model.AttachmentProgress
import com.velvatra.imservice.sdk.IMObserver
import im.recent.ResultCallback

/**
 * IM messages kept on this device: stored, their attachment rewritten, a session's unread count
 * cleared.
 */
interface MessageService {
    /** Stores the message; notify also refreshes its session (last message, list). */
    fun saveMessageToLocal(message: IMessage, notify: Boolean)

    /** As above, stored with the given time when it is above 0. */
    fun saveMessageToLocal(message: IMessage, notify: Boolean, time: Long)

    fun updateAttachment(sessionId: String, msgId: String, attachment: String?)

    fun clearUnreadCount(sessionId: String, sessionType: SessionTypeEnum)

    /** The user opened the session: its unread count is cleared. */
    fun openSession(sessionId: String, sessionType: SessionTypeEnum)

    /** Tells which received messages withdraw an earlier one. */
    fun setRollBackFilter(filter: IRollBackFilter?)

    /** Sends the message (stored first); callback hears the result on the main thread. */
    fun sendMessage(message: IMessage, notify: Boolean, persist: Boolean, callback: ResultCallback<Void>?)

    /** A received message the app handles itself: it does not stay among the session's messages. */
    fun consumeMessage(message: IMessage)

    /** A received message is stored as the session's; notify also refreshes its session. */
    fun receiveMessage(message: IMessage, notify: Boolean)

    /** A team/notification message that is no chat row: its session's observers are told of it. */
    fun handleNotifyMessage(message: IMessage)

    /** A page of the chat's messages stored on this device, older than the anchor (uuid, time; none = newest). */
    fun queryMessages(sessionId: String, anchorUuid: String?, anchorTime: Long, limit: Int, config: MessageConfig?, callback: ResultCallback<P2PIMMessageResult>?)

    /** Stores the message's current attachment in place of the one held for it. */
    fun updateMessage(message: IMessage)

    /** The stored message of this id; onFailed when there is none. */
    fun queryMessage(msgId: String?, callback: ResultCallback<IMessage?>?)

    /** Removes the message from this device's store. */
    fun deleteMessage(message: IMessage)

    /** Watches how far message files are uploaded or downloaded. */
    fun observeAttachmentProgress(observer: IMObserver<AttachmentProgress>, register: Boolean)

    /** The session's stored messages of one type (MsgTypeEnum value), oldest first. */
    fun queryMessageListByType(sessionId: String, msgType: Int, callback: ResultCallback<List<IMessage>>?)

    /** Fetches the message's file (a voice message's audio) that is not on this device yet. */
    fun downloadAttachment(message: IMessage, thumb: Boolean)

    /** Watches messages withdrawn by their sender. */
    fun registerRollBackListener(listener: IRollBackListener?)

    fun unregisterRollBackListener(listener: IRollBackListener?)

    /** Tells the partner of the P2P session that its messages up to this one were read. */
    fun sendReadReceipt(sessionId: String, message: IMessage)

    /** Watches messages whose state (sent, failed, read...) changes. */
    fun observeMsgStatus(observer: IMObserver<IMessage>, register: Boolean)
}
