package com.velvatra.android.h5container.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * One call from the page (or from the container itself) to the bridge plugins: the action names
 * the handler, params carries its arguments and callbackId routes the answer back to the page.
 * The page sends it as JSON: {"action":"...","params":{...},"callbackId":"..."}.
 */
public class H5Event {

    public String action;
    public JSONObject params;
    public String callbackId;

    public H5Event() {
    }

    public H5Event(String action) {
        this.action = action;
    }

    /**
     * Parses the string the page passes to YppJsBridge.call; null when it is empty or not a JSON
     * object.
     */
    public static H5Event toH5Event(String eventString) {
        if (TextUtils.isEmpty(eventString)) {
            return null;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(eventString);
        } catch (Exception e) {
            return null;
        }
        if (json == null) {
            return null;
        }
        H5Event event = new H5Event(json.getString("action"));
        event.params = json.getJSONObject("params");
        event.callbackId = json.getString("callbackId");
        return event;
    }

    public void addParam(String key, Object value) {
        if (params == null) {
            params = new JSONObject();
        }
        params.put(key, value);
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getCallbackId() {
        return callbackId;
    }

    @Override
    public String toString() {
        return "H5Event{action=" + action + ", params=" + params + ", callbackId=" + callbackId + "}";
    }

    public static class Builder {
        private final H5Event event = new H5Event();

        public Builder action(String action) {
            event.action = action;
            return this;
        }

        public Builder params(JSONObject params) {
            event.params = params;
            return this;
        }

        public Builder callbackId(String callbackId) {
            event.callbackId = callbackId;
            return this;
        }

        public H5Event build() {
            return event;
        }
    }
}
