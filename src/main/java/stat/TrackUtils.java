package stat;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

/**
 * Chat statistics: an event of the chat page with the item it concerns and the chat (or user) it
 * happened in, handed to the app's tracker.
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    public static void track(String event, String elementId, String value, String chat) {
        Map<String, Object> params = new HashMap<>();
        if (value != null) {
            params.put("value", value);
        }
        if (chat != null) {
            params.put("chat", chat);
        }
        Tracker.track("page_MessageChat", event, elementId, params);
    }
}
