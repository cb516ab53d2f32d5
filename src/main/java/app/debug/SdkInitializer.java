/*
 * Copies each field of a TrackConfig onto an SdkConfigurator builder for the application and then
 * starts it with init. The three change callbacks are empty and do nothing.
 */
package app.debug;

import android.app.Application;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.analytics.EventBuilder;
import app.analytics.TrackConfig;
import app.sdk.SdkConfigurator;

import java.util.Map;

public class SdkInitializer {
    public void initialize(Application application, TrackConfig trackConfig) {
        if (PatchDispatcher.dispatch(new Object[]{application, trackConfig}, this, false, 8284, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(142420);
        SdkConfigurator.Builder builder = SdkConfigurator.builder(application);
        builder.setEventName(trackConfig.getEventName());
        builder.setPageName(trackConfig.getPageName());
        builder.setSessionId(trackConfig.getSessionId());
        builder.setChannel(trackConfig.getChannel());
        builder.setUserId(trackConfig.getUserId());
        builder.setDebug(trackConfig.isDebug());
        builder.setRealtime(trackConfig.isRealtime());
        builder.setTrackMode(trackConfig.getTrackMode());
        // init comes last in the chain, after count and limit, so every setting above is already
        // on the builder when it runs.
        builder.setCount(trackConfig.getCount()).setLimit(trackConfig.getLimit()).init();
        AppMethodBeat.o(142420);
    }

    /**
     * Empty, as are the two callbacks below: event, extra parameter and session changes have no
     * effect here.
     */
    public void onEventConfigChanged(EventBuilder eventBuilder, boolean z) {
    }

    public void onExtraParamsChanged(Map<String, String> map, boolean z) {
    }

    public void onSessionConfigChanged(EventBuilder eventBuilder, boolean z) {
    }
}
