package com.velvatra.hermes.db.entity;

import java.io.Serializable;

/** A session's display info stored inside its `sessions` row: name, avatar, info version and ext. */
public class HSessionBaseInfo implements Serializable {
    private String name;
    private String avatar;
    private long version;
    private String ext;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
}
