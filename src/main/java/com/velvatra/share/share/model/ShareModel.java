package com.velvatra.share.share.model;

import java.io.Serializable;

/**
 * What one share carries: the channel chosen in the panel, the web page (title, desc, url, icon),
 * the per-channel content type (image shares use imgFilePath) and the WeChat mini-program fields.
 */
public class ShareModel implements Serializable {
    public String channel;
    public String title;
    public String desc;
    public String url;
    public String icon;
    public String imgFilePath;
    public String pageFrom;
    public int wechatType;
    public int wechatTimelineType;
    public int qqType;
    public int qqZoneType;
    public int weiboType;
    public String miniProgramPath;
    public String miniAppTitle;
    public String miniAppUserName;
}
