/*
 * Adapts the app's EventBuilder callbacks to the tracker library. Each event is copied into a
 * TrackEventBuilder and reported through AnalyticsManager.getInstance(), with the immediately flag
 * passed through unchanged, and extra parameter maps are forwarded to the same manager. One shared
 * instance is reached through getInstance(). Every method first asks PatchDispatcher; when the
 * call is reported as supported, the method returns early, with that result where it has one.
 * Otherwise the body runs between matching AppMethodBeat.i and o calls, and o is called on each
 * return path.
 */
package app.analytics2;

import app.analytics.EventBuilder;
import app.debug.DebugLog;
import app.debug.SdkInitializer;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Map;

import tracker.AnalyticsManager;
import tracker.TrackEventBuilder;

public class TrackerAnalytic extends SdkInitializer {

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once under
     * its class-init lock, so the first get() creates the object without extra locking.
     */
    public static class TrackerAnalyticHolder {
        public static final TrackerAnalytic INSTANCE;

        static {
            AppMethodBeat.i(142459);
            INSTANCE = new TrackerAnalytic();
            AppMethodBeat.o(142459);
        }

        public static TrackerAnalytic get() {
            return INSTANCE;
        }
    }

    public static TrackerAnalytic getInstance() {
        // Static method, so the dispatcher gets null as receiver; a supported result is cast and
        // returned in place of the holder instance.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8291, 0);
        if (result.isSupported) {
            return (TrackerAnalytic) result.result;
        }
        AppMethodBeat.i(142463);
        TrackerAnalytic trackerAnalytic = TrackerAnalyticHolder.get();
        AppMethodBeat.o(142463);
        return trackerAnalytic;
    }


    @Override
    public void onEventConfigChanged(final EventBuilder event, final boolean immediately) {
        if (PatchDispatcher.dispatch(new Object[]{event, new Boolean(immediately)}, this, false, 8291, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(142470);
        if (null == event) {
            AppMethodBeat.o(142470);
            return;
        }
        // Custom event mapping: pageName becomes the element id, referrer the page id and source
        // the refer page id, with the params map as properties.
        TrackEventBuilder out = new TrackEventBuilder();
        out.setCustomEvent(true);
        out.setElementId(event.pageName);
        out.setPageId(event.referrer);
        out.setReferPageId(event.source);
        out.setProperties(event.getParams());
        AnalyticsManager.getInstance().report(out.build(), immediately);
        DebugLog.log("TrackerAnalytic", "onCustomEvent elementId = " + event.pageName + " ,pageId = "
                + event.referrer + " ,referPageId = " + event.source + " ,properties = "
                + event.getParams());
        AppMethodBeat.o(142470);
    }

    @Override
    public void onSessionConfigChanged(final EventBuilder pageEvent, final boolean immediately) {
        if (PatchDispatcher.dispatch(new Object[]{pageEvent, new Boolean(immediately)}, this, false, 8291, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(142468);
        if (null == pageEvent) {
            AppMethodBeat.o(142468);
            return;
        }
        TrackEventBuilder out = new TrackEventBuilder();
        // Unlike onEventConfigChanged, this marks the report as non-custom and sets no element id;
        // page and refer page ids come from the same referrer and source fields.
        out.setCustomEvent(false);
        out.setPageId(pageEvent.referrer);
        out.setReferPageId(pageEvent.source);
        out.setProperties(pageEvent.getParams());
        AnalyticsManager.getInstance().report(out.build(), immediately);
        DebugLog.log("TrackerAnalytic",
                "onPageHitTimeEnd pageId = " + pageEvent.referrer + " ,referPageId = " + pageEvent.source + " ,properties = " + pageEvent.getParams());
        AppMethodBeat.o(142468);
    }

    @Override
    public void onExtraParamsChanged(Map<String, String> extraParams, boolean replace) {
        if (PatchDispatcher.dispatch(new Object[]{extraParams, new Boolean(replace)}, this, false, 8291, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(142471);
        // A null or empty map is dropped here, so nothing reaches AnalyticsManager even when
        // replace is true.
        if (null != extraParams && extraParams.size() != 0) {
            AnalyticsManager.getInstance().setExtraParams(extraParams, replace);
            AppMethodBeat.o(142471);
            return;
        }
        AppMethodBeat.o(142471);
    }
}
