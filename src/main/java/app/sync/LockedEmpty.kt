/*
 * Holds one value and renders it as Empty[value] in toString.
 */
package app.sync

import com.bx.soraka.trace.core.AppMethodBeat

@PublishedApi
internal class LockedEmpty(@JvmField val value: Any) {
    override fun toString(): String {
        AppMethodBeat.i(79121);
        val s = "Empty[$value]"
        AppMethodBeat.o(79121);
        return s
    }
}
