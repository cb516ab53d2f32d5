package com.velvatra.imservice.model;

import java.io.Serializable;

/** New display info of a session (a group's name, avatar and info version). */
public class UpdateSessionInfo implements Serializable {
    public String sessionId;
    public String nickname;
    public String avatar;
    public long version;
}
