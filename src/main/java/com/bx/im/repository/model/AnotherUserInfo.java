/*
 * Serializable profile of a user, held as public fields for identity, gender, VIP, authentication
 * type, online, live and room states, tags and a voice clip. Small checks read these fields.
 * Gender uses 0 or 1. Authentication type uses the strings "1" or "2". Online means onlineState
 * equals 1. The RoomStateListener methods answer from the same fields; the live and room checks
 * compare against DialogDefaults.defaultValue instead of a literal. getMessageExtensionInfo copies
 * the identity and VIP fields into a MessageExtensionInfo.
 */
package com.bx.im.repository.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.dialog2.DialogDefaults;
import app.roomstate.RoomStateListener;
import app.user.MessageExtensionInfo;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;
import java.util.List;

public class AnotherUserInfo implements Serializable, RoomStateListener {
    /**
     * Gender codes tested by isMale and isFemale; any other gender value makes both return false.
     */
    public static final int SEX_FEMALE = 0;
    public static final int SEX_MALE = 1;
    /**
     * Values of authenticateType; isBlueV and isYellowV compare with the same literals "1" and "2"
     * rather than these constants.
     */
    public static final String TYPE_BLUE_V = "1";
    public static final String TYPE_YELLOW_V = "2";
    public String age;
    public String authenticateType;
    public String avatar;
    public String avatarFrame;
    public String constellation;
    public int gender;
    @Nullable
    public String identityIconUrl;
    public int liveState;

    @Nullable
    public String aliasName;
    public String nickname;
    /**
     * Only the value 1 counts as online in isOnline; every other value reads as offline.
     */
    public int onlineState;
    public String relation;
    public String scheme;
    public String signature;
    public List<String> tags;
    public String timeHint;
    public String uid;
    public int vipLevel;
    public String vipName;
    public int vipStatus;

    public int chatRoomState;

    public int personalRoomState;

    public int voiceLength;

    public String voiceUrl;

    public int userNew;

    public MessageExtensionInfo getMessageExtensionInfo() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 6);
        if (result.isSupported) {
            return (MessageExtensionInfo) result.result;
        }
        AppMethodBeat.i(123096);
        MessageExtensionInfo messageExtensionInfo = new MessageExtensionInfo();
        messageExtensionInfo.avatar = this.avatar;
        messageExtensionInfo.nickname = this.nickname;
        messageExtensionInfo.uid = this.uid;
        // Numeric VIP fields become strings, so vipLevel 5 is stored as "5"; avatar, nickname and
        // uid are copied by reference.
        messageExtensionInfo.vipLevel = String.valueOf(this.vipLevel);
        messageExtensionInfo.vipStatus = String.valueOf(this.vipStatus);
        AppMethodBeat.o(123096);
        return messageExtensionInfo;
    }

    public boolean isOnline() {
        return this.onlineState == 1;
    }

    public boolean isBlueV() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 0);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123084);
        // TextUtils.equals accepts null, so a missing authenticateType gives false instead of
        // throwing.
        boolean equals = TextUtils.equals(this.authenticateType, "1");
        AppMethodBeat.o(123084);
        return equals;
    }

    public boolean isYellowV() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 1);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123085);
        boolean equals = TextUtils.equals(this.authenticateType, "2");
        AppMethodBeat.o(123085);
        return equals;
    }

    public boolean isMale() {
        return 1 == this.gender;
    }

    public boolean isFemale() {
        return this.gender == 0;
    }

    @Override
    public boolean onLineState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 2);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123088);
        // Delegates to isOnline, so this check tests for 1 while the other three state checks test
        // against DialogDefaults.defaultValue.
        boolean isOnline = isOnline();
        AppMethodBeat.o(123088);
        return isOnline;
    }

    @Override
    public boolean onLiveState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 3);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123089);
        // Unboxes DialogDefaults.defaultValue on every call and compares it with liveState; the
        // two room-state checks below use the same pattern.
        boolean z = this.liveState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123089);
        return z;
    }

    @Override
    public boolean onChatRoomState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 4);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123091);
        boolean z = this.chatRoomState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123091);
        return z;
    }

    @Override
    public boolean onPersonalRoomState() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 374, 5);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(123092);
        boolean z = this.personalRoomState == DialogDefaults.defaultValue.intValue();
        AppMethodBeat.o(123092);
        return z;
    }
}
