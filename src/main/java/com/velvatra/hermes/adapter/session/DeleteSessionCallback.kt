/*
 * Relays the outcome of a session delete or restore request to the caller's optional
 * ResultCallback. The request argument is passed along but never read.
 */
package com.velvatra.hermes.adapter.session

import im.session.Callback2
import im.session.ResultCallback
import com.velvatra.hermes.channel.repository.model.DeleteSessionRequest

class DeleteSessionCallback(val callback: ResultCallback<Boolean>?) : Callback2<DeleteSessionRequest, Boolean> {

    override fun onError(request: DeleteSessionRequest, t: Throwable?) {
        onRequestFailed(request, t)
    }

    override fun onResult(request: DeleteSessionRequest, response: Boolean) {
        onRequestSucceeded(request, response)
    }

    fun onRequestFailed(request: DeleteSessionRequest, t: Throwable?) {
        callback?.onFailure(t)
    }

    fun onRequestSucceeded(request: DeleteSessionRequest, response: Boolean) {
        // Only true counts as success. False goes to onFailure with a new Throwable that carries a
        // fixed message.
        if (response) {
            callback?.onSuccess(response)
        } else {
            callback?.onFailure(Throwable("业务失败"))
        }
    }

}
