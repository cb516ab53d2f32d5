/*
 * Logging singleton with three levels; error passes the message to Logger2 under the tag "dubhe",
 * while debug and info return after the dispatcher check without writing anything.
 */
package ad.splash

import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2

object DubheLogger {
    fun debug(msg: String) {
        var patchRedirect = PatchDispatcher.dispatch(arrayOf(msg), null, true, 7173, 0)
        if (patchRedirect.isSupported) return

    }

    fun info(msg: String) {
        var patchRedirect = PatchDispatcher.dispatch(arrayOf(msg), null, true, 7173, 1)
        if (patchRedirect.isSupported) return

    }

    fun error(msg: String) {
        var patchRedirect = PatchDispatcher.dispatch(arrayOf(msg), null, true, 7173, 3)
        if (patchRedirect.isSupported) return

        Logger2.e("dubhe", msg)
    }
}
