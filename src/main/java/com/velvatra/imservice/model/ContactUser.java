package com.velvatra.imservice.model;

import java.io.Serializable;

/** The name, avatar and extension of a session's peer (or team), with the version they came at. */
public class ContactUser implements Serializable {
    public String accId;
    public String nickname;
    public String avatar;
    public String ext;
    public long version;

    public String getAccId() { return accId; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
}
