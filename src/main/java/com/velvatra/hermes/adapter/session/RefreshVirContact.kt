/*
 * Recomputes a virtual session's summary from its child sessions and saves it. Children are found
 * by parent set type. The latest child supplies the last message and the summed unread count. With
 * no children, the session is either re-synced and left unsaved when getEmptyHidden() is 1, or
 * shown with zero unread and a placeholder text. Otherwise the row is saved and pushed to the
 * session manager.
 */
package com.velvatra.hermes.adapter.session

import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.channel.repository.model.SessionBaseInfo
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.sdk.HermesSDK
import context.ContextHolder

fun refreshVirContact(sessionId: String, setType: Int, virtualSessionInfo: SessionBaseInfo) {
    val room = HDBHelper.sessionDao().getSession(sessionId)
    // Nothing happens if the virtual session has no stored row.
    if (room != null) {
        val last = HDBHelper.sessionDao().getLatestSessionByParentSetType(setType)
        // A child with an empty sessionId counts as no child.
        if (last != null && last.sessionId.length != 0) {
            room.unreadCount = HDBHelper.sessionDao().getUnreadCountByParentSetType(setType)
            room.lastContent = last.lastContent
            room.lastMsgTime = last.lastMsgTime
            room.lastMessage = last.lastMessage
        } else if (virtualSessionInfo.getEmptyHidden() == 1) {
            // This branch returns before the update below, so the stored row keeps its old values
            // until the sync answers.
            ContextHolder.instance.imSessionHub?.sessionManager?.syncSessions(listOf(SessionRquest(sessionId, 0)), null)
            return
        } else {
            // lastMsgTime is kept here, and lastContent is null when no SDK listener is set.
            room.unreadCount = 0
            room.lastContent = HermesSDK.getListener()?.getNoLastMsgContent(setType)
            room.lastMessage = null
        }
        // Saved first so the HMSession built next reflects what is stored.
        HDBHelper.sessionDao().update(room)
        ContextHolder.instance.imSessionHub?.sessionManager?.also {
            it.updateSession(HMSession(room))
        }
    }
}
