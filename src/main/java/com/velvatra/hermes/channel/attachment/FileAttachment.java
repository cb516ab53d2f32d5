package com.velvatra.hermes.channel.attachment;

import android.net.Uri;
import android.text.TextUtils;

import com.velvatra.imservice.attchment.IFileAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Hermes message's file: where it is on this device (path, or a content uri), where it was
 * uploaded (url), its name, size and md5. Kept as JSON in the message content; the local path and
 * uri stay out of what is sent.
 */
public abstract class FileAttachment implements IFileAttachment {
    private String hmpath;
    private String hmurl;
    private String hmmd5;
    private String hmdisplayName;
    private long hmsize;
    private String hmFileUri;

    public FileAttachment(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            parse(new JSONObject(content));
        } catch (JSONException e) {
            // Unreadable content leaves an empty attachment.
        }
    }

    protected void parse(JSONObject json) {
        hmpath = json.optString("path", null);
        hmurl = json.optString("url", null);
        hmmd5 = json.optString("md5", null);
        hmdisplayName = json.optString("name", null);
        hmsize = json.optLong("size");
        hmFileUri = json.optString("uri", null);
    }

    protected void write(JSONObject json, boolean send) throws JSONException {
        if (!send) {
            json.putOpt("path", hmpath);
            json.putOpt("uri", hmFileUri);
        }
        json.putOpt("url", hmurl);
        json.putOpt("md5", hmmd5);
        json.putOpt("name", hmdisplayName);
        json.put("size", hmsize);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            write(json, send);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    public String getHmpath() { return hmpath; }
    public void setHmpath(String hmpath) { this.hmpath = hmpath; }
    public String getHmurl() { return hmurl; }
    public void setHmurl(String hmurl) { this.hmurl = hmurl; }
    public String getHmmd5() { return hmmd5; }
    public void setHmmd5(String hmmd5) { this.hmmd5 = hmmd5; }
    public String getHmdisplayName() { return hmdisplayName; }
    public void setHmdisplayName(String hmdisplayName) { this.hmdisplayName = hmdisplayName; }
    public long getHmsize() { return hmsize; }
    public void setHmsize(long hmsize) { this.hmsize = hmsize; }
    public String getHmFileUri() { return hmFileUri; }
    public void setHmFileUri(String hmFileUri) { this.hmFileUri = hmFileUri; }

    // The app's file attachment view (IFileAttachment) of the same fields.
    @Override public String getPath() { return hmpath; }
    @Override public long getSize() { return hmsize; }
    @Override public String getMd5() { return hmmd5; }
    @Override public String getUrl() { return hmurl; }
    @Override public String getDisplayName() { return hmdisplayName; }
    @Override public String getFileName() { return hmdisplayName; }
    @Override public boolean isForceUpload() { return false; }
    @Override public String getThumbPath() { return null; }

    @Override
    public String getExtension() {
        String name = TextUtils.isEmpty(hmdisplayName) ? hmpath : hmdisplayName;
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    /** The content uri the file was picked from, or null. */
    public Uri getFileUri() {
        return TextUtils.isEmpty(hmFileUri) ? null : Uri.parse(hmFileUri);
    }
}
