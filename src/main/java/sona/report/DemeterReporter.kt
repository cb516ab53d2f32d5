/*
 * Forwards events whose type has bit 8 set to DemeterFacade as NORMAL-level entries built from the
 * event's tag, business ids and message.
 */
package sona.report

import app.diagnostics.DemeterFacade
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.demeter.entity.DemeterLevel
import com.velvatra.sona.report.SonaReportEvent

class DemeterReporter : ReportHandler {

    override fun filter(type: Int): Boolean {
        return type and 8 != 0
    }

    override fun report(event: SonaReportEvent) {
        AppMethodBeat.i(91808)
        // The sub-business id joins bizId and subId with an underscore, so bizId "room" and subId
        // 7 give "room_7".
        DemeterFacade.report(
            DemeterFacade.createBuilder(event.tag)
                .setBizId(event.bizId)
                .setSubBizId(event.bizId + "_" + event.subId)
                .setLevel(DemeterLevel.NORMAL)
                .setContent(event.message)
        )
        AppMethodBeat.o(91808)
    }
}
