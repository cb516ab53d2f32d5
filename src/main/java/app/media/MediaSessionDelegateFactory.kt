/*
 * Returns a new MediaSessionDelegateImpl on each call. When PatchDispatcher reports the call as
 * supported, its result is cast to the interface and returned instead.
 */
package app.media

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object MediaSessionDelegateFactory {

    @JvmStatic
    fun create(): MediaSessionDelegate {
        val result = PatchDispatcher.dispatch(arrayOf(), null, true, 3062, 0)
        return if (result.isSupported) {
            result.result as MediaSessionDelegate
        } else {
            AppMethodBeat.i(36631)
            val delegate = MediaSessionDelegateImpl()
            AppMethodBeat.o(36631)
            delegate
        }
    }
}
