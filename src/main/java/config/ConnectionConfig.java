package config;

import com.velvatra.sona.data.entity.RoomInfo;

/**
 * The room as the server handed it on entering: the room id, its stream settings, its message
 * channel and the supplier room ids; every component of the room reads it from the room driver.
 */
public class ConnectionConfig {
    public String roomId;
    public String bizRoomId;
    public String productCode;
    public RoomInfo.StreamConfig streamConfig;
    public RoomInfo.IMConfig imConfig;
    public String neteaseRoomId;
    public String mercuryRoomId;
    /** The copyrighted-music licence credentials the room's music player registers with. */
    public String appId;
    public String appKey;
    /** A guest entering the chat room through its own address (not set for a logged-in user). */
    public String guestAccount;
    public String guestNick;
    public String chatRoomAddress;
}
