package com.zalvozo.songroom.main.helper

import com.bx.soraka.trace.core.AppMethodBeat
import za0.b

class CustomPresentHelper {
    private val compositeDisposable = b()

    /**
     * Keep the AppMethodBeat i and o calls paired with the same number around the whole body.
     */
    fun clear() {
        AppMethodBeat.i(57719)
        compositeDisposable.d()
        AppMethodBeat.o(57719)
    }
}
