/*
 * Looks up the active session for an id through the DAO. The callback gets it as an HMSession, or
 * null if none matches. The shown path only calls onSuccess, so a missing session is not reported
 * as a failure.
 */
package com.velvatra.hermes.adapter.manager

import im.session.ResultCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.adapter.entity.HMSession

internal object SessionManagerQuerySession {
    fun querySession(
        manager: SessionManager,
        sessionId: String,
        callback: ResultCallback<HMSession?>?
    ) {
        AppMethodBeat.i(73121)
        val sessionEntity = manager.sessionDao().getActiveSession(sessionId)
        callback?.onSuccess(sessionEntity?.let { HMSession(it) })
        AppMethodBeat.o(73121)
    }
}
