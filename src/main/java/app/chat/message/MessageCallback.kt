/*
 * Single-method callback that receives an IMessage together with its ChannelType.
 */
package app.chat.message

import channel.state.ChannelType
import com.velvatra.imservice.IMessage

fun interface MessageCallback {
    fun onMessage(message: IMessage, channelType: ChannelType)
}
