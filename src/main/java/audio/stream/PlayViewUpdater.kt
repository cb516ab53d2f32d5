/*
 * Handles view-ready notifications by reporting a level-3 event with the stream id and view, then
 * binding that view to the stream through ZegoLiveRoom.updatePlayView.
 */
package audio.stream

import android.view.View
import app.audio2.ViewReadyListener
import com.velvatra.sona.report.ReportSender
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoliveroom.ZegoLiveRoom

internal class PlayViewUpdater(
        private val liveRoom: ZegoLiveRoom
) : ViewReadyListener {

    override fun onViewReady(streamId: String?, view: View?) {
        AppMethodBeat.i(146168)
        val builder = SonaReportEvent.Builder()
        builder.message("ZegoAudioKTV updatePlayView streamId = $streamId , view = $view")
        builder.level(3)
        val event = builder.build()
        ReportSender.ReportDispatcher.report(event)
        // Runs after the report is sent, and passes null ids and views through unchanged.
        liveRoom.updatePlayView(streamId, view)
        AppMethodBeat.o(146168)
    }

}
