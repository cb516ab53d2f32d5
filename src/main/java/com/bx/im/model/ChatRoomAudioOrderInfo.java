package com.bx.im.model;

import java.io.Serializable;

/**
 * Payload of the chat-room audio order notification: the route of the room to open.
 */
public class ChatRoomAudioOrderInfo implements Serializable {
    private String chatroomSchema;

    public String getChatroomSchema() { return chatroomSchema; }
    public void setChatroomSchema(String chatroomSchema) { this.chatroomSchema = chatroomSchema; }
}
