/*
 * Implements every MessageObserver callback as an empty body, so a subclass of this open class
 * overrides only the events it cares about and ignores the rest.
 */
package app.im.group

import com.velvatra.imservice.IMessage
import im.listener.MessageObserver

open class MessageListenerAdapter : MessageObserver {
    override fun onSessionsRemoved(vararg msgIds: String?) {
    }

    override fun onSessionChanged(messageId: String, sendState: Int, updateTime: Long) {

    }

    override fun onMessageTimeout(readTime: Long) {

    }

    override fun onMessagesRefreshed(messageList: List<IMessage>?) {

    }

    override fun onMessageReceived(message: IMessage) {
    }

    override fun onMessagesLoaded(messageList: List<IMessage>?) {
    }

    override fun onSyncComplete() {

    }

}
