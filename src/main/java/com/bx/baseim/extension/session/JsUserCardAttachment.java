package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * The partner's user card at the top of a chat: a dynamic-page bundle and the user's data (JSON)
 * it renders. Built on this device (never sent), so it carries a local type.
 */
public class JsUserCardAttachment extends BxAttachment {

    public String bundle;
    public String data;

    public JsUserCardAttachment(String bundle, String data) {
        super(-2);
        this.bundle = bundle;
        this.data = data;
    }

    public String getBundle() {
        return bundle;
    }

    public String getData() {
        return data;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return "";
    }

    @Override
    public void parseData(JSONObject json) {
        bundle = json.getString("bundle");
        data = json.getString("data");
    }

    @Override
    public JSONObject packData() {
        JSONObject json = new JSONObject();
        json.put("bundle", bundle);
        json.put("data", data);
        return json;
    }
}
