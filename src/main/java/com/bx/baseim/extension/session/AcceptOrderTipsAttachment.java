/*
 * Reads title, msg and content for type 706 and packs them under the same keys. Only content
 * becomes the preview text; title and msg are exposed only through getters.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A tip that the other side accepted an order. Custom type 706.
 */
public class AcceptOrderTipsAttachment extends BxAttachment {
    public String title;
    public String msg;
    public String content;

    public AcceptOrderTipsAttachment() {
        super(706);
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Example: a payload of only {"title":"x"} leaves content null, so the placeholder is
        // shown.
        return content == null ? "[消息]" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        title = data.getString("title");
        msg = data.getString("msg");
        content = data.getString("content");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("msg", msg);
        data.put("content", content);
        return data;
    }
}
