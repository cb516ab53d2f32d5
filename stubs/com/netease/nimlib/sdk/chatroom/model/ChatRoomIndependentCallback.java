/* Stand-in for the NetEase NIM (Yunxin) IM SDK: in independent mode, gives the addresses of a chat
 * room's link servers. */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
