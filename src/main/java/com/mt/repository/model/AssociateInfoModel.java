/*
 * Serializable holder for one linked account's type, nickname, avatar and gender;
 * LoginResponseModel keeps a list of these.
 */
package com.mt.repository.model;

import java.io.Serializable;

public class AssociateInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public int unionType;
    public String nickname; // 昵称
    public String avatarUrl; // 头像
    public int gender; // 性别

}
