package analytics;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.analytics.TrackConfig;
import tracker.AnalyticsManager;

/**
 * Hands page views, clicks and custom events to the analytics batch, each as one flat map: the
 * event's own keys (type, page, refer page, element) and its extra params.
 */
public final class Analytics {
    private Analytics() {
    }

    /**
     * Every later event carries the configured user, session and channel.
     */
    public static void init(Application application, TrackConfig config) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", config.getUserId());
        params.put("session_id", config.getSessionId());
        params.put("channel", config.getChannel());
        AnalyticsManager.getInstance().setExtraParams(params, true);
    }

    public static void trackPage(String page, String referPage, Map<String, String> ext) {
        trackPageView(page, referPage, ext, false);
    }

    public static void trackPageView(String page, String referPage, Map<String, String> ext, boolean immediately) {
        Map<String, String> event = new HashMap<>();
        if (ext != null) {
            event.putAll(ext);
        }
        event.put("event_type", "pv");
        event.put("page", page);
        event.put("refer_page", referPage);
        AnalyticsManager.getInstance().report(event, immediately);
    }

    public static void trackClick(String elementId, String page, String referPage, Map<String, String> ext, boolean immediately) {
        Map<String, String> event = new HashMap<>();
        if (ext != null) {
            event.putAll(ext);
        }
        event.put("event_type", "click");
        event.put("element_id", elementId);
        event.put("page", page);
        event.put("refer_page", referPage);
        AnalyticsManager.getInstance().report(event, immediately);
    }

    public static void trackCustomEvent(Map<String, String> args, boolean immediately) {
        Map<String, String> event = new HashMap<>(args);
        event.put("event_type", "custom");
        AnalyticsManager.getInstance().report(event, immediately);
    }
}
