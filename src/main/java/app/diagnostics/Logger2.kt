/*
 * Forwards debug, error and verbose messages to android.util.Log only when the environment reports
 * debug, reading that flag once when the object is first used. A null tag or message is silently
 * dropped.
 */
package app.diagnostics

import android.util.Log
import com.velvatra.environment.EnvironmentService

object Logger2 {
    private val debugEnabled = EnvironmentService.getInstance().isDebug()
    fun debug(tag: String?, msg: String?) {
        if (debugEnabled && tag != null && msg != null) {
            Log.d(tag, msg)
        }
    }

    fun error(tag: String?, msg: String?) {
        if (debugEnabled && tag != null && msg != null) {
            Log.e(tag, msg)
        }
    }

    fun verbose(tag: String?, msg: String?) {
        if (debugEnabled && tag != null && msg != null) {
            Log.v(tag, msg)
        }
    }
}
