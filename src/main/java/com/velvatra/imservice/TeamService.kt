package com.velvatra.imservice

import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.model.TeamAtMsg
import im.listener.MessageApi

/**
 * Team sessions (IMService.getTeamService / getTeamAtService): the history bookmark written when
 * the user joins a team, and the @-prompt a team session keeps in the list.
 */
class TeamService {

    /** A join-team message: the messages before it are marked as history still to fetch. */
    fun handleJoinTeamMessage(message: IMessage) {
        HermesSDK.getService(MessageApi::class.java).insertGroupHistoryMessage(message)
    }

    /** Stores the session's @-prompt (null clears it). */
    fun updateTeamAtMsg(sessionId: String, teamAtMsg: TeamAtMsg?) {
        IMService.getInstance().getSessionManager().updateTeamAt(sessionId, teamAtMsg)
    }

    /** Clears the session's @-prompt once the user opened the team chat. */
    fun clearAtMessage(sessionId: String, teamAtMsg: TeamAtMsg?) {
        updateTeamAtMsg(sessionId, teamAtMsg)
    }

    fun addTeamAtMsg(sessionId: String, teamAtMsg: TeamAtMsg) {
        updateTeamAtMsg(sessionId, teamAtMsg)
    }
}
