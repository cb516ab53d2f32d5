/*
 * Permission-result handler for an AudioView: when permission is granted it starts the view's
 * playback animation, then prepares its player.
 */
package com.bx.media

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

class StartPlayCallback(private val view: AudioView) : (Boolean) -> Boolean {
    override fun invoke(hasPermission: Boolean): Boolean {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(hasPermission), this, false, 5735, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(111449)
        if (hasPermission) {
            view.startPlayback()
            view.preparePlayer()
        }
        AppMethodBeat.o(111449)
        // The body returns false whether or not permission was granted.
        return false
    }
}
