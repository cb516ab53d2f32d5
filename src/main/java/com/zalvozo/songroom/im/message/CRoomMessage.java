/*
 * Holds the fields every room chat item shares: the sender, the text, name and image to draw,
 * whether the item is shown, and follow and guard-group state. Subclasses fill the public fields
 * in their constructors. Each reports a CRoomShowMsgType constant through getItemType, which
 * MultiItemEntity consumers use to pick the row type.
 */
package com.zalvozo.songroom.im.message;

import android.text.SpannableStringBuilder;

import com.velvatra.nimlib.attachment.CustomAttachment;

import java.util.List;

import app.model.ItemTyped;
import entity.MultiItemEntity;

public abstract class CRoomMessage implements MultiItemEntity {
    public CustomAttachment mAttachment;

    public SpannableStringBuilder mShowContent;

    public Object mMsgImg;
    public SpannableStringBuilder mMsgName;
    public SpannableStringBuilder mRightShowContent;

    /**
     * Defaults to false, so a subclass that never sets it produces a message that needShow reports
     * as hidden.
     */
    public boolean mNeedShow = false;
    public boolean mLeftShow = true;

    public String mAccId;
    public String msgBubbleImg;
    private boolean mShowResult = false;

    public String mAvatar;
    public String mName;

    public String mUid;
    public String mUserId;

    public boolean mIsFollowed = false;     //是否关注
    public boolean mIsJoinGuardGroup = false;  //是否加入守护团

    public boolean needShowUserInfo = true;

    public boolean isNeedShowUserInfo() {
        return needShowUserInfo;
    }

    public void setNeedShowUserInfo(boolean needShowUserInfo) {
        this.needShowUserInfo = needShowUserInfo;
    }


    public void setShowResult(boolean showResult) {
        mShowResult = showResult;
    }

    public SpannableStringBuilder getShowContent() {
        return mShowContent;
    }

    public SpannableStringBuilder getRightShowContent() {
        return mRightShowContent;
    }

    public boolean hasShowResult() {
        return mShowResult;
    }

    /**
     * Replaces a null uid with the empty string and stores it, so this getter never returns null.
     * Direct reads of the public mUid before this call can still see null.
     */
    public String getUid() {
        if (mUid == null) {
            mUid = "";
        }
        return mUid;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserAvatar() {
        return mAvatar;
    }

    public String getUserName() {
        return mName;
    }

    public String getMsgBubbleImg() {
        return msgBubbleImg;
    }

    public SpannableStringBuilder getMsgName() {
        return mMsgName;
    }

    public Object getMsgImg() {
        return mMsgImg;
    }

    /**
     * Returns null by default; the emoji message overrides it to supply its image URL.
     */
    public String getEmojiUrl() {
        return null;
    }

    public CustomAttachment getAttachment() {
        return mAttachment;
    }

    public boolean isLeftShow() {
        return mLeftShow;
    }

    public boolean needShow() {
        return mNeedShow;
    }

    public void setIsFollowed(boolean isFollowed) {
        mIsFollowed = isFollowed;
    }

    public void setIsJoinGuardGroup(boolean isJoinGuardGroup) {
        mIsJoinGuardGroup = isJoinGuardGroup;
    }

    public boolean isFollowed() {
        return mIsFollowed;
    }

    public boolean isJoinGuardGroup() {
        return mIsJoinGuardGroup;
    }

    public String getAccId() {
        return mAccId;
    }

    public void setMsgBubbleImg(String msgBubbleImg) {
        this.msgBubbleImg = msgBubbleImg;
    }

    /**
     * Returns null unless a subclass overrides it, as the emoji message does, so callers must
     * handle null.
     */
    public List<String> getGameResultArray() {
        return null;
    }

    @Override
    public abstract int getItemType();

}
