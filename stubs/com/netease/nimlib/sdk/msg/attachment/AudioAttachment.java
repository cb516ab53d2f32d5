/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;
    private boolean autoTransform;
    private String text;

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public boolean getAutoTransform() { return autoTransform; }
    public void setAutoTransform(boolean autoTransform) { this.autoTransform = autoTransform; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("dur", duration);
    }

    @Override
    protected void load(JSONObject json) {
        duration = json.optLong("dur");
    }
}
