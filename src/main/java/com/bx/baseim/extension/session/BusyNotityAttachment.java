package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * The other side is busy; handed to the IM service, never a chat row. Custom type 707.
 */
public class BusyNotityAttachment extends BxAttachment {
    public String content;

    public BusyNotityAttachment() {
        super(707);
    }

    public String getContent() {
        return content;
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
