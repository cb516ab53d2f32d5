/*
 * Deletes one stored session, or every session with the given set type when sessionId is null or
 * empty, through the message center's session action. The collected ids go only to
 * DeleteVirtualSessionCallback, which clears them locally once the server call succeeds.
 */
package com.velvatra.hermes.adapter.session

import im.session.ResultCallback
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HSessionEntity

fun deleteVirtualSession(vcenter: VirtualSessionCenter, sessionId: String?, setType: Int, imSessionType: Int, callback: ResultCallback<Boolean>) {
    // A null or empty sessionId selects all sessions of setType; otherwise only the single stored
    // session is used, and none if it is absent.
    val list: List<HSessionEntity>? = if (sessionId == null || sessionId.length == 0) {
        HDBHelper.sessionDao().getSessionsBySetType(setType)
    } else {
        val hSessionEntity = HDBHelper.sessionDao().getSession(sessionId)
        if (hSessionEntity != null) listOf(hSessionEntity) else null
    }
    val sessionIds = ArrayList<String>()
    if (list != null) {
        for (hSessionEntity in list) {
            if (hSessionEntity.sessionId.length > 0) {
                sessionIds.add(hSessionEntity.sessionId)
            }
            // For each matched entity this re-reads the set type's sessions and, only in the null
            // or empty sessionId case, adds their ids as well, so the same id can be collected
            // more than once.
            HDBHelper.sessionDao().getSessionsBySetType(setType).also { iterable ->
                if (iterable != null && (sessionId == null || sessionId.length == 0)) {
                    for (hSessionEntity2 in iterable) {
                        if (hSessionEntity2.sessionId.length > 0) {
                            sessionIds.add(hSessionEntity2.sessionId)
                        }
                    }
                }
            }
        }
    }
    // When nothing was found the function returns without calling the callback at all.
    if (sessionIds.isEmpty()) return
    // The request carries the passed sessionId, which may be null, not the collected ids; those
    // reach only the callback.
    vcenter.getSessionCenter().msgCenter.applySessionAction(listOf(SessionRquest(sessionId, imSessionType)), 0, DeleteVirtualSessionCallback(vcenter, callback, sessionIds))
}
