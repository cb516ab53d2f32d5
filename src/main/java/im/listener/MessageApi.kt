package im.listener

import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgType
import im.recent.ResultCallback
import java.util.concurrent.TimeUnit

/**
 * Message operations keyed by session id. Query callbacks receive a success flag, the items and an
 * optional message.
 */
interface MessageApi {
    fun unregisterListener(sessionId: String, messageObserver: MessageObserver)
    fun registerListener(sessionId: String, messageObserver: MessageObserver)
    fun queryRecentMessages(sessionId: String, limit: Int, callback: (Boolean, List<IMessage>, String?) -> Unit)
    fun sendMessage(message: IMessage)
    fun resendMessage(message: IMessage, voiceSwitch: Int, callback: ResultCallback<Void>?)
    /**
     * lastMessageKey may be null. msgType and direction are passed as plain ints.
     */
    fun queryHistory(sessionId: String, msgType: Int, limit: Long, lastMessageKey: String?, direction: Int, completedCallback: (Boolean, List<IMessage>, String?) -> Unit)
    fun queryMessage(msgId: String, callback: ResultCallback<IMessage>?)
    fun updateMessageExtension(uuid: String, sessionId: String, extension: String?)
    fun clearSessionUnread(sessionId: String, type: Int)
    fun updateMessageTime(message: IMessage, time: Long?)
    fun queryTeamMembers(teamId: String, type: Int, accounts: Array<String>, completedCallback: (Boolean, List<String?>, String?) -> Unit)
    fun queryMembers(sessionId: String, accounts: Array<String>, callback: (Boolean, List<String>, String?) -> Unit)
    fun setSessionStatusAsync(sessionId: String, status: String, type: Int)
    fun setSessionStatus(sessionId: String, status: String, type: Int)
    /**
     * timeValue is read in the given timeUnit, so 2 with TimeUnit.HOURS means two hours.
     */
    fun setMuteDuration(sessionId: String, timeValue: Int, timeUnit: TimeUnit)

    /**
     * 广播自定义消息
     */
    fun sendCustomNotify(sessionId: String, type: Int, content: String, extra: String, time: Int?)

    /**
     * attachStatus must be one of the MsgType.AttachStatus constants.
     */
    fun setAttachStatus(uuid: String, sessionId: String, @MsgType.AttachStatus attachStatus: Int)
}
