package com.bx.baseim.userstate;

/**
 * The online state shown beside a chat partner; NONE when unknown or not fetched. A live
 * streamer, someone in a chat room or in a personal room is shown by the room they are in.
 */
public enum ImUserStateEnum {
    NONE,
    ONLINE,
    ON_LIVE,
    CHAT_ROOM,
    PERSONAL_ROOM,
    // The session list's states: an ordinary user online, visible or hidden, and an anchor
    // (streamer) online or offline.
    USER_ONLINE,
    USER_VISIBLE,
    USER_HIDE,
    USER_ONLINE_ANCHOR,
    USER_OFFLINE_ANCHOR;

    /** The words the chat title shows for the state ("" when there is nothing to show). */
    public String getDescribe() {
        switch (this) {
            case ONLINE:
            case USER_ONLINE:
            case USER_ONLINE_ANCHOR:
                return "在线";
            case ON_LIVE:
                return "直播中";
            case CHAT_ROOM:
                return "在聊天室";
            case PERSONAL_ROOM:
                return "在个人房";
            default:
                return "";
        }
    }
}
