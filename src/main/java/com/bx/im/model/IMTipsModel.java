/*
 * Holds one server tip as a serializable bean with thirteen private fields, each read and written
 * only through its own getter and setter. There are no checks, copies or defaults, so every field
 * is null until its setter runs. Callers fill the bean through the setters and read it back
 * through the getters, and nothing here requires any order of calls.
 */
package com.bx.im.model;

import java.io.Serializable;

/**
 * A tip the server pushes through custom notifications 1099/1100 (TipsEventHandler,
 * TipsSyncHandler): IMNotifyManager.showTips turns it into a banner, or into a popup when
 * businessType is "1".
 */
public class IMTipsModel implements Serializable {
    /**
     * Kept as text, not a number, so a test against "1" needs equals, and a null value matches
     * nothing.
     */
    private String businessType;
    /**
     * This is a boxed Integer, like blockScene and delay, so an absent value stays null and
     * unboxing it to int throws NullPointerException.
     */
    private Integer priority;
    private Integer blockScene;
    private String linkUrl;
    private String anchorAvatar;
    private String title;
    private String content;
    private String templateId;
    private Integer delay;
    private String action;
    private String orderId;
    private String categoryName;
    private String uid;

    /**
     * Each setter stores its argument as given, null included, and each getter returns that stored
     * reference.
     */
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public Integer getPriority() { return priority; }
    public void setPriority(Integer priority) { this.priority = priority; }
    public Integer getBlockScene() { return blockScene; }
    public void setBlockScene(Integer blockScene) { this.blockScene = blockScene; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getAnchorAvatar() { return anchorAvatar; }
    public void setAnchorAvatar(String anchorAvatar) { this.anchorAvatar = anchorAvatar; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTemplateId() { return templateId; }
    public void setTemplateId(String templateId) { this.templateId = templateId; }
    public Integer getDelay() { return delay; }
    public void setDelay(Integer delay) { this.delay = delay; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
