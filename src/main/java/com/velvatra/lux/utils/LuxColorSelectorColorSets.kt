/*
 * Supplies an empty SparseIntArray through a no-argument function object, so it can be passed
 * wherever a Function0 factory is expected; invoke wraps invokeColorSets in trace markers, and a
 * loaded patch may return its own array first.
 */
package com.velvatra.lux.utils

import android.util.SparseIntArray

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import kotlin.jvm.functions.Function0

object LuxColorSelectorColorSets : Function0<Any> {

    init {
        AppMethodBeat.i(141246)
        AppMethodBeat.o(141246)
    }

    override fun invoke(): Any {
        AppMethodBeat.i(141240)
        val invoke = invokeColorSets()
        AppMethodBeat.o(141240)
        return invoke
    }

    /**
     * A new array is built on each call, so callers never share one instance.
     */
    fun invokeColorSets(): SparseIntArray {
        // A loaded patch may supply the result instead.
        val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7520, 0)
        if (result.isSupported) {
            return result.result as SparseIntArray
        }
        AppMethodBeat.i(141242)
        val sparseIntArray = SparseIntArray()
        AppMethodBeat.o(141242)
        return sparseIntArray
    }
}
