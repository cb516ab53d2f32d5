package app.user;

import java.io.Serializable;

/**
 * The chat partner's profile written into a sent message's remote extension.
 */
public class MessageExtensionInfo implements Serializable {
    public String uid;
    public String avatar;
    public String nickname;
    public String vipLevel;
    public String vipStatus;
}
