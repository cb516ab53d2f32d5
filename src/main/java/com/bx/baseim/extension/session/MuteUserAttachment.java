package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * Notice that a user was muted; it is neither shown as a row nor posted. Custom type 716.
 */
public class MuteUserAttachment extends BxAttachment {
    public String content;

    public MuteUserAttachment() {
        super(716);
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return content == null ? "[消息]" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        content = data.getString("content");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        return data;
    }
}
