package com.bx.im.repository.request;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.request.MessageRequest;

/**
 * Asks the server to put a tip of the given id into the chat with the user (type 117, a system
 * hint).
 */
public class TipsMessageRequest extends MessageRequest {

    public TipsMessageRequest(int type, String anotherUid, int tipsId) {
        super(anotherUid, type, new JSONObject().fluentPut("tipsId", tipsId));
    }
}
