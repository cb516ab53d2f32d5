/*
 * Declares per-session message operations, with observers registered and unregistered by
 * sessionId. Queries report through either a ResultCallback or a lambda whose arguments are a
 * success flag, nullable data and a nullable string. The other methods send, insert or update
 * messages and session state.
 */
package im.listener

import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgType
import im.recent.ResultCallback
import java.util.concurrent.TimeUnit

interface MessageApi {
    /**
     * unregisterListener takes the same sessionId and observer pair that registerListener takes.
     */
    fun unregisterListener(sessionId: String, messageObserver: MessageObserver)
    fun registerListener(sessionId: String, messageObserver: MessageObserver)
    fun queryRecentMessages(sessionId: String, msgType: Int, loadCallback: (Boolean, List<IMessage>?, String?) -> Unit)
    fun insertGroupHistoryMessage(message: IMessage)
    fun sendMessage(message: IMessage, channel: Int, callback: ResultCallback<Void?>?)
    /**
     * endMsgId may be null. endTime 0 asks for the newest page.
     */
    fun queryHistory(sessionId: String, imSessionType: Int, endTime: Long, endMsgId: String?, limit: Int, loadCallback: (Boolean, List<IMessage>?, String?) -> Unit)
    fun queryMessage(msgId: String, callback: ResultCallback<IMessage>?)
    fun updateMessageExtension(sessionId: String, msgId: String, content: String?)
    fun clearSessionUnread(sessionId: String, imSessionType: Int)
    /**
     * time is nullable, so a message can be inserted without an explicit time.
     */
    fun insertLocalMessage(message: IMessage, time: Long?)
    /**
     * queryMembers and queryTeamMembers both report a list of nullable strings, and only
     * queryMembers also takes imSessionType.
     */
    fun queryMembers(sessionId: String, imSessionType: Int, msgIds: Array<String>, deleteMsgCallback: (Boolean, List<String?>, String?) -> Unit)
    fun queryTeamMembers(sessionId: String, msgIds: Array<String>, deleteMsgCallback: (Boolean, List<String?>, String?) -> Unit)
    /**
     * The two status setters differ in both name and value: the async one takes msgReadStatus,
     * while the plain one takes msgSendState.
     */
    fun setSessionStatusAsync(sessionId: String, msgId: String, msgReadStatus: Int)
    fun setSessionStatus(sessionId: String, msgId: String, msgSendState: Int)
    /**
     * time is read in the given timeUnit, so 2 with TimeUnit.HOURS means two hours.
     */
    fun setMuteDuration(sessionId: String, time: Int, timeUnit: TimeUnit)

    /**
     * 广播自定义消息
     */
    fun sendCustomNotify(msgId: String, newMsgType: Int, newMsgContent: String, sessionId: String, sessionType: Int?)

    /**
     * attachStatus is constrained by the MsgType.AttachStatus annotation to that annotation's
     * declared values.
     */
    fun setAttachStatus(sessionId: String, msgId: String, @MsgType.AttachStatus attachStatus: Int)
}
