/*
 * Adds the voice duration, stored as "dur", and the ext text to FileAttachment's JSON. parse and
 * write call super first, so the file fields are handled before these.
 */
package com.velvatra.hermes.channel.attachment;

import com.velvatra.imservice.attchment.IAudioAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A voice message: the file plus its duration (ms) and the sender's extra text. */
public class AudioAttachment extends FileAttachment implements IAudioAttachment {
    /**
     * These fields have no initializers. parse runs inside the superclass constructor, and an
     * initializer would run after it and reset what was parsed.
     */
    private long hmduration;
    private String ext;

    public AudioAttachment(String content) {
        super(content);
    }

    @Override
    protected void parse(JSONObject json) {
        super.parse(json);
        // A missing "dur" reads as 0.
        hmduration = json.optLong("dur");
        ext = json.optString("ext", null);
    }

    @Override
    protected void write(JSONObject json, boolean send) throws JSONException {
        super.write(json, send);
        // Written even when it is 0.
        json.put("dur", hmduration);
        json.putOpt("ext", ext);
    }

    public long getHmduration() { return hmduration; }
    @Override public long getDuration() { return hmduration; }
    public void setHmduration(long hmduration) { this.hmduration = hmduration; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
}
