/*
 * Moves five chat room strings between the type 703 payload and public fields. Two of them are
 * stored under other keys ("scheme" and "chatPreside"), and the title is the preview, or empty
 * when absent.
 */
package com.bx.baseim.extension.session;

import com.alibaba.fastjson.JSONObject;

/**
 * A shared chat room (type 703): its title, icon, host and the scheme that enters it.
 */
public class ChatRoomShareAttachment extends BxAttachment {

    public String chatRoomTitle;
    public String chatRoomIcon;
    /**
     * Read from and written to the key "scheme", not "chatRoomScheme".
     */
    public String chatRoomScheme;
    /**
     * Read from and written to the key "chatPreside".
     */
    public String chatRoomPreside;
    public String roomDesc;

    public ChatRoomShareAttachment() {
        super(703);
    }

    @Override
    public String getTextContent(boolean fromHistory) {
        return chatRoomTitle == null ? "" : chatRoomTitle;
    }

    @Override
    public void parseData(JSONObject data) {
        chatRoomTitle = data.getString("chatRoomTitle");
        chatRoomIcon = data.getString("chatRoomIcon");
        chatRoomScheme = data.getString("scheme");
        chatRoomPreside = data.getString("chatPreside");
        roomDesc = data.getString("roomDesc");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("chatRoomTitle", chatRoomTitle);
        data.put("chatRoomIcon", chatRoomIcon);
        // Must use the same key as parseData, so that parsing a packed share restores this field.
        data.put("scheme", chatRoomScheme);
        data.put("chatPreside", chatRoomPreside);
        data.put("roomDesc", roomDesc);
        return data;
    }
}
