/*
 * Holds one content string for type 812, read from and written to the "content" key, and uses it
 * as the preview text.
 */
package com.bx.baseim.extension.audiochat;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.BxAttachment;

/**
 * The tip a quick report leaves in the chat. Custom type 812.
 */
public class QuickReportAttachment extends BxAttachment {
    public String content;

    public QuickReportAttachment() {
        super(812);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // When the payload lacks "content", getString yields null, and the placeholder is shown
        // instead of an empty preview.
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
