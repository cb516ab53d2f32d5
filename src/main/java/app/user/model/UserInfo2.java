package app.user.model;

/**
 * 用户信息
 */
public interface UserInfo2 {
    /**
     * 用户id
     */
    String getUid();

    /**
     * Token
     */
    String getToken();

    /**
     * 用户年龄
     */
    int getAge();

    /**
     * 用户头像
     */
    String getAvatar();

    /**
     * 用户昵称
     */
    String getNickname();

    /**
     * 用户性别
     */
    int getGender();

    /**
     *
     * @return 聊天有关的sessionid
     */
    String getSessionId();

    /**
     * im sessionType
     * @return 聊天有关的sessionType
     */
    int getImSessionType();

    /**
     * Both VIP getters return plain ints, and this interface fixes no range or default for either.
     */
    int getVipStatus();

    int getVipLevel();
}
