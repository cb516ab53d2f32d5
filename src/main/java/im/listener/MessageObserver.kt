/*
 * Receives message events: refreshed or loaded lists (either may be null), single received
 * messages, timeouts, session removal, sync completion and session changes.
 */
package im.listener

import com.velvatra.imservice.IMessage

interface MessageObserver {
    fun onMessagesRefreshed(messages: List<IMessage>?)
    fun onMessagesLoaded(messages: List<IMessage>?)
    fun onMessageReceived(message: IMessage)
    fun onMessageTimeout(time: Long)
    fun onSessionsRemoved(vararg sessions: String?)
    fun onSyncComplete()
    fun onSessionChanged(sessionId: String, sessionType: Int, event: Long)
}
