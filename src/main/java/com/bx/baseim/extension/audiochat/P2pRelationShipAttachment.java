/*
 * Carries a relation value and a token as a custom attachment of type 811. parseData reads both
 * from the JSON payload, and packData writes the same two keys back.
 */
package com.bx.baseim.extension.audiochat;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.BxAttachment;

/**
 * A relationship change between two users; handed to the IM service, never a chat row. Custom type 811.
 */
public class P2pRelationShipAttachment extends BxAttachment {
    public String relation;
    public String token;

    public P2pRelationShipAttachment() {
        super(811);
    }

    public String getRelation() {
        return relation;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        // Returns the fixed placeholder "[消息]" whatever the payload holds, so relation and token
        // never appear in preview text.
        return "[消息]";
    }

    @Override
    public void parseData(JSONObject data) {
        relation = data.getString("relation");
        token = data.getString("token");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("relation", relation);
        data.put("token", token);
        return data;
    }
}
