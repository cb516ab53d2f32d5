/*
 * Holds one global, mutable enabled flag, false until set, exposed to Java as a static field.
 */
package app.trace2

import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.JvmField

object TraceFlags {
    @JvmField
    var enabled: Boolean = false

    init {
        AppMethodBeat.i(136457)
        AppMethodBeat.o(136457)
    }
}
