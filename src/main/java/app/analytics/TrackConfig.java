/*
 * Settings for analytics tracking: user, event, page, session, an optional count and limit, a
 * channel, debug and realtime flags and a track mode, read through getters, with chained setters
 * for some of them.
 */
package app.analytics;

import com.velvatra.yppanalytic.sdk.utils.Constant;

public class TrackConfig {

    public String userId;
    public String eventName;
    public String pageName;

    public String sessionId;

    /**
     * Boxed and null by default, so an unset value can be told apart from zero.
     */
    public Integer count = null;

    public Integer limit = null;
    public String channel;

    public boolean debug = false;
    public boolean realtime = false;

    /**
     * Defaults to 0 and carries the SDK's track-mode constant annotation, as does its getter.
     */
    @Constant.VOLCENGINE_TRACK_MODE
    public int trackMode = 0;

    public String getUserId() {
        return userId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getChannel() {
        return channel;
    }

    @Constant.VOLCENGINE_TRACK_MODE
    public int getTrackMode() {
        return trackMode;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public TrackConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Sets both names in one call and overwrites each of them, even with null.
     */
    public TrackConfig setEventAndPage(String eventName, String pageName) {
        this.eventName = eventName;
        this.pageName = pageName;
        return this;
    }

    public TrackConfig setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
