/*
 * Reads a gift card message: its pattern data as Pattern24Model and a count from data.
 */
package com.bx.baseim.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Pattern 24 message: a gift card.
 */
public class UIPattern24Model extends TypeDataPatternModel {

    @Override
    public Pattern24Model getPatternData() {
        return patternDataAs(Pattern24Model.class);
    }

    public int getCount() {
        JSONObject json = dataJson();
        // 0 when there is no data object.
        return json == null ? 0 : json.getIntValue("count");
    }
}
