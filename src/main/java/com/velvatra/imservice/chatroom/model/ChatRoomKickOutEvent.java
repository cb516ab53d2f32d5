package com.velvatra.imservice.chatroom.model;

import java.util.Map;

/**
 * This account was put out of a chat room: the room, the reason (its value) and the extension the
 * server sent along.
 */
public class ChatRoomKickOutEvent {

    public enum ChatRoomKickOutReason {
        CHAT_ROOM_INVALID(1);

        public final int value;

        ChatRoomKickOutReason(int value) {
            this.value = value;
        }
    }

    private final String roomId;
    private final int reason;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, int reason, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = reason;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getReason() {
        return reason;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
