package com.bx.im.init.hm

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * Factory passed to lazy(). HMInit registers the single instance as the Nim listener.
 */
object SessionInfoParserProvider : Function0<SessionInfoParser> {
    override fun invoke(): SessionInfoParser {
        AppMethodBeat.i(168196)
        val sessionInfoParser = SessionInfoParser()
        AppMethodBeat.o(168196)
        return sessionInfoParser
    }
}
