/*
 * Turns the boolean result of a remote request to clear one session's messages into local cleanup
 * plus a reply to the MsgDeleteCallback. A true result deletes all of the session's local messages
 * in a coroutine and then reports true. A false result or a failure reports false at once and
 * leaves local data untouched.
 */
package com.velvatra.hermes.adapter.manager

import im.session.ResultCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.comm.threads.CoroutinePool
import kotlinx.coroutines.launch
import app.session.sync.MsgDeleteCallback

/**
 * 清空消息
 */
internal class ClearMessageCallback(
    private val messageManager: MessageManager,
    private val sessionId: String,
    private val callback: MsgDeleteCallback
) : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean) {
        AppMethodBeat.i(69121);
        handleClearResult(result)
        AppMethodBeat.o(69121);
    }

    fun handleClearResult(result: Boolean) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(result),
                this,
                false,
                6136,
                0
            ).isSupported
        ) return
        AppMethodBeat.i(69120);
        if (result) {
            // Deletion runs in the launched coroutine, so handleClearResult returns before the
            // callback fires, and true is reported only after deleteLocalMessages completes.
            CoroutinePool.scope.launch {
                AppMethodBeat.i(69116);
                messageManager.deleteLocalMessages(sessionId)
                callback.onMsgDeleteCallback(true)
                AppMethodBeat.o(69116);
            }
        } else {
            callback.onMsgDeleteCallback(false)
        }
        AppMethodBeat.o(69120);
    }

    /**
     * The throwable is not inspected; every failure is reported as a plain false.
     */
    override fun onFailure(t: Throwable?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(t),
                this,
                false,
                6136,
                1
            ).isSupported
        ) return
        AppMethodBeat.i(69122);
        callback.onMsgDeleteCallback(false)
        AppMethodBeat.o(69122);
    }
}
