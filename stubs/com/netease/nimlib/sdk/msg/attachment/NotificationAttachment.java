/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;
    private String extension;

    public NotificationType getType() { return type; }
    public void setType(NotificationType type) { this.type = type; }
    public String getExtension() { return extension; }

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

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("id", type.name()).put("ext", extension).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
