/*
 * Copies six payload strings for type 715 into public fields and back. The order id, order status
 * and link use snake-case keys, and content is the preview, or the placeholder when absent.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A service card. Custom type 715.
 */
public class ServiceCardAttachment extends BxAttachment {
    public String msg;
    public String playOrderId;
    /**
     * Has no getter, so only the public field exposes it.
     */
    public String orderStatus;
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

    public String getMsg() {
        return msg;
    }

    public String getPlayOrderId() {
        return playOrderId;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Content alone decides the preview, even though title and msg are also carried.
        return content == null ? "[消息]" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        msg = data.getString("msg");
        // The wire key is "play_order_id", and packData repeats it.
        playOrderId = data.getString("play_order_id");
        orderStatus = data.getString("order_status");
        title = data.getString("title");
        content = data.getString("content");
        linkUrl = data.getString("link_url");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        data.put("play_order_id", playOrderId);
        data.put("order_status", orderStatus);
        data.put("title", title);
        data.put("content", content);
        data.put("link_url", linkUrl);
        return data;
    }
}
