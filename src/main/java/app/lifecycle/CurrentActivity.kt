/*
 * Looks up the current activity from AppLifecycleManager and returns it only when it is an
 * AppCompatActivity that FragmentUtils does not report as finished; otherwise it returns null.
 * When PatchDispatcher marks its result as supported, that result is returned instead of the
 * lookup.
 */
package app.lifecycle

import androidx.appcompat.app.AppCompatActivity
import app.fragments.FragmentUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import lifecycle.AppLifecycleManager
import java.util.WeakHashMap

object CurrentActivity {
    private val h5Activities = WeakHashMap<Any, Any>()

    val currentActivity: AppCompatActivity?
        get() {
            // Every read runs this dispatch first. A supported result ends the getter before any
            // AppMethodBeat call.
            val result = PatchDispatcher.dispatch(arrayOf(), this, false, 3042, 5)
            if (result.isSupported) return result.result as AppCompatActivity?
            AppMethodBeat.i(33448)
            val activity = AppLifecycleManager.getInstance().getCurrentActivity()
            // A null activity fails the is-check too, so it falls through to null.
            if (activity is AppCompatActivity && !FragmentUtils.isActivityFinished(activity)) {
                AppMethodBeat.o(33448)
                return activity
            }
            AppMethodBeat.o(33448)
            return null
        }
}
