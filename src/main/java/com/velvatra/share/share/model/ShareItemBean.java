package com.velvatra.share.share.model;

/** One item of the share panel: icon, name, the channel it shares to, and its badge. */
public class ShareItemBean {
    public int resId;
    public String name;
    public String channel;
    public String tag;
    public boolean isYppFriends;
    public String bubbleBadgeTitle;
    public String badgeId;

    public ShareItemBean(int resId, String name, String channel) {
        this.resId = resId;
        this.name = name;
        this.channel = channel;
    }

    /** Whether this item shares to WeChat Moments. */
    public boolean isWechatMoments() {
        return "wechatMoment".equals(channel);
    }
}
