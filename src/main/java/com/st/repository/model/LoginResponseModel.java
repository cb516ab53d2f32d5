/*
 * Serializable login result made only of public fields: identity and tokens, profile values,
 * masked and encrypted phone fields, VIP and biggie status, a TagInfo and a list of
 * AssociateInfoModel entries. Strings, lists and tagInfo left unassigned stay null, and ints stay
 * zero.
 */
package com.st.repository.model;

import java.io.Serializable;
import java.util.List;

public class LoginResponseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public String accId;
    public String nickname;//用户昵称
    public String avatar;//用户头像
    public String gender;//用户性别
    public String token;//用户登录令牌
    @Deprecated
    public String mobile;//用户手机号，用 mobileHide
    public String uid;//用户id
    public String userId;//用户id
    public TagInfo tagInfo; //标签信息
    public List<AssociateInfoModel> associateInfoList;  //关联登录信息
    public String showNo;                   //用户的靓号信息
    public String accessToken;
    public String nationCode;               //国际地区码
    public String mobileHide;               //脱敏手机号
    public String mobileEnc;                //加密手机号
    public String mobileSign;               //加密过的手机号唯一标识
    public String clientPattern;
    public String avatarFrame;
    public String recommendNickName;
    public String vipLevel;
    public String vipStatus;
    public boolean bindMobile;
    //大咖身份标识
    public int isBiggie;
    public int biggieStatus;
    public boolean userInfoAbsence;
    /**
     * Java deserialization restores the stored value instead of running this initializer, and
     * false is the field default anyway.
     */
    public boolean passwordAbsence = false; // 是否当前账号未设置密码

    public static class TagInfo implements Serializable {
        public String videoAutoPlay;          //用户视频设置
    }
}
