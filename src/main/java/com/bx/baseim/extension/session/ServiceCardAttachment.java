package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A service card. Custom type 715.
 */
public class ServiceCardAttachment extends BxAttachment {
    public String title;
    public String content;
    public String linkUrl;

    public ServiceCardAttachment() {
        super(715);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return content == null ? "[消息]" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        title = data.getString("title");
        content = data.getString("content");
        linkUrl = data.getString("link_url");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("content", content);
        data.put("link_url", linkUrl);
        return data;
    }
}
