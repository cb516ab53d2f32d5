package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities (registered as the Application's lifecycle callbacks by
 * StApplicationLifeCycle): which are open, which the user sees, and whether the app is in the
 * foreground. Listeners hear when the app comes to the foreground, goes to the background, and
 * when its last activity is gone.
 */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public interface AppLifecycleListener {
        void onForeground();

        void onBackground();

        void onExit();
    }

    private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();

    /** Open activities, the one most recently resumed last. */
    private final List<Activity> activities = new ArrayList<>();
    private final List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /** Started activities; one started before this was registered (the splash screen) is not counted when it stops. */
    private final Set<Activity> startedActivities = new HashSet<>();

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AppLifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppLifecycleListener listener) {
        listeners.remove(listener);
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public boolean isForeground() {
        return !startedActivities.isEmpty();
    }

    /** Finishes every open activity but the one given. */
    public void finishAll(Activity except) {
        for (Activity activity : getActivities()) {
            if (activity != except) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities.add(activity) && startedActivities.size() == 1) {
            for (AppLifecycleListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
            for (AppLifecycleListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities.remove(activity) && activities.isEmpty()) {
            for (AppLifecycleListener listener : listeners) {
                listener.onExit();
            }
        }
    }
}
