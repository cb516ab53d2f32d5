/*
 * Handles the outcome of a request that marks sessions deleted. A true result launches a pooled
 * coroutine that flags the ids in the DAO, drops each one from the manager's cached session-id
 * set, notifies the optional listener and then refreshes them. False results and failures reach
 * the listener at once.
 */
package com.velvatra.hermes.adapter.manager

import app.session.sync.SessionDeleteCallback
import com.velvatra.hermes.comm.threads.CoroutinePool
import im.session.ResultCallback
import kotlinx.coroutines.launch

class DeleteSessionCallback(val manager: SessionManager, private val ids: List<String>, val callback: SessionDeleteCallback?) : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        notifyResult(result)
    }

    override fun onFailure(t: Throwable?) {
        callback?.onSessionDeleteCallback(false, *ids.toTypedArray())
    }

    fun notifyResult(result: Boolean) {
        if (result) {
            CoroutinePool.scope.launch {
                manager.sessionDao().markSessionsDeleted(ids)
                ids.forEach {
                    manager.getSessionManagerState().getCache().getSessionIds().remove(it)
                }
                // The listener is called only after the DAO and cache updates have run.
                callback?.onSessionDeleteCallback(result, *ids.toTypedArray())
                manager.refreshSessions(*ids.toTypedArray())
            }
        } else {
            callback?.onSessionDeleteCallback(result, *ids.toTypedArray())
        }
    }
}
