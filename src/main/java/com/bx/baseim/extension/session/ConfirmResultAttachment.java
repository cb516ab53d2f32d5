/*
 * Carries an order's confirmation text and id for type 708. The id travels as "order_id", and the
 * text is the preview, or the placeholder when absent.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * The result of an order confirmation. Custom type 708.
 */
public class ConfirmResultAttachment extends BxAttachment {
    public String content;
    public String orderId;

    public ConfirmResultAttachment() {
        super(708);
    }

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return content == null ? "[消息]" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        content = data.getString("content");
        // The key on the wire is "order_id", and packData matches it.
        orderId = data.getString("order_id");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        data.put("order_id", orderId);
        return data;
    }
}
