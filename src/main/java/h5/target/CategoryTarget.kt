/*
 * Constructed from uid and category strings; its init block only brackets tracing calls.
 */
package h5.target

import com.bx.soraka.trace.core.AppMethodBeat

class CategoryTarget(uid: String, category: String) {
    init {
        AppMethodBeat.i(717)
        AppMethodBeat.o(717)
    }
}
