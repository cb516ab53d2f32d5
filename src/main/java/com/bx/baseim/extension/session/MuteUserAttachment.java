package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A notice that a user was muted. It is neither shown in a session nor dispatched to one (see
 * ReceivedMessageHandler and MessageTypeResolver), so it carries no text.
 */
public class MuteUserAttachment extends BxAttachment {

    public MuteUserAttachment(int type) {
        super(type);
    }

    @Override
    public void parseData(JSONObject data) {
    }

    @Override
    public JSONObject packData() {
        return new JSONObject();
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return "";
    }
}
