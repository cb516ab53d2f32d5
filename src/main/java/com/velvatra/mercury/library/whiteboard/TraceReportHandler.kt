/*
 * Sends a command's result code, sample rate and elapsed time to the shared TraceReporter, passing
 * zeros in its other numeric slots and swallowing any failure.
 */
package com.velvatra.mercury.library.whiteboard

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import trace.TraceReporter

object TraceReportHandler : Function4<String, Int, String, Long, Unit> {

    override fun invoke(command: String, code: Int, sampleRate: String, elapsed: Long) {
        // A loaded hotfix patch may take over this call
        if (PatchDispatcher.dispatch(arrayOf<Any>(command, code, sampleRate, elapsed), this, false, 8251, 0).isSupported) {
            return
        }
        AppMethodBeat.i(44506)
        try {
            // toInt keeps only the low 32 bits of elapsed, so values above Int.MAX_VALUE wrap
            // around.
            TraceReporter.getInstance().report(0L, command, 0, 0, code, 0, 0, elapsed.toInt(), sampleRate)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        // Both Exception and Error are caught and printed, so this closing mark is reached whether
        // or not report succeeds.
        AppMethodBeat.o(44506)
    }
}
