/*
 * Writes tagged log lines to Logger2 under the fixed tag HM_LOG and the IM_SELF_BUILD business
 * type, joining tag and message with a space, so debug("A", "b") logs "A b". Each method first
 * calls PatchDispatcher.dispatch with its arguments and returns at once when the result reports
 * isSupported. Only when that check fails does the body run. The body sits between AppMethodBeat.i
 * and AppMethodBeat.o calls that share one id. The error paths and reportEvent also send an event
 * to ExceptionReporter under "HermesSDK".
 */
package app.hermes.log

import logging.Logger2
import report.ExceptionReporter
import com.bx.soraka.trace.core.AppMethodBeat
import com.dianping.logan.LoganBusinessType
import com.velvatra.avenger.base.PatchDispatcher

object HermesLogger {
    /**
     * Every line from this object is logged under this tag; the caller's tag only appears inside
     * the message text.
     */
    private const val LOG_TAG = "HM_LOG"

    /** Callers written against a singleton accessor reach this object through it. */
    val instance: HermesLogger
        get() = this

    fun debug(tag: String, msg: String) {
        // The last dispatch argument differs per method (0, 2, 3, 4, 5, 6).
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tag, msg), this, false, 6555, 0).isSupported) {
            return
        }
        AppMethodBeat.i(98307)
        // debug and info make the same Logger2.log call and differ only in their dispatch index
        // and beat id.
        Logger2.log(LOG_TAG, String.format("%s %s", tag, msg), LoganBusinessType.IM_SELF_BUILD)
        AppMethodBeat.o(98307)
    }

    fun info(tag: String, msg: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tag, msg), this, false, 6555, 2).isSupported) {
            return
        }
        AppMethodBeat.i(98310)
        Logger2.log(LOG_TAG, String.format("%s %s", tag, msg), LoganBusinessType.IM_SELF_BUILD)
        AppMethodBeat.o(98310)
    }

    fun verbose(tag: String, msg: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tag, msg), this, false, 6555, 3).isSupported) {
            return
        }
        AppMethodBeat.i(98311)
        Logger2.logVerbose(LOG_TAG, String.format("%s %s", tag, msg), LoganBusinessType.IM_SELF_BUILD)
        AppMethodBeat.o(98311)
    }

    fun error(tag: String, msg: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tag, msg), this, false, 6555, 4).isSupported) {
            return
        }
        AppMethodBeat.i(98313)
        Logger2.logError(LOG_TAG, String.format("%s %s", tag, msg), LoganBusinessType.IM_SELF_BUILD)
        // The report uses a fixed event and reason and carries only msg, so the tag is left out of
        // it.
        ExceptionReporter.reportEvent("HermesSDK", "hermes_error_normal", "hermes_error_log", msg)
        AppMethodBeat.o(98313)
    }

    fun errorWithThrowable(tag: String, msg: String, throwable: Throwable?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tag, msg, throwable), this, false, 6555, 5).isSupported) {
            return
        }
        AppMethodBeat.i(98316)
        // Only the throwable's message is appended, not its stack trace; a null throwable or
        // message yields "throwable=null".
        Logger2.logError(LOG_TAG, String.format("%s %s", tag, "$msg throwable=${throwable?.message}"), LoganBusinessType.IM_SELF_BUILD)
        // The report gets msg without the throwable text, so it matches what error() would send.
        ExceptionReporter.reportEvent("HermesSDK", "hermes_error_normal", "hermes_error_log", msg)
        AppMethodBeat.o(98316)
    }

    fun reportEvent(tag: String, sorakaEvent: String, reason: String, content: String, extra: Map<String, String>? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tag, sorakaEvent, reason, content, extra), this, false, 6555, 6).isSupported) {
            return
        }
        AppMethodBeat.i(98318)
        // Events are logged at error level, whatever their kind; extra is only forwarded to the
        // report, never logged.
        Logger2.logError(LOG_TAG, String.format("%s event:%s,reason:%s,content:%s", tag, sorakaEvent, reason, content), LoganBusinessType.IM_SELF_BUILD)
        ExceptionReporter.reportEvent("HermesSDK", sorakaEvent, reason, content, extra)
        AppMethodBeat.o(98318)
    }
}
