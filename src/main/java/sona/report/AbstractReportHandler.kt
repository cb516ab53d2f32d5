package sona.report

import com.velvatra.sona.report.SonaReportEvent
import org.json.JSONException

abstract class AbstractReportHandler : ReportHandler {

    /**
     * Final, so subclasses customise only write and filter.
     */
    final override fun report(event: SonaReportEvent) {
    }

    @Throws(JSONException::class)
    abstract fun write(code: Int, msg: String)
}
