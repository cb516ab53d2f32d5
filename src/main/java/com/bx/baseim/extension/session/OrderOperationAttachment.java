/*
 * Maps ten payload keys of type 711 onto public fields and back, mostly from snake-case keys.
 * These cover strings for the card's text, button and link, a list of highlight strings, an order
 * id and a refresh flag. Content supplies the preview, and the flag is read through
 * needRefreshIM().
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * An operation on an order (accept, start, finish...). Custom type 711.
 */
public class OrderOperationAttachment extends BxAttachment {
    public String msgType;
    public String buttonName;
    public String scheme;
    public String title;
    public String subTitle;
    public String msg;
    /**
     * Null when the payload has no "highlighted_text" array; otherwise it holds the array's
     * elements converted to strings.
     */
    public List<String> highlightedText;
    public String content;
    public String orderId;
    /**
     * Defaults to false when the key is missing, since getBooleanValue is used.
     */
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

    public String getMsgType() {
        return msgType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getHighlightedText() {
        return highlightedText;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Falls back to the placeholder only when content is null; msg and title are not
        // consulted.
        return content == null ? "[消息]" : content;
    }

    @Override
    public void parseData(JSONObject data) {
        msgType = data.getString("msg_type");
        buttonName = data.getString("button_name");
        scheme = data.getString("scheme");
        title = data.getString("title");
        subTitle = data.getString("sub_title");
        msg = data.getString("msg");
        // The array is looked up twice: first to test for null, then to convert it with
        // toJavaList. A missing key therefore yields a null list instead of a call on null.
        highlightedText = data.getJSONArray("highlighted_text") == null ? null : data.getJSONArray("highlighted_text").toJavaList(String.class);
        content = data.getString("content");
        orderId = data.getString("order_id");
        // Unlike most other keys, this one is camel case, and packData stores it under the same
        // name.
        needRefreshIM = data.getBooleanValue("needRefreshIM");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg_type", msgType);
        data.put("button_name", buttonName);
        data.put("scheme", scheme);
        data.put("title", title);
        data.put("sub_title", subTitle);
        data.put("msg", msg);
        // The list goes back as it is, so a null list is put under the key as null.
        data.put("highlighted_text", highlightedText);
        data.put("content", content);
        data.put("order_id", orderId);
        data.put("needRefreshIM", needRefreshIM);
        return data;
    }
}
