/*
 * Holds a draft of input text as an immutable value.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat

data class InputTextDraft(val text: String) {
    init {
        AppMethodBeat.i(37376)
        AppMethodBeat.o(37376)
    }

}
