package com.velvatra.sona.report

import sona.report.DemeterReporter
import sona.report.LogcatReporter
import sona.report.RemoteReporter
import sona.report.ReportHandler
import sona.report.SonaLogReporter
import sona.report.SonaRoomReporter

/**
 * Hands each [SonaReportEvent] to every report handler whose bit is set in the event's type mask.
 */
object ReportSender {

    @JvmStatic
    val instance: ReportSender
        get() = this

    private val handlers: List<ReportHandler> by lazy {
        listOf(LogcatReporter(), SonaRoomReporter(), RemoteReporter(), DemeterReporter(), SonaLogReporter())
    }

    @JvmStatic
    fun report(event: SonaReportEvent) {
        for (handler in handlers) {
            if (handler.filter(event.type)) {
                try {
                    handler.report(event)
                } catch (e: Exception) {
                    // A failing handler does not stop the others.
                }
            }
        }
    }

    @JvmStatic
    fun send(event: SonaReportEvent) = report(event)

    object ReportDispatcher {
        @JvmStatic
        fun report(event: SonaReportEvent) = ReportSender.report(event)

        @JvmStatic
        fun send(event: SonaReportEvent) = ReportSender.report(event)
    }
}
