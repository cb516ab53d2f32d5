/*
 * A stateless singleton callback that takes a success flag and ignores it.
 */
package com.velvatra.mercury.library.tunnel

import com.bx.soraka.trace.core.AppMethodBeat

internal object SendResultCallback : (Boolean) -> Unit {
    init {
        AppMethodBeat.i(44167);
        AppMethodBeat.o(44167);
    }

    override fun invoke(isSuccess: Boolean) {
    }
}
