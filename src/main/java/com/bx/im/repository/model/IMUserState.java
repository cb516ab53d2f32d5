/*
 * Serializable per-user state that keeps its fields private behind getters and setters, apart from
 * the public identityIconUrl and intimacyInfo. Each RoomStateListener method reads one state int
 * and reports true when it equals DialogDefaults.defaultValue. Online state uses that comparison
 * too, not the literal 1 that AnotherUserInfo uses. Setters store values without checks.
 */
package com.bx.im.repository.model;

import androidx.annotation.Nullable;

import app.dialog2.DialogDefaults;
import app.roomstate.RoomStateListener;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class IMUserState implements Serializable, RoomStateListener {
    private String accId;

    private int chatRoomState;

    @Nullable
    public String identityIconUrl;

    /**
     * Public and without accessors; callers read and assign it directly.
     */
    public IntimacySimpleInfo intimacyInfo;
    private int liveState;
    private int onlineState;

    /**
     * No setter or getter exists for this field, so no method here assigns it; it stays 0 unless
     * filled from outside the class's methods, such as by deserialization.
     */
    private int personalRoomState;
    private String svipIcon;
    private String uid;
    private int vipLevel;

    public String getAccId() {
        return this.accId;
    }

    public int getChatRoomState() {
        return this.chatRoomState;
    }

    public int getLiveState() {
        return this.liveState;
    }

    public int getOnlineState() {
        return this.onlineState;
    }

    public String getSvipIcon() {
        return this.svipIcon;
    }

    public String getUid() {
        return this.uid;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    @Override
    public boolean onLineState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 376, 0);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123103);
        // True only when onlineState equals DialogDefaults.defaultValue, read fresh on each call.
        boolean z = this.onlineState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123103);
        return z;
    }

    @Override
    public boolean onLiveState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 376, 1);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123104);
        boolean z = this.liveState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123104);
        return z;
    }

    @Override
    public boolean onChatRoomState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 376, 2);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123105);
        boolean z = this.chatRoomState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123105);
        return z;
    }

    @Override
    public boolean onPersonalRoomState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 376, 3);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123107);
        boolean z = this.personalRoomState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123107);
        return z;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public void setChatRoomState(int chatRoomState) {
        this.chatRoomState = chatRoomState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setSvipIcon(String svipIcon) {
        this.svipIcon = svipIcon;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Stores the level as given; no range is enforced.
     */
    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
