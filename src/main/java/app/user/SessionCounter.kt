/*
 * Exposes a state value that starts at 1 and can be set only inside this object.
 */
package app.user

import com.bx.soraka.trace.core.AppMethodBeat

object SessionCounter {

    var state = 1
        private set

    init {
        AppMethodBeat.i(11222)
        state = 1
        AppMethodBeat.o(11222)
    }
}
