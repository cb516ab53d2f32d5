/*
 * Turns choppy-audio error codes into SonaReportEvent reports sent through ReportSender. Reports
 * come either from a direct reportAudioError call or from a tick message handled on the main
 * looper. On a tick, handleMessage reports -14001 once silentTicks has reached 5, then resets the
 * counter. start does nothing, while stop drops every pending handler message and clears
 * lastReportTimes.
 */
package audio.stream

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.velvatra.sona.report.ReportSender
import audio.Startable
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.report.SonaReportEvent

internal class AudioQualityMonitor : Startable, Handler.Callback {

    companion object {
        private const val MSG_WHAT = 1
        /**
         * Alias of MSG_WHAT, so a message whose what is 1 is treated as a tick.
         */
        private const val MSG_TICK = MSG_WHAT
    }

    private var lastReportTimes: MutableMap<String, Long> = mutableMapOf()

    /**
     * Bound to the main looper with this class as callback, so handleMessage always runs on the
     * main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)

    private var silentTicks = 0

    override fun start() {
    }

    override fun stop() {
        AppMethodBeat.i(146182)
        // A null token removes every pending callback and message posted to this handler, not just
        // ticks.
        handler.removeCallbacksAndMessages(null)
        lastReportTimes.clear()
        AppMethodBeat.o(146182)
    }

    fun reportAudioError(errorCode: Int) {
        AppMethodBeat.i(146185)
        // Only -14002 and -14001 build a report, and both share the same type, title, message and
        // level; any other code passes through without effect.
        when (errorCode) {
            -14002,
            -14001 -> {
                val builder = SonaReportEvent.Builder()
                builder.code(errorCode)
                builder.type("audio")
                builder.title("声音质量不佳")
                builder.message("断断续续[Zego]")
                builder.level(11)
                val event = builder.build()
                ReportSender.ReportDispatcher.report(event)
            }
        }
        AppMethodBeat.o(146185)
    }

    override fun handleMessage(msg: Message): Boolean {
        AppMethodBeat.i(146184)
        return when (msg.what) {
            MSG_TICK -> {
                // Threshold check, for example silentTicks 5 reports and 4 does not; the counter
                // returns to zero on every tick either way.
                if (silentTicks >= 5) {
                    reportAudioError(-14001)
                }
                silentTicks = 0
                // Each branch closes the trace itself because the when expression is the return
                // value.
                AppMethodBeat.o(146184)
                true
            }
            else -> {
                AppMethodBeat.o(146184)
                // Returning false lets Handler fall back to its own handleMessage for unknown
                // message types.
                false
            }
        }
    }
}
