/*
 * Holds seven strings of a shared community post for type 1126. Every field is read from a
 * snake-case key except the scheme, which travels as "linkUrl", and the title is the preview.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A shared community post (type 1126).
 */
public class CommunityShareAttachment extends BxAttachment {

    public String communityTitle;
    public String communityDes;
    public String communityIcon;
    public String communityId;
    public String communityType;
    public String communityNick;
    /**
     * Stored under the wire key "linkUrl", though the field is named for a scheme.
     */
    public String communityScheme;

    public CommunityShareAttachment() {
        super(1126);
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Returns an empty string, not a placeholder, when the title key is missing.
        return communityTitle == null ? "" : communityTitle;
    }

    @Override
    public void parseData(JSONObject data) {
        // Keys are snake case while fields are camel case, and packData below must keep the same
        // keys.
        communityTitle = data.getString("community_title");
        communityDes = data.getString("community_des");
        communityIcon = data.getString("community_icon");
        communityId = data.getString("community_id");
        communityType = data.getString("community_type");
        communityNick = data.getString("community_nick");
        communityScheme = data.getString("linkUrl");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("community_title", communityTitle);
        data.put("community_des", communityDes);
        data.put("community_icon", communityIcon);
        data.put("community_id", communityId);
        data.put("community_type", communityType);
        data.put("community_nick", communityNick);
        // Uses the same "linkUrl" key as parseData.
        data.put("linkUrl", communityScheme);
        return data;
    }
}
