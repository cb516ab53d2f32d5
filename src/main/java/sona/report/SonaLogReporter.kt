/*
 * Sends events with bit 0x10 in their type to ExceptionReporter at info, warn or error level,
 * chosen by the event's level letter, and flushes after each handled event.
 */
package sona.report

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.report.SonaReportEvent
import report.ExceptionReporter

class SonaLogReporter : ReportHandler {

    override fun report(event: SonaReportEvent) {
        AppMethodBeat.i(91849)
        // Events without a name are dropped before any write or flush.
        if (TextUtils.isEmpty(event.name)) {
            AppMethodBeat.o(91849)
            return
        }
        // Only "I", "W" and "E" are written; any other level writes nothing but still reaches the
        // flush below.
        when (event.level) {
            "I" -> {
                // The tag falls back to the name when empty, and the message gains the SDK code,
                // so message "timeout" with sdkCode 3 becomes "timeout, sdkCode = 3".
                ExceptionReporter.instance.info("SONA", event.name, if (TextUtils.isEmpty(event.tag)) event.name else event.tag, event.message + ", sdkCode = " + event.sdkCode, event.extra)
            }
            "W" -> {
                ExceptionReporter.instance.warn("SONA", event.name, if (TextUtils.isEmpty(event.tag)) event.name else event.tag, event.message + ", sdkCode = " + event.sdkCode, event.extra)
            }
            "E" -> {
                ExceptionReporter.instance.error("SONA", event.name, if (TextUtils.isEmpty(event.tag)) event.name else event.tag, event.message + ", sdkCode = " + event.sdkCode, event.extra)
            }
        }
        ExceptionReporter.instance.flush()
        AppMethodBeat.o(91849)
    }

    override fun filter(type: Int): Boolean {
        return type and 0x10 != 0
    }

    companion object
}
