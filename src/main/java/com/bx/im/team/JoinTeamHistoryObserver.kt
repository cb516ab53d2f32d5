/*
 * Passes on only incoming team-session messages whose attachment is a UIPattern13Model with
 * isJoinGroup set, handing them to the team service's handleJoinTeamMessage, and drops every other
 * message.
 */
package com.bx.im.team

import com.bx.baseim.model.UIPattern13Model
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.sdk.IMObserver

/**
 * 监听加入群组的历史消息
 */
class JoinTeamHistoryObserver : IMObserver<IMessage> {

    override fun onEvent(message: IMessage) {
        if (PatchDispatcher.dispatch(arrayOf(message), this, false, 1812, 0).isSupported) return

        AppMethodBeat.i(172064)
        // Each early exit pairs the AppMethodBeat.i call with a matching o call, so any reordered
        // or added check must keep that pairing.
        if (message.sessionType != SessionTypeEnum.Team) {
            AppMethodBeat.o(172064)
            return
        }

        val attachment = message.attachment
        if (attachment !is UIPattern13Model) {
            AppMethodBeat.o(172064)
            return
        }

        if (!attachment.isJoinGroup) {
            AppMethodBeat.o(172064)
            return
        }

        IMService.getInstance().getTeamService().handleJoinTeamMessage(message)
        AppMethodBeat.o(172064)

    }
}
