/*
 * Sends the app's custom events to AnalyticsManager as YppEventBuilder reports; only
 * onEventConfigChanged is overridden here, and the single instance comes from a lazily initialized
 * holder unless PatchDispatcher supplies one.
 */
package app.analytics2;

import app.analytics.EventBuilder;
import app.debug.DebugLog;
import app.debug.SdkInitializer;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import tracker.AnalyticsManager;
import tracker.YppEventBuilder;

public class YppAnalytic extends SdkInitializer {

    /**
     * Same holder pattern as TrackerAnalytic: INSTANCE is created once, when this class is first
     * initialized.
     */
    public static class YppAnalyticHolder {
        public static final YppAnalytic INSTANCE;

        static {
            AppMethodBeat.i(142479);
            INSTANCE = new YppAnalytic();
            AppMethodBeat.o(142479);
        }

        public static YppAnalytic get() {
            return INSTANCE;
        }
    }

    public static YppAnalytic getInstance() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8294, 0);
        if (result.isSupported) {
            return (YppAnalytic) result.result;
        }
        AppMethodBeat.i(142490);
        YppAnalytic logAnalytics = YppAnalyticHolder.get();
        AppMethodBeat.o(142490);
        return logAnalytics;
    }


    @Override
    public void onEventConfigChanged(final EventBuilder event, final boolean immediately) {
        if (PatchDispatcher.dispatch(new Object[]{event, new Boolean(immediately)}, this, false, 8294, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(142496);
        if (null == event) {
            AppMethodBeat.o(142496);
            return;
        }
        // The builder is constructed from pageId, and eventName is stored as its page name; a null
        // event returned above before any report.
        YppEventBuilder out = new YppEventBuilder(event.pageId);
        out.setProperties(event.getParams());
        out.setPageName(event.eventName);
        AnalyticsManager.getInstance().report(out.build(), immediately);
        // The log also prints event.eventType, which is not copied onto the report.
        DebugLog.log("YppAnalytic", "onCustomEvent eventName = " + event.pageId + " ,pageName = " + event.eventName + " ,referPageName = "
                + event.eventType + " ,properties = " + event.getParams());
        AppMethodBeat.o(142496);
    }

}
