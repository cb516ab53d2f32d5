/*
 * Collects analytics parameters as string pairs and hands them over in one call. Each setter turns
 * its value into text and stores it under a fixed key, and init passes the whole map to the
 * analytics manager. Nothing reaches the manager before init is called.
 */
package app.sdk;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import tracker.AnalyticsManager;

/**
 * Configures the analytics SDK: what the builder is given is set on the analytics manager when
 * init is called, the channel, user and session going with every event reported afterwards.
 */
public final class SdkConfigurator {

    private SdkConfigurator() {
    }

    /**
     * The context is not used; each call returns a new, empty builder.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Insertion order is kept, so keys keep the order in which they were first set. Setting a
         * key again replaces its value but keeps its place.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder setEventName(String eventName) {
            return put("event_name", eventName);
        }

        public Builder setPageName(String pageName) {
            return put("page_name", pageName);
        }

        public Builder setSessionId(String sessionId) {
            return put("session_id", sessionId);
        }

        public Builder setChannel(String channel) {
            return put("channel", channel);
        }

        public Builder setUserId(String userId) {
            return put("user_id", userId);
        }

        public Builder setDebug(boolean debug) {
            return put("debug", String.valueOf(debug));
        }

        public Builder setRealtime(boolean realtime) {
            return put("realtime", String.valueOf(realtime));
        }

        public Builder setTrackMode(int trackMode) {
            return put("track_mode", String.valueOf(trackMode));
        }

        /**
         * A null count leaves the key out entirely, with no "null" text; a count of 5 is stored as
         * "5".
         */
        public Builder setCount(Integer count) {
            return put("count", count == null ? null : String.valueOf(count));
        }

        public Builder setLimit(Integer limit) {
            return put("limit", limit == null ? null : String.valueOf(limit));
        }

        public void init() {
            AnalyticsManager.getInstance().setExtraParams(params, true);
        }

        /**
         * Null values are skipped, so an unset parameter never reaches the manager, and a later
         * null does not erase a value set earlier.
         */
        private Builder put(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }
    }
}
