package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * The other side is busy; handed to the IM service, never a chat row. Custom type 707.
 */
public class BusyNotityAttachment extends BxAttachment {
    public String msg;

    public BusyNotityAttachment() {
        super(707);
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return msg == null ? "[消息]" : msg;
    }

    @Override
    public void parseData(JSONObject data) {
        msg = data.getString("msg");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        return data;
    }
}
