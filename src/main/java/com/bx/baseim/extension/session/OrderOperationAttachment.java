package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * An operation on an order (accept, start, finish...). Custom type 711.
 */
public class OrderOperationAttachment extends BxAttachment {
    public String content;
    public String orderId;
    public boolean needRefreshIM;

    public OrderOperationAttachment() {
        super(711);
    }

    public String getContent() {
        return content;
    }

    /** True when the operation asks the chat to reload its state. */
    public boolean needRefreshIM() {
        return needRefreshIM;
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
        orderId = data.getString("order_id");
        needRefreshIM = data.getBooleanValue("needRefreshIM");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        data.put("order_id", orderId);
        data.put("needRefreshIM", needRefreshIM);
        return data;
    }
}
