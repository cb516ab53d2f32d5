/*
 * Wraps one content string for type 710, read from and written to the "content" key. The preview
 * is that string, or the placeholder when it is null.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A customer-service message; not a chat row here. Custom type 710.
 */
public class CustomerAttachment extends BxAttachment {
    public String content;

    public CustomerAttachment() {
        super(710);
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
        // getString gives null for a missing key, which getTextContent turns into the placeholder.
        content = data.getString("content");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        return data;
    }
}
