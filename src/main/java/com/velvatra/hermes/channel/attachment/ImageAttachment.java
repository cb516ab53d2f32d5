/*
 * Adds width, height and thumbnail url to FileAttachment's JSON as "w", "h" and "thumbUrl". parse
 * and write call super first. These keys are sent as well, since only path and uri are left out of
 * what is sent.
 */
package com.velvatra.hermes.channel.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** An image: the file plus its width, height and thumbnail url. */
public class ImageAttachment extends FileAttachment implements com.velvatra.imservice.attchment.IImageAttachment {
    /**
     * These fields have no initializers. parse runs inside the superclass constructor, so an
     * initializer here would run afterwards and reset the parsed values.
     */
    private int hmwidth;
    private int hmheight;
    private String hmthumbUrl;

    public ImageAttachment(String content) {
        super(content);
    }

    @Override
    protected void parse(JSONObject json) {
        super.parse(json);
        // A missing w or h reads as 0 and, since put writes both unconditionally, is written back
        // as 0.
        hmwidth = json.optInt("w");
        hmheight = json.optInt("h");
        hmthumbUrl = json.optString("thumbUrl", null);
    }

    @Override
    protected void write(JSONObject json, boolean send) throws JSONException {
        super.write(json, send);
        json.put("w", hmwidth);
        json.put("h", hmheight);
        json.putOpt("thumbUrl", hmthumbUrl);
    }

    public int getHmwidth() { return hmwidth; }
    public void setHmwidth(int hmwidth) { this.hmwidth = hmwidth; }
    public int getHmheight() { return hmheight; }
    public void setHmheight(int hmheight) { this.hmheight = hmheight; }
    public String getHmthumbUrl() { return hmthumbUrl; }
    public void setHmthumbUrl(String hmthumbUrl) { this.hmthumbUrl = hmthumbUrl; }

    // The app's image attachment view (IImageAttachment) of the same fields.
    @Override public int getWidth() { return hmwidth; }
    @Override public int getHeight() { return hmheight; }
    @Override public String getThumbUrl() { return hmthumbUrl; }
}
