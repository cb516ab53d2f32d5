package com.bx.baseim.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Pattern 22 message: an order state card; updates of the same order (orderUuid) replace it.
 */
public class UIPattern22Model extends TypeDataPatternModel {

    /** True when the card asks the chat to reload its state (an order or card changed). */
    public boolean needRefreshIM() {
        JSONObject json = dataJson();
        return json != null && json.getBooleanValue("needRefreshIM");
    }

    public String getOrderUuid() {
        return dataString("orderUuid");
    }
}
