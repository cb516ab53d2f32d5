/*
 * Turns incoming red-packet messages in team chats into @ reminders. onEvent drops non-team
 * sessions, messages with direction Out, and attachments that are not a UIPattern31Model with
 * isRedPacket set. It then adds a TeamAtMsg to the team @ service under the message's session id.
 */
package com.bx.im.team

import com.bx.baseim.model.UIPattern31Model
import com.bx.baseim.recent.TeamAtMessage
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.sdk.IMObserver

/**
 * 群聊里收到红包的消息，添加红包类型的@提示
 */
class RedPacketMessageObserver : IMObserver<IMessage> {

    override fun onEvent(message: IMessage) {
        if (PatchDispatcher.dispatch(arrayOf(message), this, false, 1814, 0).isSupported) return

        AppMethodBeat.i(172076)
        if (message.sessionType != SessionTypeEnum.Team) {
            AppMethodBeat.o(172076)
            return
        }

        if (message.direct == MsgDirectionEnum.Out) {
            AppMethodBeat.o(172076)
            return
        }

        val attachment = message.attachment
        if (attachment !is UIPattern31Model) {
            AppMethodBeat.o(172076)
            return
        }

        if (!attachment.isRedPacket) {
            AppMethodBeat.o(172076)
            return
        }

        IMService.getInstance().getTeamAtService().run {
            val sessionId = message.sessionId
            // The reminder copies type and priority from TeamAtMessage.RED_PACKET and uses the
            // message's own time as its timestamp rather than the current time.
            addTeamAtMsg(sessionId, TeamAtMsg().apply {
                type = TeamAtMessage.RED_PACKET.type
                timestamp = message.time
                priority = TeamAtMessage.RED_PACKET.priority
            })
        }
        AppMethodBeat.o(172076)

    }
}
