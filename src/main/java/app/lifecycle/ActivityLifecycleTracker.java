package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tracker.PageTracker;

/**
 * Feeds activity lifecycles to the page tracker, as AutoTrackerHelper does for fragments: created
 * registers the page, resumed enters it, paused makes it the refer page, destroyed unregisters it.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        PageTracker.getInstance().registerPage(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PageTracker.getInstance().resumePage(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageTracker.getInstance().setReferPage(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PageTracker.getInstance().unregisterPage(activity);
    }
}
