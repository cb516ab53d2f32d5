package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Display info of a session carried in a sync: name, avatar and info version. */
public class SessionInfo implements Serializable {
    private String name;
    private String avatar;
    private long version;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
}
