/*
 * Carries the server's view of one session's display info: id, name, avatar, a version number and
 * an ext string. All five fields are plain values set one by one; version is a primitive long, so
 * an unset one reads 0, while the strings read null.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** A session's current display info and its version, as the server keeps it. */
public class SessionVersionInfo implements Serializable {
    private String sessionId;
    private String name;
    private String avatar;
    private long version;
    private String ext;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
}
