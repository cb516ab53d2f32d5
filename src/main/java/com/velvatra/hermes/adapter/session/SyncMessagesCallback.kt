/*
 * Passes a message sync page result straight to the caller's optional ResultCallback. A null page
 * still arrives at onSuccess, and errors reach onFailure unchanged, possibly null.
 */
package com.velvatra.hermes.adapter.session

import im.session.Callback2
import im.session.ResultCallback
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.PageResult
import com.velvatra.hermes.channel.repository.model.SyncBatchMessageRequest

class SyncMessagesCallback(val callback: ResultCallback<PageResult<MessageInstant>?>?) : Callback2<SyncBatchMessageRequest, PageResult<MessageInstant>?> {

    override fun onError(request: SyncBatchMessageRequest, t: Throwable?) {
        onRequestFailed(request, t)
    }

    override fun onResult(request: SyncBatchMessageRequest, response: PageResult<MessageInstant>?) {
        onRequestSucceeded(request, response)
    }

    fun onRequestFailed(request: SyncBatchMessageRequest, t: Throwable?) {
        callback?.onFailure(t)
    }

    fun onRequestSucceeded(request: SyncBatchMessageRequest, response: PageResult<MessageInstant>?) {
        // Unlike the Boolean callbacks, no response value is turned into a failure here.
        callback?.onSuccess(response)
    }

}
