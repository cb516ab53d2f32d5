/*
 * Serializable holder of a user's basic account data: identifiers, tokens, masked and encrypted
 * phone fields and profile values. With no declared serialVersionUID, the stream id is computed
 * from the class shape, so adding or removing a field stops older serialized copies from loading.
 */
package com.st.repository.model;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class BaseUserInfo implements Serializable {

    public String uid;
    public String token;
    public String userId;
    public String accId;
    public String accessToken;
    public String yppNo;
    public String nationCode;                 // 国际地区码
    public String mobileHide;                 // 脱敏手机号
    public String mobileEnc;                  // 加密手机号
    @Deprecated
    public String mobile;                       // 已废弃
    public String avatar;
    public String nickname;
    public String gender; // 性别
    public String avatarFrame;
    public String mobileSign;                   //加密过的手机号唯一标识
}
