package com.bx.baseim.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Pattern 23 message: a gift request card with its state.
 */
public class UIPattern23Model extends TypeDataPatternModel {

    public String getBusinessCode() {
        return dataString("businessCode");
    }

    public String getGiftId() {
        return dataString("giftId");
    }

    public int getStatus() {
        JSONObject json = dataJson();
        return json == null ? 0 : json.getIntValue("status");
    }

    /** Sets the card's state (kept in data, so it is stored with the message). */
    public void updateStatus(int status) {
        JSONObject json = dataJson();
        if (json == null) {
            json = new JSONObject();
            data = json;
        }
        json.put("status", status);
    }

    @Override
    public Pattern23Model getPatternData() {
        return patternDataAs(Pattern23Model.class);
    }
}
