/*
 * Loads one page of sessions from the session DAO, starting at an encoded paging anchor. The page
 * is read from group 1 and group 0 of the parent set type, or from group 0 only, depending on the
 * anchor kind. Each row is refreshed through the manager and wrapped as an HMSession. The callback
 * then gets the next anchor, the page and an end-of-data flag. After the callback, the sync center
 * is asked for info on the same rows.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.db.entity.HSessionEntity
import context.ContextHolder
import paging.SessionAnchor

internal object SessionManagerLoadSessionsByAnchor {
    fun loadSessionsByAnchor(
        manager: SessionManager,
        anchor: String,
        parentSetType: Int,
        limit: Int,
        callBack: ((String, List<HMSession>, Boolean) -> Unit)?
    ) {
        AppMethodBeat.i(73097)
        val sessionEntities = ArrayList<HSessionEntity>()
        var loadMore = false

        // The anchor's time is passed as the bound to each group query, so the next page continues
        // from where the last one ended.
        val anchorInfo = SessionAnchor.parse(anchor)
        val anchorTime = anchorInfo.time()

        // A top anchor pages group 1 first and fills up with the newest sessions of group 0
        if (anchorInfo.isTop()) {
            manager.sessionDao().getTopSessionsBefore(parentSetType, 1, anchorTime, limit)?.let {
                sessionEntities.addAll(it)
            }
            // If group 1 fills the page, the next anchor stays a top anchor. Otherwise the spare
            // slots come from group 0 with no time bound. Example: limit 20 with 12 top rows asks
            // group 0 for 8.
            if (sessionEntities.size >= limit) {
                loadMore = true
            } else {
                manager.sessionDao().getTopSessionsBefore(parentSetType, 0, Long.MAX_VALUE, limit - sessionEntities.size)?.let {
                    sessionEntities.addAll(it)
                }
            }
        } else {
            manager.sessionDao().getTopSessionsBefore(parentSetType, 0, anchorTime, limit)?.let {
                sessionEntities.addAll(it)
            }
        }

        // An empty page echoes the caller's anchor and reports the end of data. The trace is
        // closed here because the method returns early.
        if (sessionEntities.isEmpty()) {
            callBack?.invoke(anchor, emptyList(), true)
            AppMethodBeat.o(73097)
            return
        }

        // The next anchor uses the last row's lastMsgTime. It is a top anchor only when group 1
        // filled the whole page.
        val newAnchorInfo = if (loadMore) {
            SessionAnchor.top(sessionEntities.last().lastMsgTime)
        } else {
            SessionAnchor.normal(sessionEntities.last().lastMsgTime)
        }

        val result = ArrayList<HMSession>(sessionEntities.size)
        sessionEntities.forEach {
            // Rows with set type 0 refresh themselves. Other rows refresh the first session of
            // their set type instead, but the page still wraps the original row.
            if (it.setType == 0) {
                manager.updateSessionEntity(it)
            } else {
                manager.sessionDao().getSessionsBySetType(it.setType)?.firstOrNull()?.let { h ->
                    manager.updateSessionEntity(h)
                }
            }
            result.add(HMSession(it))
        }
        val nextAnchor = newAnchorInfo.encode()
        // The end flag is true when fewer than limit rows came back. Example: limit 20 with 20
        // rows gives false.
        callBack?.invoke(nextAnchor, result, result.count().coerceAtLeast(0) < limit)

        ContextHolder.instance.imSessionHub?.sessionCenter?.sessionSyncCenter?.requestSessionInfoFor(sessionEntities)
        AppMethodBeat.o(73097)
    }
}
