/*
 * Holds a CompositeDisposable that clear() empties between AppMethodBeat i and o calls sharing one
 * id.
 */
package com.zalvozo.songroom.main.helper

import com.bx.soraka.trace.core.AppMethodBeat
import io.reactivex.disposables.CompositeDisposable

class CustomPresentHelper {
    private val compositeDisposable = CompositeDisposable()

    fun clear() {
        AppMethodBeat.i(57719)
        compositeDisposable.clear()
        AppMethodBeat.o(57719)
    }
}
