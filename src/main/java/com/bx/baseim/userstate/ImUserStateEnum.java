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
    USER_OFFLINE_ANCHOR
}
