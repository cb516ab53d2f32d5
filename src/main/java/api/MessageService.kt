package api

import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum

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
}
