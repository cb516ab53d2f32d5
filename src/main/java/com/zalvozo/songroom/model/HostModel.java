/*
 * Mutable holder for a host's profile and room state, extending CRoomModel, made up of plain
 * accessors. The only derived value is isInReview, which checks the status string. Several
 * accessor names differ from their fields: isTempMute and setTempMute use muted, getNickName and
 * setNickName use nickname, and getStatus and setStatus use bizStatus.
 */
package com.zalvozo.songroom.model;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.entity.CRoomModel;

public class HostModel extends CRoomModel {
    /**
     * Changing this value breaks Java deserialization of instances written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive fields default to 0 or false when never set, so an unset age or gender cannot be
     * told apart from a real 0.
     */
    private int age;
    private String uid;
    private int gender;
    private String avatar;
    private String nickname;
    //用户当前状态
    private String bizStatus;
    private String accId;
    private String chatroomNicknameColor;

    /**
     * Level is kept as a string and never parsed here.
     */
    private String diamondVipLevel;
    private String diamondVipIcon;

    private boolean online;
    private boolean muted;
    /**
     * Reads the muted field. There is no separate temporary flag.
     */
    public boolean isTempMute() {
        return muted;
    }

    public void setTempMute(boolean v) {
        muted = v;
    }



    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNickName() {
        return nickname;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    /**
     * 状态为 "1" 时表示审核中
     */
    public boolean isInReview()
    {
        AppMethodBeat.i(19967);
        // TextUtils.equals is null-safe, so a null status gives false, and so do "01" or " 1".
        boolean ret = TextUtils.equals("1", bizStatus);
        AppMethodBeat.o(19967);
        return ret;
    }



    public void setStatus(String status) {
        this.bizStatus = status;
    }

    public String getStatus() {
        return bizStatus;
    }


    public void setChatroomNicknameColor(String color)
    {
        chatroomNicknameColor = color;
    }

    public String getChatroomNicknameColor()
    {
        return chatroomNicknameColor;
    }

    public String getDiamondVipLevel() {
        return diamondVipLevel;
    }

    public void setDiamondVipLevel(String level) {
        this.diamondVipLevel = level;
    }

    public String getDiamondVipIcon() {
        return diamondVipIcon;
    }

    public void setDiamondVipIcon(String icon) {
        this.diamondVipIcon = icon;
    }
}
