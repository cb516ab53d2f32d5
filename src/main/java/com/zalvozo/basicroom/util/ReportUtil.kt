/*
 * Routes BasicRoom diagnostics to two sinks: loganRecord writes a tagged line through logTrace,
 * while sorakaLog and soraKaLogWithTraceId send events to ExceptionReporter under a fixed scene
 * with a prefixed event name. sorakaLog only forwards to soraKaLogWithTraceId with null content
 * and trace ID, so both reach the reporter by the same path.
 */
package com.zalvozo.basicroom.util

import com.bx.core.utils.logTrace
import com.bx.soraka.trace.core.AppMethodBeat
import report.ExceptionReporter

class ReportUtil {

    companion object {

        const val SORAKA_SCENE = "BasicRoom"

        const val SORAKA_EVENT_PREFIX = "BasicRoom_"

        @JvmStatic
        fun loganRecord(msg: String?, ext: Map<*, *>? = null) {
            AppMethodBeat.i(98002)
            logTrace("[BasicRoom]: $msg", ext)
            AppMethodBeat.o(98002)
        }

        @JvmStatic
        fun sorakaLog(event: String, reason: String, ext: Map<String, String?>? = null) {
            AppMethodBeat.i(97998)
            soraKaLogWithTraceId(event, reason, null, null, ext)
            AppMethodBeat.o(97998)
        }

        /**
         * SoraKa打点，指定traceId,用于链路跟踪
         *
         * @param traceId traceId
         */
        @JvmStatic
        fun soraKaLogWithTraceId(
            event: String,
            reason: String,
            content: String? = null,
            traceId: String? = null,
            ext: Map<String, String?>? = null
        ) {
            AppMethodBeat.i(98000)
            // The prefix is added here, so an event passed as "Enter" is reported as
            // "BasicRoom_Enter"; callers should pass the bare name.
            ExceptionReporter.reporter.report(
                SORAKA_SCENE, (SORAKA_EVENT_PREFIX + event),
                reason, content,
                traceId, ext
            )
            AppMethodBeat.o(98000)
        }

    }
}
