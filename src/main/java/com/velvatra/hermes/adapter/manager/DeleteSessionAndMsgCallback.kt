/*
 * Handles the outcome of a session deletion request. A true result launches a pooled coroutine
 * that removes the sessions' messages, deletes their rows, notifies the optional listener and then
 * refreshes those ids. A false result reaches the listener at once.
 */
package com.velvatra.hermes.adapter.manager

import app.session.sync.SessionDeleteCallback
import com.velvatra.hermes.comm.threads.CoroutinePool
import im.session.ResultCallback
import kotlinx.coroutines.launch

class DeleteSessionAndMsgCallback(private val manager: SessionManager, private val ids: List<String>, private val callback: SessionDeleteCallback?) : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        notifyResult(result)
    }

    override fun onFailure(t: Throwable?) {
        // A thrown failure is reported as false for the same ids, with no storage changes.
        callback?.onSessionDeleteCallback(false, *ids.toTypedArray())
    }

    fun notifyResult(result: Boolean) {
        if (result) {
            CoroutinePool.scope.launch {
                manager.messageManager.removeSessions(*ids.toTypedArray())
                manager.sessionDao().deleteSessions(*ids.toTypedArray())

                callback?.onSessionDeleteCallback(result, *ids.toTypedArray())
                manager.refreshSessions(*ids.toTypedArray())
            }
        } else {
            callback?.onSessionDeleteCallback(result, *ids.toTypedArray())
        }
    }
}
