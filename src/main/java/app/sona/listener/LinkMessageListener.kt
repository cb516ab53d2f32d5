/*
 * Callback that receives link messages as plain strings.
 */
package app.sona.listener

/**
 * 连麦消息监听
 */
interface LinkMessageListener : ListenerAttachable {
    fun onLinkMessage(message: String)
}
