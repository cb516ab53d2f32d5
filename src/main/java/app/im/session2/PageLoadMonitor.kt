/*
 * Sends page and event load milestones to ExceptionReporter as CUSTOM monitor records, each call
 * passing the caller's object, a page or event name, a sub-type and a fixed label, with the last
 * argument always false.
 */
package app.im.session2

import com.bx.soraka.MonitorSubType
import com.bx.soraka.MonitorType
import report.ExceptionReporter

object PageLoadMonitor {

    fun reportPageLoadStart(any: Any, pageName: String) {
        ExceptionReporter.report(
            any,
            MonitorType.CUSTOM,
            pageName,
            MonitorSubType.START,
            "LoadStart",
            false
        )
    }

    fun reportPageLoadEnd(any: Any, pageName: String) {
        ExceptionReporter.report(
            any,
            MonitorType.CUSTOM,
            pageName,
            MonitorSubType.END,
            "LoadEnd",
            false
        )
    }

    fun reportLoadStart(any: Any, eventName: String) {
        ExceptionReporter.report(
            any,
            MonitorType.CUSTOM,
            eventName,
            MonitorSubType.START,
            "LoadStart",
            false
        )
    }

    /**
     * Reports the finish of an event load as a STEP, not an END, so for an event the END record
     * comes only from reportDrawEnd.
     */
    fun reportLoadEnd(any: Any, eventName: String) {
        ExceptionReporter.report(
            any,
            MonitorType.CUSTOM,
            eventName,
            MonitorSubType.STEP,
            "LoadEnd",
            false
        )
    }

    fun reportDrawEnd(any: Any, eventName: String) {
        ExceptionReporter.report(
            any,
            MonitorType.CUSTOM,
            eventName,
            MonitorSubType.END,
            "DrawEnd",
            false
        )
    }

}
