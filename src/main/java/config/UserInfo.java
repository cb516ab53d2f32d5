package config;

/**
 * The user in the room: the app's uid, the id and name the stream supplier knows them by, and
 * the message account's token.
 */
public class UserInfo {
    private final String uid;
    private final String userId;
    private final String userName;
    private final String avatar;
    private final String token;

    public UserInfo(String uid, String userId, String userName, String avatar, String token) {
        this.uid = uid;
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.token = token;
    }

    public String getUid() { return uid; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getAvatar() { return avatar; }
    public String getToken() { return token; }
}
