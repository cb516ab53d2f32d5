package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.adapter.entity.HMSession

internal object SessionManagerUpdateDraft {
    /**
     * Add draft to the session by session id.
     * @param sessionId to find the session
     * @param draft draft.
     */
    fun updateDraft(manager: SessionManager, sessionId: String, draft: String) {
        AppMethodBeat.i(73164)
        manager.sessionDao().updateDraft(sessionId, draft)
        // Read back after the write so listeners get the stored row; an unknown id notifies
        // nobody.
        val sessionEntity = manager.sessionDao().getActiveSession(sessionId)
        sessionEntity?.let { manager.updateSession(HMSession(it)) }
        AppMethodBeat.o(73164)
    }
}
