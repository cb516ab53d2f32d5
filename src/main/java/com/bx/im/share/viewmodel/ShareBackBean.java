/*
 * Carries the outcome of a share as a Serializable value: the MsgAttachment that was shared, a
 * success flag, and the HasNickName share user. The attachment and the flag can be replaced after
 * construction. The user is a public field that is set only by the constructor.
 */
package com.bx.im.share.viewmodel;

import android.annotation.SuppressLint;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.MsgAttachment;

import java.io.Serializable;

import app.user.model.HasNickName;

public class ShareBackBean implements Serializable {
    private MsgAttachment attachment;
    // 是否分享成功，false代表分享失败
    private boolean success;
    public HasNickName shareUser;

    @SuppressLint("LambdaLast")
    public ShareBackBean(HasNickName shareUser, MsgAttachment attachment, boolean success) {
        this.attachment = attachment;
        this.success = success;
        this.shareUser = shareUser;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    /**
     * Returns an empty string instead of null when shareUser is null. When PatchDispatcher reports
     * isSupported, its result is returned in place of the whole body.
     */
    public String getNickname() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 395, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(123217);
        String name = shareUser == null ? "" : shareUser.getNickName();
        AppMethodBeat.o(123217);
        return name;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
