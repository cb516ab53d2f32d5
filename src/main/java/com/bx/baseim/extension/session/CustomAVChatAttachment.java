/*
 * Stores a call's content and duration strings for type 709 and packs them back under the same
 * keys. The preview is a fixed call label.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * The record of a voice or video call. Custom type 709.
 */
public class CustomAVChatAttachment extends BxAttachment {
    public String content;
    /**
     * Kept as the string sent, with no unit or parsing applied here.
     */
    public String duration;

    public CustomAVChatAttachment() {
        super(709);
    }

    public String getContent() {
        return content;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Constant for every call record, whatever content or duration holds.
        return "[通话]";
    }

    @Override
    public void parseData(JSONObject data) {
        content = data.getString("content");
        duration = data.getString("duration");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        data.put("duration", duration);
        return data;
    }
}
