package com.bx.baseim.model;

import java.io.Serializable;

/**
 * The extension JSON of an IM user: VIP level, status and type, and the round avatar frame.
 */
public class UserExtObj implements Serializable {
    private String vipLevel;
    private String vipStatus;
    private String vipType;
    private String avatarFrameRound;

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getVipType() {
        return vipType;
    }

    public String getAvatarFrameRound() {
        return avatarFrameRound;
    }
}
