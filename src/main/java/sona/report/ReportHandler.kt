/*
 * Contract for event sinks: filter tells whether a handler accepts a given type bitmask, and
 * report handles one event.
 */
package sona.report

import com.velvatra.sona.report.SonaReportEvent

interface ReportHandler {

    fun filter(type: Int): Boolean

    fun report(event: SonaReportEvent)
}
