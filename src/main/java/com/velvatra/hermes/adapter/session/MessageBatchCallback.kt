/*
 * Relays the outcome of a batch message delete to the caller's optional ResultCallback. With a
 * null caller callback, every outcome is a no-op.
 */
package com.velvatra.hermes.adapter.session

import im.session.Callback2
import im.session.ResultCallback
import com.velvatra.hermes.channel.repository.model.MessageBatchRequest

class MessageBatchCallback(val callback: ResultCallback<Boolean>?) : Callback2<MessageBatchRequest, Boolean> {

    override fun onError(request: MessageBatchRequest, t: Throwable?) {
        onRequestFailed(request, t)
    }

    override fun onResult(request: MessageBatchRequest, response: Boolean) {
        onRequestSucceeded(request, response)
    }

    fun onRequestFailed(request: MessageBatchRequest, t: Throwable?) {
        callback?.onFailure(t)
    }

    fun onRequestSucceeded(request: MessageBatchRequest, response: Boolean) {
        // Only a true response reaches onSuccess. False goes to onFailure with a new Throwable
        // that carries a fixed message.
        if (response) {
            callback?.onSuccess(response)
        } else {
            callback?.onFailure(Throwable("删除消息失败"))
        }
    }

}
