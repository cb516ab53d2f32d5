package com.mt.login.repository.model;

import java.io.Serializable;

/**
 * 推荐用户信息: the profile the server proposes for a new account.
 */
public class RecommendUserInfo implements Serializable {
    public String nickname;
    public String avatar;
    public String gender;
    public String birthday;
}
