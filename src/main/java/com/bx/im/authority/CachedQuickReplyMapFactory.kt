/*
 * Each call returns a new, empty, insertion-ordered String-to-Boolean map, unless PatchDispatcher
 * supplies the map instead.
 */
package com.bx.im.authority

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.util.LinkedHashMap

/**
 * 快捷回复的缓存Map
 */
internal object CachedQuickReplyMapFactory : () -> MutableMap<String, Boolean> {
    override fun invoke(): MutableMap<String, Boolean> {
        AppMethodBeat.i(136444);
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 582, 0);
        if (patchRedirect.isSupported) {
            // The outer trace is closed before the dispatched map is returned, so the i/o trace
            // calls stay paired.
            AppMethodBeat.o(136444);
            return patchRedirect.result as MutableMap<String, Boolean>
        }
        AppMethodBeat.i(136445);
        val map = LinkedHashMap<String, Boolean>()
        AppMethodBeat.o(136445);
        AppMethodBeat.o(136444);
        return map
    }
}
