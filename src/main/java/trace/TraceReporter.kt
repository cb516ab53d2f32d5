package trace

import report.ExceptionReporter

/**
 * Reports the timing of long-connection commands to ExceptionReporter. sampleRate is the share of
 * reports to keep, from "0" to "1"; a report outside the sample is dropped, and a rate that is not
 * a number keeps every report.
 */
object TraceReporter {
    private const val TYPE = "MercuryTrace"

    @JvmStatic
    fun getInstance() = this

    fun report(
        uid: Long,
        command: String,
        requestSize: Int,
        responseSize: Int,
        code: Int,
        retryCount: Int,
        tunnelType: Int,
        duration: Int,
        sampleRate: String
    ) {
        val rate = sampleRate.toDoubleOrNull()
        if (rate != null && Math.random() >= rate) {
            return
        }
        val params = mapOf("uid" to uid.toString(), "code" to code.toString())
        ExceptionReporter.reportDuration(TYPE, command, duration.toLong(), params)
    }
}
