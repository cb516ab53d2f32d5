/*
 * Adds video duration and frame size to FileAttachment's JSON by overriding its parse and write
 * hooks; each override runs the parent's step first and then handles the keys dur, w and h.
 */
package com.velvatra.hermes.channel.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A video: the file plus its duration (ms), width and height. */
public class VideoAttachment extends FileAttachment {
    private long hmduration;
    private int hmwidth;
    private int hmheight;

    public VideoAttachment(String content) {
        super(content);
    }

    @Override
    protected void parse(JSONObject json) {
        super.parse(json);
        // optLong and optInt give 0 for missing keys, so absent video metadata reads as 0.
        hmduration = json.optLong("dur");
        hmwidth = json.optInt("w");
        hmheight = json.optInt("h");
    }

    @Override
    protected void write(JSONObject json, boolean send) throws JSONException {
        super.write(json, send);
        json.put("dur", hmduration);
        json.put("w", hmwidth);
        json.put("h", hmheight);
    }

    public long getHmduration() { return hmduration; }
    public void setHmduration(long hmduration) { this.hmduration = hmduration; }
    public int getHmwidth() { return hmwidth; }
    public void setHmwidth(int hmwidth) { this.hmwidth = hmwidth; }
    public int getHmheight() { return hmheight; }
    public void setHmheight(int hmheight) { this.hmheight = hmheight; }
    /**
     * getWidth and getHeight read the same fields as getHmwidth and getHmheight.
     */
    public int getWidth() { return hmwidth; }
    public int getHeight() { return hmheight; }
}
