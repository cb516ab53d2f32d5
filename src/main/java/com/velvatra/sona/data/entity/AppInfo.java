package com.velvatra.sona.data.entity;

/**
 * The stream supplier's app credentials the server hands a room: appSign is comma separated hex
 * bytes ("0x1f,0x2e,..."), userSig the signature for suppliers that log in with one.
 */
public class AppInfo {
    private long appId;
    private String appSign;
    private String userSig;

    public long getAppId() { return appId; }
    public void setAppId(long appId) { this.appId = appId; }
    public String getAppSign() { return appSign; }
    public void setAppSign(String appSign) { this.appSign = appSign; }
    public String getUserSig() { return userSig; }
    public void setUserSig(String userSig) { this.userSig = userSig; }
}
