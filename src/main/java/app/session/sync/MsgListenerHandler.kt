/*
 * Wraps a MessageObserver so each overridden event reaches the wrapped listener on the looper's
 * thread; with a null looper each event is forwarded synchronously on the thread that raised it.
 * Arguments are passed through unchanged.
 */
package app.session.sync

import android.os.Handler
import android.os.Looper
import com.velvatra.imservice.IMessage
import im.listener.MessageObserver

/**
 * 切换线程包装器
 */
class MsgListenerHandler(val listener: MessageObserver, looper: Looper?) : MessageObserver {

    /**
     * Null when no looper was given; set once in init and never reassigned.
     */
    private var handler: Handler?

    init {
        handler = if (looper != null) Handler(looper) else null
    }

    override fun onMessagesLoaded(messageList: List<IMessage>?) {
        // post returns a non-null Boolean, so the elvis branch runs only when there is no handler.
        handler?.post { listener.onMessagesLoaded(messageList) } ?: listener.onMessagesLoaded(messageList)
    }

    override fun onMessagesRefreshed(messages: List<IMessage>?) {
        handler?.post { listener.onMessagesRefreshed(messages) } ?: listener.onMessagesRefreshed(messages)
    }

    override fun onMessageReceived(message: IMessage) {
        handler?.post { listener.onMessageReceived(message) } ?: listener.onMessageReceived(message)
    }

    override fun onSessionsRemoved(vararg msgIds: String?) {
        // The vararg is spread back into the listener's vararg.
        handler?.post { listener.onSessionsRemoved(*msgIds) } ?: listener.onSessionsRemoved(*msgIds)
    }

    override fun onSyncComplete() {
        handler?.post { listener.onSyncComplete() } ?: listener.onSyncComplete()
    }

    override fun onSessionChanged(messageId: String, type: Int, time: Long) {
        handler?.post { listener.onSessionChanged(messageId, type, time) } ?: listener.onSessionChanged(messageId, type, time)
    }

    override fun onMessageTimeout(timeout: Long) {
        handler?.post { listener.onMessageTimeout(timeout) } ?: listener.onMessageTimeout(timeout)
    }

}
