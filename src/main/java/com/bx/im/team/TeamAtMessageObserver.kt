/*
 * Records @ reminders for incoming team messages. onEvent skips non-team sessions, outgoing
 * messages and attachments other than UIPattern27Model. It then reads an @ code from the
 * attachment with getAtMsg and, when one is present, stores it as a TeamAtMsg for the message's
 * session.
 */
package com.bx.im.team

import com.bx.baseim.model.UIPattern27Model
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.sdk.IMObserver

import team.getAtMsg

class TeamAtMessageObserver : IMObserver<IMessage> {

    override fun onEvent(message: IMessage) {
        if (PatchDispatcher.dispatch(arrayOf(message), this, false, 1815, 0).isSupported) return

        AppMethodBeat.i(172078)
        if (message.sessionType != SessionTypeEnum.Team) {
            AppMethodBeat.o(172078)
            return
        }

        if (message.direct == MsgDirectionEnum.Out) {
            AppMethodBeat.o(172078)
            return
        }

        val attachment = message.attachment
        if (attachment !is UIPattern27Model) {
            AppMethodBeat.o(172078)
            return
        }

        val targetCode = attachment.getAtMsg()
        // A null code adds no reminder. Otherwise the code becomes the TeamAtMsg type via toInt,
        // and unlike the red-packet path no priority is set here.
        if (targetCode != null) {
            val type = targetCode.toInt()
            val teamAtMsg = TeamAtMsg()
            teamAtMsg.type = type
            teamAtMsg.timestamp = message.time
            IMService.getInstance().getTeamAtService().addTeamAtMsg(message.sessionId, teamAtMsg)
        }
        AppMethodBeat.o(172078)

    }
}
