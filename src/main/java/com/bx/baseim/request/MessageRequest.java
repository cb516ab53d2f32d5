/*
 * Carries one outgoing message: the peer's uid, an int type code and an optional content string.
 * The JSON constructor fills content by serializing the given object.
 */
package com.bx.baseim.request;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.request.type.NetMessageType;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.Serializable;

/**
 * 发送消息请求
 */
public class MessageRequest implements Serializable {
    /**
     * 与之聊天人的id
     */
    public String anotherUid;

    /**
     * 消息实体，不一定都有
     */
    public String content;

    /**
     * 消息类型
     *
     * @see com.bx.baseim.request.type.NetMessageType
     */
    @NetMessageType
    public int type;

    public MessageRequest(String anotherUid, @NetMessageType int type) {
        this.anotherUid = anotherUid;
        this.type = type;
    }


    public MessageRequest(String anotherUid, @NetMessageType int type, JSONObject contentObject) {
        AppMethodBeat.i(7695);
        this.anotherUid = anotherUid;
        this.type = type;
        // A null object gives "" here, while the two-argument constructor leaves content null.
        this.content = contentObject == null ? "" : contentObject.toJSONString();
        AppMethodBeat.o(7695);
    }
}
