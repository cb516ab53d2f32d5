/*
 * Base handler that serialises each event to JSON and passes its code and that text to write; a
 * JSONException from either step is caught and dropped, so that event is lost without notice.
 */
package sona.report

import com.velvatra.sona.report.SonaReportEvent
import org.json.JSONException

abstract class AbstractReportHandler : ReportHandler {

    final override fun report(event: SonaReportEvent) {
        try {
            write(event.code, event.toJson())
        } catch (e: JSONException) {
        }
    }

    @Throws(JSONException::class)
    abstract fun write(code: Int, msg: String)
}
