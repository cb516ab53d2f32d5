/*
 * Lifecycle callbacks that hand each resumed activity to FloatWindowManager's attach; every other
 * callback does nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import floatwindow.FloatWindowManager;

/** While online debugging is on, the debug float button follows the screen in front. */
public class DebugLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared instance, so registering and unregistering with the Application pass the same
     * object.
     */
    private static final DebugLifecycleCallbacks INSTANCE = new DebugLifecycleCallbacks();

    public static DebugLifecycleCallbacks getInstance() {
        return INSTANCE;
    }

    /**
     * Resume is when an activity comes to the front, so attaching here moves the button to each
     * newly shown screen; it also runs when returning to the same activity.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        FloatWindowManager.getInstance().attach(activity);
    }

    /**
     * The remaining callbacks are required by the interface and left empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
