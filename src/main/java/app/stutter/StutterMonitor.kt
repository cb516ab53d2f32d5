/*
 * Times how long each keyed stall lasts between a start event (-14001) and an end event (-14002)
 * passed to onEvent, and sends an audio quality report through ReportSender when one lasts at
 * least 3 seconds. pendingEvents maps each String payload to its start time in milliseconds.
 * handleMessage, run on the main looper, reports -14001 when eventCount has reached 5 and then
 * resets the count. stop clears pending handler messages and all open stalls.
 */
package app.stutter

import android.os.Handler
import android.os.Looper
import android.os.Message
import audio.Startable
import com.velvatra.sona.report.SonaReportEvent
import com.velvatra.sona.report.ReportSender

class StutterMonitor : Startable, Handler.Callback {

    /**
     * Keyed by the String payload; holds the wall-clock start of each stall that has not yet
     * ended.
     */
    private val pendingEvents = mutableMapOf<String, Long>()
    private val handler = Handler(Looper.getMainLooper(), this)

    private var eventCount = 0

    override fun start() {
    }

    override fun stop() {
        handler.removeCallbacksAndMessages(null)
        pendingEvents.clear()
    }

    fun onEvent(event: Int, payload: Any?) {
        when (event) {
            -14001 -> {
                // 记录开始时间
                if (payload is String && !pendingEvents.containsKey(payload)) {
                    pendingEvents[payload] = System.currentTimeMillis()
                }
            }
            -14002 -> {
                // 持续 3 秒及以上则上报
                if (payload is String) {
                    // Removing ends tracking; an end with no matching start is ignored. Start at
                    // 10_000, end at 13_200 gives 3_200, which is at least 3000, so a report is
                    // sent.
                    pendingEvents.remove(payload)?.let { time ->
                        if (System.currentTimeMillis() - time >= 3000) {
                            reportEvent(-14002)
                        }
                    }
                }
            }
        }
    }

    fun reportEvent(event: Int) {
        // Only the two stall codes build a report; any other code is dropped.
        if (event == -14002
            || event == -14001
        ) {
            val e = SonaReportEvent.Builder()
                    .code(event)
                    .type("audio")
                    .title("声音质量不佳")
                    .detail("断断续续[自建播放器]")
                    .level(11)
                    .build()
            ReportSender.ReportDispatcher.report(e)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_REPORT_EVENT -> {
                if (eventCount >= 5) {
                    reportEvent(-14001)
                }
                eventCount = 0
                return true
            }
        }
        return false
    }

    companion object {

        private const val MSG_REPORT_EVENT = 1
    }
}
