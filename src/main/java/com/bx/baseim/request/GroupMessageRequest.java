package com.bx.baseim.request;

import com.bx.baseim.request.type.NetMessageType;

import java.io.Serializable;

/**
 * 发送群消息请求: a message the server sends into a group (groupId) for the sender.
 */
public class GroupMessageRequest implements Serializable {
    public String groupId;

    @NetMessageType
    public int type;

    public String content;

    public GroupMessageRequest(String groupId, @NetMessageType int type, String content) {
        this.groupId = groupId;
        this.type = type;
        this.content = content;
    }
}
