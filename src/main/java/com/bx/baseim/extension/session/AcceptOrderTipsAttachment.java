package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A tip that the other side accepted an order. Custom type 706.
 */
public class AcceptOrderTipsAttachment extends BxAttachment {
    public String content;

    public AcceptOrderTipsAttachment() {
        super(706);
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
