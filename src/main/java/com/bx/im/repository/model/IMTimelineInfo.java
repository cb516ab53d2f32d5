package com.bx.im.repository.model;

import java.io.Serializable;

/**
 * The chat partner's latest timeline post, shown as a "recent timeline" card in the chat.
 */
public class IMTimelineInfo implements Serializable {
    public String tipMsg;
    public int timelineType;
    public String coverUrl;
    public boolean multiPic;
    public String content;
    public String showHint;
    public String publishTime;
    public String scheme;
    public String timelineId;
}
