/*
 * Routes each message from the global receiver by session type. Team messages go straight to
 * TeamMessageManager on the calling thread, P2P messages go to MessageReceiptConsumer on an IO
 * thread, and other session types are ignored.
 */
package com.bx.im.init.hm

import app.chat.message.MessageCallback
import channel.state.ChannelType
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import team.TeamMessageManager
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class IncomingMessageHandler : MessageCallback {

    override fun onMessage(message: IMessage, channelType: ChannelType) {
        AppMethodBeat.i(168155)
        if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamMessageManager.dispatch(message)
        }else if (message.getSessionType() == SessionTypeEnum.P2P) {
            // onMessage returns without waiting for the consumer; the string new is what reaches
            // ReceivedMessageHandler, and failures go to ReceiptErrorConsumer.
            Flowable.just("new")
            .subscribeOn(Schedulers.io())
            .subscribe(MessageReceiptConsumer(channelType, message), ReceiptErrorConsumer)
        }
        AppMethodBeat.o(168155)
    }
}
