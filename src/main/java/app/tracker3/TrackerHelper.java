/*
 * Starts and stops page tracking for the app, choosing between a business page and the shared
 * PageFragment. init wires lifecycle callbacks and Analytics. start and stop then branch on
 * pageId: when it is set, they only use the optional handler, and otherwise they register or
 * unregister PageFragment with PageTracker. reset clears pageId so later calls take the fragment
 * branch.
 */
package app.tracker3;

import android.app.Application;
import android.os.Handler;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.analytics.TrackConfig;
import app.lifecycle.ActivityLifecycleTracker;
import analytics.Analytics;
import app.tracker.TrackerLogger;
import app.tracker.PageTracker;
import app.tracker2.AutoTrackerHelper;

public class TrackerHelper {

    /**
     * This field is volatile so a write on one thread is seen by start, stop and reset on other
     * threads. A null value selects the PageFragment branch.
     */
    public static volatile String pageId;
    /**
     * This may be null, and every use in this class checks it first.
     */
    public static Handler handler;

    /**
     * 初始化埋点
     * @param application
     */
    public static void init(Application application, TrackConfig config) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{application, config}, null, true, 8161, 0);
        if (!result.isSupported) {
            AppMethodBeat.i(8643);
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
            Analytics.init(application, config);
            AutoTrackerHelper.registerModules();
            Analytics.trackPage("PageId-F9287263", "", null);
            AppMethodBeat.o(8643);
        }
    }

    public static void start() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8161, 1);
        if (!result.isSupported) {
            AppMethodBeat.i(8644);
            if (pageId != null) {
                if (handler != null) {
                    // The message is skipped when no handler is set, but the debug log below still
                    // runs.
                    handler.sendEmptyMessage(103);
                }

                TrackerLogger.debug("TrackerHelper", "business pageId is " + pageId);
                AppMethodBeat.o(8644);
            } else {
                // Both calls get the same instance from obtain, so the page entered is the one
                // just registered.
                PageTracker.getInstance().registerPage(PageFragment.obtain());
                PageTracker.getInstance().enterPage(PageFragment.obtain(), true, false);
                AppMethodBeat.o(8644);
            }
        }
    }

    public static void stop() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8161, 2);
        if (!result.isSupported) {
            AppMethodBeat.i(8645);
            if (pageId != null) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                AppMethodBeat.o(8645);
            } else {
                // This mirrors start: the fragment registered there is recorded as the refer page,
                // then unregistered.
                PageTracker.getInstance().setReferPage(PageFragment.obtain());
                PageTracker.getInstance().unregisterPage(PageFragment.obtain());
                AppMethodBeat.o(8645);
            }
        }
    }

    public static void reset() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8161, 5);
        if (!result.isSupported) {
            AppMethodBeat.i(8651);
            pageId = null;
            if (handler != null) {
                // This drops any pending messages, including one queued by start.
                handler.removeCallbacksAndMessages(null);
            }

            AppMethodBeat.o(8651);
        }
    }
}
