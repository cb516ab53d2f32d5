package com.velvatra.share.share.model;

import java.io.Serializable;

/**
 * A person in the share panel's user row: who it is, how the avatar is drawn (a circle with an
 * online dot, or a rounded square) and whether they are online.
 */
public class ShareUserItemBean implements Serializable {

    public enum AvatarType {
        CIRCLE, ROUND_RECT
    }

    public String uid;
    public String nickname;
    public String avatar;
    public int resId;
    public boolean online;
    public AvatarType avatarType = AvatarType.CIRCLE;
    public int avatarCornerRadius;
}
