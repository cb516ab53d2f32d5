/*
 * Bridges the NIM SDK's UserInfoProvider to the app's own UserInfoProvider, so the SDK can ask for
 * notifier avatars, display names and user details. Each method first consults PatchDispatcher and
 * returns its result when isSupported is set. Otherwise it forwards to the wrapped mProvider,
 * converting the SDK SessionTypeEnum with ImTypeConverter on the way. getUserInfo wraps the
 * returned IMUserInfo in an anonymous SDK UserInfo.
 */
package com.velvatra.nimlib.model;

import android.graphics.Bitmap;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.model.IMUserInfo;

import app.im.convert.ImTypeConverter;

import java.io.Serializable;

public class NIMUserInfoProvider implements UserInfoProvider, Serializable
{
    /**
     * May be null: each method checks it first and then returns null instead of forwarding.
     */
    private com.velvatra.imservice.sdk.UserInfoProvider mProvider;
    
    public NIMUserInfoProvider(final com.velvatra.imservice.sdk.UserInfoProvider mProvider) {
        this.mProvider = mProvider;
    }
    
    public Bitmap getAvatarForMessageNotifier(final SessionTypeEnum sessionTypeEnum, final String s) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { sessionTypeEnum, s }, (Object)this, false, 5880, 2);
        if (dispatch.isSupported) {
            return (Bitmap)dispatch.result;
        }
        AppMethodBeat.i(20256);
        if (this.mProvider == null) {
            AppMethodBeat.o(20256);
            return null;
        }
        // Only the session type is converted; the account string is passed through unchanged.
        final Bitmap avatarForMessageNotifier = this.mProvider.getAvatarForMessageNotifier(ImTypeConverter.toSessionTypeEnum(sessionTypeEnum), s);
        AppMethodBeat.o(20256);
        return avatarForMessageNotifier;
    }
    
    public String getDisplayNameForMessageNotifier(final String s, final String s2, final SessionTypeEnum sessionTypeEnum) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { s, s2, sessionTypeEnum }, (Object)this, false, 5880, 1);
        if (dispatch.isSupported) {
            return (String)dispatch.result;
        }
        AppMethodBeat.i(20255);
        if (this.mProvider == null) {
            AppMethodBeat.o(20255);
            return null;
        }
        // Both strings keep their order and values; only the session type goes through
        // ImTypeConverter.
        final String displayNameForMessageNotifier = this.mProvider.getDisplayNameForMessageNotifier(s, s2, ImTypeConverter.toSessionTypeEnum(sessionTypeEnum));
        AppMethodBeat.o(20255);
        return displayNameForMessageNotifier;
    }
    
    public UserInfo getUserInfo(final String s) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { s }, (Object)this, false, 5880, 0);
        if (dispatch.isSupported) {
            return (UserInfo)dispatch.result;
        }
        AppMethodBeat.i(20254);
        if (this.mProvider == null) {
            AppMethodBeat.o(20254);
            return null;
        }
        final IMUserInfo userInfo = this.mProvider.getUserInfo(s);
        // A null IMUserInfo from the app provider gives null to the SDK rather than an empty
        // wrapper.
        if (userInfo == null) {
            AppMethodBeat.o(20254);
            return null;
        }
        // The wrapper keeps a reference to userInfo and calls its getters on every access instead
        // of copying the values now. Its own dispatch calls use id 5879 rather than the outer
        // class's 5880, so they are looked up separately.
        final UserInfo userInfo2 = new UserInfo() {
            public String getAccount() {
                final PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], (Object)this, false, 5879, 0);
                if (dispatch.isSupported) {
                    return (String)dispatch.result;
                }
                AppMethodBeat.i(20249);
                final String account = userInfo.getAccount();
                AppMethodBeat.o(20249);
                return account;
            }
            
            public String getAvatar() {
                final PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], (Object)this, false, 5879, 2);
                if (dispatch.isSupported) {
                    return (String)dispatch.result;
                }
                AppMethodBeat.i(20251);
                final String avatar = userInfo.getAvatar();
                AppMethodBeat.o(20251);
                return avatar;
            }
            
            public String getName() {
                final PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], (Object)this, false, 5879, 1);
                if (dispatch.isSupported) {
                    return (String)dispatch.result;
                }
                AppMethodBeat.i(20250);
                final String name = userInfo.getName();
                AppMethodBeat.o(20250);
                return name;
            }
        };
        // AppMethodBeat.o(20254) is called on each of the three exits after i(20254), so the i/o
        // pair stays balanced whichever way the method returns.
        AppMethodBeat.o(20254);
        return userInfo2;
    }
}
