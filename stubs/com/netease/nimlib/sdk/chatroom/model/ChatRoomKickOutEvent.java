/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the event of being put out of a chat room. */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomKickOutEvent {

    public enum ChatRoomKickOutReason {
        /**
         * This stub has only one reason, while the SDK's enum has further kick-out reasons, such
         * as removal by a room manager or a login from another device.
         */
        CHAT_ROOM_INVALID(1);

        private final int value;

        ChatRoomKickOutReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = reason;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
