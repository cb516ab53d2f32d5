/*
 * Serializable set of public user identity fields: ids, tokens, plain, encrypted, signed and
 * masked mobile, and profile basics. It declares no serialVersionUID, so Java serialization
 * computes one from the class shape.
 */
package com.mt.repository.model;

import java.io.Serializable;

public class BaseUserInfo implements Serializable {

    public String userId;
    public String token;
    public String accessToken;
    @Deprecated
    public String mobile;
    public String accId;
    public String avatar;
    public String avatarFrame;
    public String gender;
    public String mobileEnc;
    public String mobileSign;
    public String mobileHide;
    public String nickname;
    public String nationCode;
    public String uid;
    public String yppNo;
}
