/*
 * Closes or reads the app's current activity, but only when it is a Doric container page. Both
 * methods first ask PatchDispatcher; when it reports supported, its result is used and nothing
 * else runs.
 */
package app.im.doric

import android.app.Activity
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.doric.common.YPPDoricContainerActivity
import lifecycle.AppLifecycleManager

object DoricActivityFinisher {
    fun finishDoricActivity() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 729, 1).isSupported) return
        AppMethodBeat.i(146859);
        AppLifecycleManager.getInstance().getCurrentActivity()?.run {
            // Skips an activity that is already finishing or destroyed, so finish is not called on
            // it twice.
            if (this is YPPDoricContainerActivity && !isFinishing && !isDestroyed) {
                finish()
            }
        }
        AppMethodBeat.o(146859);
    }

    fun getBundleName(): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 729, 0)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(146858);
        run {
            val activity: Activity? = AppLifecycleManager.getInstance().getCurrentActivity()
            if (activity is YPPDoricContainerActivity) {
                // Takes the second underscore-separated part, so "im_chat_x" gives "chat"; with no
                // underscore or no extra it gives null.
                val bundle = activity.intent?.getStringExtra("bundle")?.split("_")?.getOrNull(1)
                // Each return path closes the AppMethodBeat.i above with a matching o.
                AppMethodBeat.o(146858);
                return bundle
            } else {
                AppMethodBeat.o(146858);
                return null
            }
        }
    }
}
