/*
 * Reports Lux album exceptions to ExceptionReporter under fixed "LuxAlbum" labels, unless
 * PatchDispatcher reports a supported replacement.
 */
package lux

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import report.ExceptionReporter

object LuxLog {

    /**
     * 上报Lux相关异常
     */
    @JvmStatic
    fun reportException(reason: String, msg: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(reason, msg), null, true, 5130, 0).isSupported) return
        AppMethodBeat.i(23998)
        ExceptionReporter.report("LuxAlbum", "LuxAlbumException", reason, msg)
        AppMethodBeat.o(23998)
    }
}
