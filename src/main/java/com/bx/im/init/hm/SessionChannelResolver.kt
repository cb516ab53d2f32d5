/*
 * Scorer handed to HermesSDK.init. It logs each call, then returns TeamMessageManager's
 * classification for team sessions, MessageTypeResolver's type for P2P sessions, and 2 for any
 * other session type.
 */
package com.bx.im.init.hm

import app.chat.message.MessageScorer
import app.hermes.log.HermesLogger
import app.im.message3.MessageTypeResolver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import team.TeamMessageManager

class SessionChannelResolver : MessageScorer {

    override fun score(message: IMessage, channel: Int): Int {
        AppMethodBeat.i(168164)
        // This log line is written before the type checks, so it also covers messages that end up
        // scoring 2.
        HermesLogger.info("HMInit", "${"hm msg content sessionType=${message.getSessionType()} msgId=${message.getUuid()} sessionId=${message.getSessionId()}"}")
        if (message.getSessionType() == SessionTypeEnum.Team) {
            val teamMessageType = TeamMessageManager.classify(message)
            AppMethodBeat.o(168164)
            return teamMessageType
        }
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            val msgType = MessageTypeResolver.getMessageType(message)
            AppMethodBeat.o(168164)
            return msgType
        }
        AppMethodBeat.o(168164)
        // Any session type besides Team and P2P ends here, without consulting either classifier.
        return 2
    }
}
