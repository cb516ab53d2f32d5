/*
 * Keeps one process-wide record of live activities and whether any activity is started, fed by the
 * lifecycle callbacks that register installs on the Application. The list is null until register
 * runs, so closeAll does nothing before then. Created activities go to the front and destroyed
 * ones are removed. A started-activity count drives the visible flag.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Iterator;
import java.util.LinkedList;

public class ActivityStack {
    public static final ActivityStack instance;
    /**
     * Newest activity first; capped at 100 entries.
     */
    public LinkedList<Activity> activities = null;
    public boolean visible = false;

    static {
        AppMethodBeat.i(127775);
        instance = new ActivityStack();
        AppMethodBeat.o(127775);
    }

    /**
     * Calls finish on each tracked activity, then empties the list. A later destroy callback finds
     * nothing to remove, and LinkedList.remove of an absent element does nothing.
     */
    public void closeAll() {
        AppMethodBeat.i(127769);
        LinkedList<Activity> linkedList = this.activities;
        if (linkedList != null) {
            Iterator<Activity> it = linkedList.iterator();
            while (it.hasNext()) {
                it.next().finish();
            }
            this.activities.clear();
        }
        AppMethodBeat.o(127769);
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void register(Application application) {
        AppMethodBeat.i(127766);
        this.activities = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public int startedCount = 0;
            public boolean changingConfig = false;

            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppMethodBeat.i(127738);
                ActivityStack.this.activities.addFirst(activity);
                // Past 100 entries the oldest activity is dropped from tracking without being
                // finished.
                if (ActivityStack.this.activities.size() > 100) {
                    ActivityStack.this.activities.removeLast();
                }
                AppMethodBeat.o(127738);
            }

            public void onActivityDestroyed(Activity activity) {
                AppMethodBeat.i(127752);
                ActivityStack.this.activities.remove(activity);
                AppMethodBeat.o(127752);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityStarted(Activity activity) {
                AppMethodBeat.i(127741);
                int i = this.startedCount + 1;
                this.startedCount = i;
                // Going from 0 to 1 started activities sets visible unless the last stop came from
                // a configuration change, where the flag was never cleared.
                if (i == 1 && !this.changingConfig) {
                    ActivityStack.this.visible = true;
                }
                AppMethodBeat.o(127741);
            }

            public void onActivityStopped(Activity activity) {
                AppMethodBeat.i(127747);
                // Kept for the next start. During a rotation the count goes 1 to 0 without
                // clearing visible, then back to 1.
                boolean isChangingConfigurations = activity.isChangingConfigurations();
                this.changingConfig = isChangingConfigurations;
                int i = this.startedCount - 1;
                this.startedCount = i;
                if (i == 0 && !isChangingConfigurations) {
                    ActivityStack.this.visible = false;
                }
                AppMethodBeat.o(127747);
            }
        });
        AppMethodBeat.o(127766);
    }
}
