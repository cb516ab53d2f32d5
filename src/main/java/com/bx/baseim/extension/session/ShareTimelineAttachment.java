/*
 * Moves a shared timeline post between the type 700 payload and seven public string fields. Two
 * field names do not follow their keys (fromListType is "timeline_type", godNick is
 * "dongtai_nick"), and the title is the preview, or empty when absent.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A shared timeline post (type 700).
 */
public class ShareTimelineAttachment extends BxAttachment {

    public String godToken;
    public String dongtaiTitle;
    /**
     * Travels under the key "timeline_type".
     */
    public String fromListType;
    public String dongtaiId;
    public String dongtaiDes;
    public String dongtaiIcon;
    /**
     * Travels under the key "dongtai_nick".
     */
    public String godNick;

    public ShareTimelineAttachment() {
        super(700);
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Returns empty, not a placeholder, when the title is missing.
        return dongtaiTitle == null ? "" : dongtaiTitle;
    }

    @Override
    public void parseData(JSONObject data) {
        godToken = data.getString("god_token");
        dongtaiTitle = data.getString("dongtai_title");
        fromListType = data.getString("timeline_type");
        dongtaiId = data.getString("dongtai_id");
        dongtaiDes = data.getString("dongtai_des");
        dongtaiIcon = data.getString("dongtai_icon");
        godNick = data.getString("dongtai_nick");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        // These keys must mirror parseData exactly for a round trip to keep every field.
        data.put("god_token", godToken);
        data.put("dongtai_title", dongtaiTitle);
        data.put("timeline_type", fromListType);
        data.put("dongtai_id", dongtaiId);
        data.put("dongtai_des", dongtaiDes);
        data.put("dongtai_icon", dongtaiIcon);
        data.put("dongtai_nick", godNick);
        return data;
    }
}
