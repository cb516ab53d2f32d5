package com.bx.im.init.hm

import channel.state.ChannelNim
import channel.state.ChannelType
import app.im.ReceivedMessageHandler
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.imservice.IMessage

/**
 * Forwards one received P2P message to ReceivedMessageHandler on the background thread. The message is
 * tagged with the channel it arrived on.
 */
class MessageReceiptConsumer(private val channelType: ChannelType, private val message: IMessage) : Consumer<String> {

    @Throws(Throwable::class)
    override fun accept(t: String) {
        AppMethodBeat.i(168136)
        sendReceipt(t)
        AppMethodBeat.o(168136)
    }

    private fun sendReceipt(it: String) {
        AppMethodBeat.i(168137)
        // Example: ChannelNim gives code 0, and any other channel type gives code 1.
        val result = if (channelType == ChannelNim) HMInit.getDefaultChannel() else HMInit.getAltChannel()
        ReceivedMessageHandler.onMessageReceived(message, result, it)
        AppMethodBeat.o(168137)
    }
}
