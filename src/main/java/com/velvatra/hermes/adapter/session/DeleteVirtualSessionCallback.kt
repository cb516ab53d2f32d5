/*
 * Forwards the outcome of the server delete: on success it updates the local database and the
 * center off the calling thread, and on failure it reports the error.
 */
package com.velvatra.hermes.adapter.session

import im.session.ResultCallback
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import kotlinx.coroutines.launch

/**
 * Removes the local sessions once the server deleted them, then reports success.
 */
class DeleteVirtualSessionCallback(
    private val center: VirtualSessionCenter,
    private val callback: ResultCallback<Boolean>,
    private val list: MutableList<String>
) : ResultCallback<Boolean> {

    /**
     * The result value is ignored. The rows are marked deleted before the center is told and
     * before success is reported, so listeners see the database already updated.
     */
    override fun onSuccess(result: Boolean) {
        CoroutinePool.scope.launch {
            HDBHelper.sessionDao().markSessionsDeleted(list)
            center.onSessionIdsRemoved(list)
            callback.onSuccess(true)
        }
    }

    /**
     * Local rows are left untouched on failure.
     */
    override fun onFailure(t: Throwable?) {
        callback.onFailure(t)
    }
}
