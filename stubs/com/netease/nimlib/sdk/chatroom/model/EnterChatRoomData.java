/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the request to enter a chat room (the member's
 * nick, avatar and extensions; independent mode, a guest entering through the room's own
 * addresses without the IM login). */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EnterChatRoomData implements Serializable {

    /** Gives the addresses of a chat room entered in independent mode. */
    public interface ChatRoomIndependentCallback {
        List<String> getChatRoomLinkAddresses(String roomId, String account);
    }

    private final String roomId;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private Map<String, Object> notifyExtension;
    private transient ChatRoomIndependentCallback independentCallback;
    private String account;
    private String token;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() { return roomId; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public Map<String, Object> getExtension() { return extension; }
    public void setExtension(Map<String, Object> extension) { this.extension = extension; }
    public Map<String, Object> getNotifyExtension() { return notifyExtension; }
    public void setNotifyExtension(Map<String, Object> notifyExtension) { this.notifyExtension = notifyExtension; }

    public void setIndependentMode(ChatRoomIndependentCallback callback, String account, String token) {
        this.independentCallback = callback;
        this.account = account;
        this.token = token;
    }

    public boolean isIndependentMode() { return independentCallback != null; }
    public ChatRoomIndependentCallback getIndependentModeCallback() { return independentCallback; }
    public String getAccount() { return account; }
    public String getToken() { return token; }
}
