/*
 * Receives the result of one read-receipt request sent by updateMsgAttachStatusTask and only logs
 * it under the manager's logTag, tagged with the msgId of the ReadStateInfo it was created for.
 * onResult and onError just wrap handleSuccess and handleFailure in trace markers; nothing is
 * retried and no state changes.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.repository.model.MsgAttachReceiptRequest
import app.hermes.log.HermesLogger
import message.ReadStateInfo
import im.session.Callback2

//记录回执请求的结果
internal class ReceiptCallback(
    private val readStateInfo: ReadStateInfo,
    private val manager: MessageManager
) : Callback2<MsgAttachReceiptRequest, Boolean> {

    override fun onError(valueIn: MsgAttachReceiptRequest, e: Throwable?) {
        AppMethodBeat.i(69334);
        handleFailure(valueIn, e)
        AppMethodBeat.o(69334);
    }

    override fun onResult(valueIn: MsgAttachReceiptRequest, result: Boolean) {
        AppMethodBeat.i(69331);
        handleSuccess(valueIn, result)
        AppMethodBeat.o(69331);
    }

    /**
     * The Boolean result is logged as is, so a false result still goes to the info log rather than
     * the error log.
     */
    fun handleSuccess(valueIn: MsgAttachReceiptRequest, result: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(valueIn, result), this, false, 6161, 0).isSupported) {
            return
        }
        AppMethodBeat.i(69329);
        HermesLogger.info(manager.logTag, "updateMsgAttachStatus:" + this.readStateInfo.msgId + ", " + result)
        AppMethodBeat.o(69329);
    }

    /**
     * Logs only the throwable's message, printed as null when e is null; valueIn is not part of
     * the log line.
     */
    fun handleFailure(valueIn: MsgAttachReceiptRequest, e: Throwable?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(
                    valueIn,
                    e
                ), this, false, 6161, 1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(69332);
        HermesLogger.error(manager.logTag, "updateMsgAttachStatus:" + this.readStateInfo.msgId + ", " + e?.message)
        AppMethodBeat.o(69332);
    }

}
