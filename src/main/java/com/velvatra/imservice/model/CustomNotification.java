/*
 * A plain serializable bean whose getters and setters store and return each value unchanged.
 * Nothing is checked or derived, so every field stays null, 0 or false until set, except
 * sendToOnlineUserOnly, which starts true. The push and anti-spam settings
 * (CustomNotificationConfig, AntiSpamOption), the session type and the push payload map are held
 * by reference.
 */
package com.velvatra.imservice.model;

import com.velvatra.imservice.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * A custom (command) notification: JSON content sent to a session that is not stored as a message.
 * channelType tells which channel carries it (see MessageCenter.dispatchCustomNotification).
 */
public class CustomNotification implements Serializable {
    private String sessionId;
    /**
     * May be null until set; SessionTypeEnum.typeOfValue turns an int into one, mapping unknown
     * values to P2P.
     */
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private long time;
    private String content;
    private String apnsText;
    private boolean sendToOnlineUserOnly = true;
    private CustomNotificationConfig config;
    /**
     * Left at 0 unless set; no value is checked here.
     */
    private int channelType;
    private AntiSpamOption nimAntiSpamOption;
    /**
     * The setter keeps the caller's own map object, so changes made to it afterwards show through
     * getPushPayload.
     */
    private java.util.Map<String, Object> pushPayload;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getApnsText() { return apnsText; }
    public void setApnsText(String apnsText) { this.apnsText = apnsText; }
    public boolean isSendToOnlineUserOnly() { return sendToOnlineUserOnly; }
    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) { this.sendToOnlineUserOnly = sendToOnlineUserOnly; }
    public CustomNotificationConfig getConfig() { return config; }
    public void setConfig(CustomNotificationConfig config) { this.config = config; }
    public AntiSpamOption getNimAntiSpamOption() { return nimAntiSpamOption; }
    public void setNimAntiSpamOption(AntiSpamOption option) { this.nimAntiSpamOption = option; }
    public java.util.Map<String, Object> getPushPayload() { return pushPayload; }
    public void setPushPayload(java.util.Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
    public int getChannelType() { return channelType; }
    public void setChannelType(int channelType) { this.channelType = channelType; }
}
