/*
 * A string set that starts with a single option name. Its contains, remove and size first offer
 * the call to PatchDispatcher and return that result when the dispatch reports support. Otherwise
 * they fall back to the plain HashSet behavior, wrapped in AppMethodBeat enter and exit calls.
 */
package com.elralix.gaia_compiler

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class SupportedOptionsSet : HashSet<String>() {
    init {
        AppMethodBeat.i(52780);

        // This is the only element added at construction, so a fresh set reports size 1 unless a
        // patched size is returned.
        add("PAGE_MODULE_NAME")

        AppMethodBeat.o(52780);
    }

    override fun contains(element: String): Boolean {
        PatchDispatcher.dispatch(arrayOf(element),this,false,9174,0).run {
            if (isSupported) return result as Boolean
        }
        AppMethodBeat.i(52782);
        var contains: Boolean = super.contains(element)
        AppMethodBeat.o(52782);
        return contains
    }

    override fun remove(element: String): Boolean {
        PatchDispatcher.dispatch(arrayOf(element),this,false,9174,2).run {
            if (isSupported) return result as Boolean
        }
        AppMethodBeat.i(52784);
        var remove: Boolean = super.remove(element)
        AppMethodBeat.o(52784);
        return remove
    }

    override val size: Int
        get() {
            PatchDispatcher.dispatch(arrayOf(),this,false,9174,4).run {
                if (isSupported) return result as Int
            }
            AppMethodBeat.i(52786);
            var size: Int = super.size
            AppMethodBeat.o(52786);
            return size
        }
}
