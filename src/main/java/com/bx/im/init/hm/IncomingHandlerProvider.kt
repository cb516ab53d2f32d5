/*
 * Initializer for HMInit's lazy incoming message field; each invoke returns a new
 * IncomingMessageHandler, and the Lazy keeps the first.
 */
package com.bx.im.init.hm

import com.bx.soraka.trace.core.AppMethodBeat

object IncomingHandlerProvider : Function0<IncomingMessageHandler> {
    override fun invoke(): IncomingMessageHandler {
        AppMethodBeat.i(168160)
        val incomingMessageHandler = IncomingMessageHandler()
        AppMethodBeat.o(168160)
        return incomingMessageHandler
    }
}
