/*
 * A contact entry with type, avatar, nickname, account id and session fields. getContactId picks
 * the id to use: sessionId for a team session and accid for any other session type.
 */
package com.bx.im.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.SessionTypeEnum;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;

public class RecentTopBean implements Serializable {

    private int type;
    @Nullable
    private String avatar;

    @Nullable
    private String nickname;

    @Nullable
    private String accid;

    @Nullable
    private String sessionId;


    /**
     * Compared only with SessionTypeEnum.Team.getValue() in getContactId; any other value leads to
     * accid.
     */
    private int imSessionType; // {@link SessionTypeEnum}

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccid() {
        return accid;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContactId() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 364, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(119045);
        // Example: when imSessionType equals the Team value the result is sessionId, otherwise
        // accid; either may be null, since both fields are marked Nullable.
        if (imSessionType == SessionTypeEnum.Team.getValue()) {
            AppMethodBeat.o(119045);
            return sessionId;
        }
        AppMethodBeat.o(119045);
        return accid;
    }
}
