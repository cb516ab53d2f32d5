/*
 * Static entry points that apps call, each forwarding to the PageTracker singleton or to
 * TrackerHelper. init runs TrackerHelper.init once and sets initialized, the flag
 * PageTracker.sendEvent checks before reporting anything. Pages must already be registered with
 * PageTracker for the params, name and tracking calls here to have any effect.
 */
package app.tracker;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.Map;

import app.analytics.TrackConfig;
import app.tracker3.TrackerHelper;
import tracker.AnalyticsManager;

public class Tracker {

    public static boolean initialized = false;


    public static void init(Application context, TrackConfig config) {
        if (PatchDispatcher.dispatch(new Object[]{context, config}, null, true, 8150, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(6119);
        // A second init call only logs an error and leaves the existing setup unchanged.
        if (initialized) {
            TrackerLogger.error("EventReporter", "EventReporter已经初始化");
            AppMethodBeat.o(6119);
            return;
        }
        TrackerHelper.init(context, config);
        initialized = true;
        AppMethodBeat.o(6119);
    }


    public static void initWithOptions(Application context, TrackConfig config, boolean uploadEvent) {
        if (PatchDispatcher.dispatch(new Object[]{context, config, new Boolean(uploadEvent)}, null, true, 8150, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(6121);
        // Set first, so the page view that init reports already follows it.
        AnalyticsManager.getInstance().setUploadEnabled(uploadEvent);
        init(context, config);
        AppMethodBeat.o(6121);
    }


    /**
     * The Activity is used as the key into PageTracker's page map, so params apply only if that
     * Activity is registered.
     */
    public static void setActivityParams(Activity activity, Map<String, String> params) {
        if (PatchDispatcher.dispatch(new Object[]{activity, params}, null, true, 8150, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(6125);
        PageTracker.getInstance().putPageParams(activity, params);
        AppMethodBeat.o(6125);
    }


    public static void setFragmentParams(Fragment fragment, Map<String, String> params) {
        if (PatchDispatcher.dispatch(new Object[]{fragment, params}, null, true, 8150, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(6127);
        PageTracker.getInstance().putPageParams(fragment, params);
        AppMethodBeat.o(6127);
    }


    @Deprecated
    public static void trackElementClick(String uniqueStringId, Map<String, String> args) {
        AppMethodBeat.i(6133);
        PageTracker.getInstance().sendClickEvent(uniqueStringId, args, null, false);
        AppMethodBeat.o(6133);
    }


    public static void trackClick(String uniqueStringId, String showPage, Map<String, String> args) {
        if (PatchDispatcher.dispatch(new Object[]{uniqueStringId, showPage, args}, null, true, 8150, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(6142);
        PageTracker.getInstance().sendClickEvent(uniqueStringId, args, showPage, false);
        AppMethodBeat.o(6142);
    }

    /**
     * add is passed on as includeCustom.
     */
    public static void trackEvent(Map<String, String> args, boolean add) {
        if (PatchDispatcher.dispatch(new Object[]{args, new Boolean(add)}, null, true, 8150, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(6167);
        PageTracker.getInstance().sendCustomEvent(args,add);
        AppMethodBeat.o(6167);
    }

    public static void setActivityName(Activity activity, String titleName) {
        if (PatchDispatcher.dispatch(new Object[]{activity, titleName}, null, true, 8150, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(6165);
        PageTracker.getInstance().setPageName(activity, titleName);
        AppMethodBeat.o(6165);
    }

    /**
     * Order matters: setReferPage reads the Activity's old name, then the name becomes pageCode,
     * and resumePage reports the view under that new name, once only unless the page is still
     * untagged.
     */
    public static void trackActivity(Activity activity, String pageCode) {
        if (PatchDispatcher.dispatch(new Object[]{activity, pageCode}, null, true, 8150, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(6164);
        PageTracker.getInstance().setReferPage(activity);
        Tracker.setActivityName(activity, pageCode);
        PageTracker.getInstance().resumePage(activity);
        AppMethodBeat.o(6164);
    }

    /**
     * Only TrackerHelper is reset; initialized stays true, so a later init call still takes the
     * already-initialized branch.
     */
    public static void release() {
        if (PatchDispatcher.dispatch(new Object[0], null, true, 8150, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(6171);
        TrackerHelper.reset();
        AppMethodBeat.o(6171);
    }

}
