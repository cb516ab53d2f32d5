/*
 * Receives typed chat messages for the channel id it reports.
 */
package app.avchat.callback

import com.bx.phoenix.message.AVChatMsg

interface ChatMessageSink {
    fun getChannelId(): String
    fun onMessageReceived(type: Int, msg: AVChatMsg)

}
