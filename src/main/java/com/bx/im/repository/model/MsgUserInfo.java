/*
 * Serializable bundle describing a chat partner and the current user's avatar frames. It holds
 * follow status, optional SDK config and intimacy data, and timeline info. getIntimacyBkUrl
 * reaches into the optional intimacy data without failing when it is absent.
 */
package com.bx.im.repository.model;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class MsgUserInfo implements Serializable {
    public AnotherUserInfo anotherUser;
    public String currentUserAvatarFrame;
    public String currentUserAvatarRoundFrame;
    public boolean follow;

    @Nullable
    public ImSdkUserConfig imSdkUserConfigVO;

    @Nullable
    public IntimacyInfo intimacyInfo;
    public IMTimelineInfo timelineInfo;
    public String uid;

    @Nullable
    public String getIntimacyBkUrl() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 380, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(123119);
        IntimacyInfo intimacyInfo = this.intimacyInfo;
        // Returns null when no intimacy data is attached; otherwise it returns whatever getBkUrl
        // gives, which may itself be null.
        String bkUrl = intimacyInfo == null ? null : intimacyInfo.getBkUrl();
        AppMethodBeat.o(123119);
        return bkUrl;
    }
}
