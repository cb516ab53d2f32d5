package com.bx.baseim.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * Pattern 13 message: a tip line (Pattern13Model); a withdrawal by the server carries the withdrawn message's id (extMsgId) in data, a join-group tip has data.joinGroup set.
 */
public class UIPattern13Model extends TypeDataPatternModel {

    @Override
    public Pattern13Model getPatternData() {
        return patternDataAs(Pattern13Model.class);
    }

    /** A tip that withdraws an earlier message: data holds that message's id (extMsgId). */
    public boolean isRollBackMsg() {
        JSONObject json = dataJson();
        return json != null && !TextUtils.isEmpty(json.getString("extMsgId"));
    }

    /** A tip that a member joined the group. */
    public boolean isJoinGroup() {
        JSONObject json = dataJson();
        return json != null && json.getBooleanValue("joinGroup");
    }
}
