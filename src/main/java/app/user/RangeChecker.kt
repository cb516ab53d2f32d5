/*
 * Reports whether a nullable relation value falls outside the inclusive range 1 to 4.
 */
package app.user

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object RangeChecker {

    init {
        AppMethodBeat.i(11226)
        AppMethodBeat.o(11226)
    }

    fun isOutOfRange(relations: Int?): Boolean {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(
                (relations)
            ), this, false, 2388, 0
        )
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(11225)

        // The range is inclusive, so null gives true, 0 gives true, 1 and 4 give false, and 5
        // gives true.
        val outOfRange = (relations == null || relations !in 1..4)
        AppMethodBeat.o(11225)
        return outOfRange
    }
}
