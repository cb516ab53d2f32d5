/*
 * Writes event JSON to Logcat at error level under the SonaReport tag, for types with bit 1 set.
 */
package sona.report

import android.util.Log
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.debugservice.DebugService

class LogcatReporter : AbstractReportHandler() {

    /**
     * Read once in init from the debug panel state; opening or closing the panel later does not
     * change it for this instance.
     */
    private var enabled: Boolean

    init {
        AppMethodBeat.i(91825)
        enabled = DebugService.getInstance().isPanelOpen
        AppMethodBeat.o(91825)
    }

    override fun filter(type: Int): Boolean {
        return type and 1 != 0
    }

    override fun write(code: Int, msg: String) {
        AppMethodBeat.i(91821)
        if (enabled) {
            Log.e("SonaReport", msg)
        }
        AppMethodBeat.o(91821)
    }
}
