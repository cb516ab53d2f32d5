/*
 * Sends page views, clicks and custom events through one report method, which builds a fresh map
 * for each call and hands it to the shared AnalyticsManager. init stores the TrackConfig that
 * every report reads and registers the user id as an extra parameter.
 */
package analytics;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.analytics.TrackConfig;
import tracker.AnalyticsManager;

/**
 * Page views, clicks and custom events of the page tracker, handed to AnalyticsManager as flat
 * maps ("event", "page", "refer_page", "element_id" and the event's own params).
 */
public final class Analytics {

    private static TrackConfig config;

    private Analytics() {
    }

    public static void init(Application application, TrackConfig trackConfig) {
        config = trackConfig;
        Map<String, String> extra = new HashMap<>();
        // user_id is added only when a config with a user id is given; otherwise an empty map is
        // handed over.
        if (trackConfig != null && trackConfig.userId != null) {
            extra.put("user_id", trackConfig.userId);
        }
        AnalyticsManager.getInstance().setExtraParams(extra, true);
    }

    public static void trackPage(String page, String referPage, Map<String, String> ext) {
        // Page views sent from here are not forced out at once; only the config's realtime flag
        // can speed them up.
        trackPageView(page, referPage, ext, false);
    }

    public static void trackPageView(String page, String referPage, Map<String, String> ext, boolean immediately) {
        report("pv", null, page, referPage, ext, immediately);
    }

    public static void trackClick(String elementId, String page, String referPage, Map<String, String> ext, boolean immediately) {
        report("click", elementId, page, referPage, ext, immediately);
    }

    public static void trackCustomEvent(Map<String, String> args, boolean immediately) {
        report("custom", null, null, null, args, immediately);
    }

    private static void report(String event, String elementId, String page, String referPage,
                               Map<String, String> ext, boolean immediately) {
        Map<String, String> map = new HashMap<>();
        if (ext != null) {
            // The caller's params go in first, so the fixed keys below override same-named ones.
            // For example, ext {event=x, k=v} reported as a click becomes {event=click, k=v} plus
            // page keys.
            map.putAll(ext);
        }
        map.put("event", event);
        if (page != null) map.put("page", page);
        if (referPage != null) map.put("refer_page", referPage);
        if (elementId != null) map.put("element_id", elementId);
        // Sent at once when the caller asks or the stored config is realtime. Before init the
        // config is null, so only the caller's flag counts.
        AnalyticsManager.getInstance().report(map, immediately || (config != null && config.realtime));
    }
}
