package com.zalvozo.songroom.model;

import java.io.Serializable;

/**
 * gender is a boxed Integer, so it can be null, while the boolean flags default to false.
 */
public class EntsUserProfileMo implements Serializable {

    //用户 id
    public String uid;
    //昵称
    public String nickname;
    //头像
    public String avatar;
    //性别
    public Integer gender;
    //昵称审核中标志，true 审核中，false 非审核中
    public boolean nicknameUnderReview;
    //头像审核中标志，true 审核中，false 非审核中
    public boolean avatarUnderReview;
    //允许编辑性别标志，true 允许，false 不允许
    public boolean canEditGender;
}
