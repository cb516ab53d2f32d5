/*
 * Error callback for the P2P receipt pipeline in IncomingMessageHandler; it logs each failure
 * under the HMInit tag.
 */
package com.bx.im.init.hm

import app.hermes.log.HermesLogger
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat

object ReceiptErrorConsumer : Consumer<Throwable> {

    /**
     * 打印错误日志
     *
     * @param t 抛出的异常
     */
    @Throws(Throwable::class)
    override fun accept(t: Throwable) {
        AppMethodBeat.i(168142)
        logError(t)
        AppMethodBeat.o(168142)
    }

    /**
     * 打印错误日志
     */
    private fun logError(it: Throwable) {
        AppMethodBeat.i(168144)
        // Only the message text is logged: a null message prints as null, and no stack trace is
        // written.
        HermesLogger.error("HMInit", "onReceiveMessage error ${it.message}")
        AppMethodBeat.o(168144)
    }
}
