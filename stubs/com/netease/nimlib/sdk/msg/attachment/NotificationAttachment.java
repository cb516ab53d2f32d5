/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;
    protected String extension;

    public NotificationType getType() { return type; }
    public void setType(NotificationType type) { this.type = type; }

    /** Reads the notification as the IM server sends it: its type name ("id") and extension. */
    public void parse(JSONObject json) {
        String id = json.optString("id", null);
        if (id != null) {
            try {
                type = NotificationType.valueOf(id);
            } catch (IllegalArgumentException e) {
                type = NotificationType.undefined;
            }
        }
        extension = json.optString("ext", null);
    }

    /** The extension as a map (team and chat-room notifications carry it as a JSON object). */
    protected java.util.Map<String, Object> extensionMap() {
        if (extension == null) {
            return null;
        }
        try {
            return map(new JSONObject(extension));
        } catch (JSONException e) {
            return null;
        }
    }

    /** A JSON object as plain maps and lists all the way down, as the SDK hands extensions out. */
    private static java.util.Map<String, Object> map(JSONObject json) throws JSONException {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, plain(json.get(key)));
        }
        return map;
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) return map((JSONObject) value);
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray array = (org.json.JSONArray) value;
            java.util.List<Object> list = new java.util.ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(plain(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Reads a JSON array of strings (the accounts a notification names). */
    protected static java.util.ArrayList<String> strings(org.json.JSONArray array) {
        if (array == null) {
            return null;
        }
        java.util.ArrayList<String> list = new java.util.ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("id", type.name()).put("ext", extension).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
