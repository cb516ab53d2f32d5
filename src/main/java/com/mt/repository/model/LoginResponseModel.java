/*
 * Serializable login result that declares its own copies of BaseUserInfo's identity fields instead
 * of extending it. It adds flags for mobile binding, password and profile absence, VIP and teen
 * mode, a list of linked accounts, an age state and a nested tag holder.
 */
package com.mt.repository.model;

import java.io.Serializable;
import java.util.List;

public class LoginResponseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String userId;
    public String token;
    public String accessToken;
    public String uid;
    @Deprecated
    public String mobile;
    public String mobileEnc;
    public String mobileSign;
    public String mobileHide;
    public String accId;
    public String avatar;
    public String avatarFrame;
    public String gender;
    public String nickname;
    public boolean bindMobile; // 是否绑定过手机号
    public boolean passwordAbsence = false;
    public String nationCode; // 国家码
    /**
     * isBiggie and biggieStatus are ints rather than booleans, so callers compare them as numbers.
     */
    public int isBiggie;//是否是大佬
    public int biggieStatus;
    public String vipStatus;//是否是Vip
    public String vipLevel;//VIP等级
    public boolean isTeenMode;//是否是青少年模式
    public boolean userInfoAbsence; // 用户的信息的有无
    public List<AssociateInfoModel> associateInfoList; // 关联帐号
    public TeenagerAgeState userAgeStatusResponse;

    public String showNo;

    public String clientPattern;
    public String recommendNickName; // 被谁邀请

    public TagInfo tagInfo;

    /**
     * Static nested, so it is created and serialized without an outer instance; its single flag is
     * kept as a String, not a boolean.
     */
    public static class TagInfo implements Serializable {
        public String videoAutoPlay;
    }
}
