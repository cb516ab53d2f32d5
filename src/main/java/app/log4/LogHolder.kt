/*
 * Shared logging switch and logger; starts disabled, with a DefaultLogger installed.
 */
package app.log4

import com.bx.soraka.trace.core.AppMethodBeat

object LogHolder {

    var enabled: Boolean = false
    var logger: Logger? = null

    init {
        AppMethodBeat.i(134348)
        logger = DefaultLogger()
        AppMethodBeat.o(134348)
    }
}
