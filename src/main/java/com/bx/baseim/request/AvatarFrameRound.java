package com.bx.baseim.request;

/**
 * The round avatar frame an IM account wears.
 */
public class AvatarFrameRound {
    private String accid;
    private String avatarFrameRound;

    public String getAccid() {
        return accid;
    }

    public String getAvatarFrameRound() {
        return avatarFrameRound;
    }
}
