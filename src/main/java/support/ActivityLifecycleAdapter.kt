/*
 * Overrides seven ActivityLifecycleCallbacks methods with empty bodies, so subclasses need not
 * stub the rest.
 */
package support

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle callbacks that do nothing; override the ones needed.
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * savedInstanceState is null on a first creation and non-null when the activity is recreated
     * from saved state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
