/*
 * A stateless function object that accepts any value and only makes paired AppMethodBeat calls.
 */
package com.velvatra.android.luxalbum.utils

import com.bx.soraka.trace.core.AppMethodBeat

object AsyncTaskFunction1 : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        AppMethodBeat.i(23890);
        AppMethodBeat.o(23890);
    }
}
