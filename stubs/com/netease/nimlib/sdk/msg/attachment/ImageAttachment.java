/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private boolean hdImage;
    private int width;
    private int height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    /** The server keeps no separate thumbnail: the image's own url. */
    public String getThumbUrl() { return getUrl(); }
    /** Sent as the original (HD) picture rather than a compressed one. */
    public boolean isHdImage() { return hdImage; }
    public void setHdImage(boolean hdImage) { this.hdImage = hdImage; }
    public void setHeight(int height) { this.height = height; }

    @Override
    protected void save(JSONObject json) throws JSONException {
        json.put("w", width);
        json.put("h", height);
    }

    @Override
    protected void load(JSONObject json) {
        width = json.optInt("w");
        height = json.optInt("h");
    }
}
