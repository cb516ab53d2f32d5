/*
 * Single-method callback that receives a chat message without a type or channel.
 */
package app.avchat.callback

import com.bx.phoenix.message.AVChatMsg

interface ChatMsgListener {
    fun onChatMessage(msg: AVChatMsg)
}
