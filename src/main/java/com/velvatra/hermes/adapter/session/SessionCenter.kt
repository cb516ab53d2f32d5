package com.velvatra.hermes.adapter.session

import app.bookmark.BookmarkRepository
import app.session.ImSessionHub
import context.ContextHolder

/**
 * The centers an account's sessions run on: offline/history sync, session info, session and
 * message operations on the server, no-disturb settings, virtual session sets and bookmarks.
 */
class SessionCenter {
    val sessionSyncCenter = SessionSyncCenter(this)
    val infoCenter = SessionInfoCenter(this)
    val msgCenter = SessionMsgCenter(this)
    val noDisturbCenter = NoDisturbCenter(this)
    val virtualCenter = VirtualSessionCenter(this)
    val bookmarkRepository = BookmarkRepository(this)

    var hub: ImSessionHub? = null
        private set

    /** Bound to the hub of an account that logged in: what changed while it was away is synced. */
    fun bind(hub: ImSessionHub?) {
        this.hub = hub
        if (hub != null) {
            sessionSyncCenter.startOfflineSync("login")
        }
    }

    /**
     * Drops what is known of the account before (a hub is reused when the next one logs in); the
     * centers keep working. Their teardown is ImSessionHub.destroy's, at logout.
     */
    fun reset() {
        infoCenter.sessionInfoMap.clear()
        infoCenter.pendingSessionIds.clear()
        val noDisturb = noDisturbCenter.getNoDisturbSessionIds()
        synchronized(noDisturb) {
            noDisturb.clear()
        }
    }

    companion object {
        /** The logged-in account's center (a detached one while no account is logged in to IM). */
        @JvmStatic
        fun getInstance(accId: String): SessionCenter = ContextHolder.instance.imSessionHub?.sessionCenter ?: SessionCenter()
    }
}
