/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A file attachment; its JSON keeps path, name, size, url and extension. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;
    /** Upload again even when the file was uploaded before (not kept in the JSON). */
    protected boolean forceUpload;

    public FileAttachment() {
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPathForSave() { return path; }
    public String getThumbPath() { return path; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getFileName() { return displayName; }
    public boolean isForceUpload() { return forceUpload; }
    public void setForceUpload(boolean forceUpload) { this.forceUpload = forceUpload; }

    protected void save(JSONObject json) throws JSONException {
    }

    protected void load(JSONObject json) {
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            if (!send && path != null) json.put("path", path);
            json.put("size", size);
            if (md5 != null) json.put("md5", md5);
            if (url != null) json.put("url", url);
            if (displayName != null) json.put("name", displayName);
            if (extension != null) json.put("ext", extension);
            save(json);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            path = json.optString("path", null);
            size = json.optLong("size");
            md5 = json.optString("md5", null);
            url = json.optString("url", null);
            displayName = json.optString("name", null);
            extension = json.optString("ext", null);
            load(json);
        } catch (JSONException ignored) {
        }
    }
}
