/*
 * Returns a nullable Boolean, or default (false if omitted) when it is null, unless
 * PatchDispatcher reports a supported result, which is returned instead.
 */
package app.text2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

@JvmOverloads
fun Boolean?.orDefault(default: Boolean = false): Boolean {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(this, default), null, true, 7532, 7)
    if (result.isSupported) {
        return result.result as Boolean
    }
    AppMethodBeat.i(141365);
    var bln = this ?: default
    AppMethodBeat.o(141365);
    return bln
}
