/*
 * Handles the boolean result of a remote request to delete specific messages of one session. A
 * true result launches a coroutine that removes those ids locally, reports success to the
 * MsgDeleteCallback and then calls notifyMessagesDeleted. A false result or a failure reports
 * false with the same ids and leaves local data alone.
 */
package com.velvatra.hermes.adapter.manager

import im.session.ResultCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.comm.threads.CoroutinePool
import kotlinx.coroutines.launch
import app.session.sync.MsgDeleteCallback

internal class DeleteMessageCallback(
    private val messageManager: MessageManager,
    private val sessionId: String,
    private val messageIds: Array<String>,
    private val callback: MsgDeleteCallback
) : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        AppMethodBeat.i(69159);
        handleDeleteResult(result)
        AppMethodBeat.o(69159);
    }

    fun handleDeleteResult(result: Boolean) {
        // When the dispatcher reports the call as handled, the method returns before its trace
        // markers, and no callback is made here.
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(result),
                this,
                false,
                6141,
                0
            ).isSupported
        ) return
        AppMethodBeat.i(69158);
        if (result) {
            // Local rows are deleted first, so both the caller's callback and the deletion notice
            // see post-removal state; the notice is sent after the callback.
            CoroutinePool.scope.launch {
                AppMethodBeat.i(69151);
                messageManager.deleteLocalMessages(sessionId, *messageIds)
                callback.onMsgDeleteCallback(true, *messageIds)
                messageManager.notifyMessagesDeleted(sessionId, *messageIds)
                AppMethodBeat.o(69151);
            }
        } else {
            callback.onMsgDeleteCallback(false, *messageIds)
        }
        AppMethodBeat.o(69158);
    }

    override fun onFailure(t: Throwable?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(t),
                this,
                false,
                6141,
                1
            ).isSupported
        ) return
        AppMethodBeat.i(69160);
        callback.onMsgDeleteCallback(false, *messageIds)
        AppMethodBeat.o(69160);
    }
}
