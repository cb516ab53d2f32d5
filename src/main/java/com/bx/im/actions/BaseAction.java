/*
 * Shared base for chat toolbar actions. A subclass constructor fixes the icon, title and optional
 * badge id. init then binds the host activity, session id and session type and fetches the
 * matching view model, and onClick runs the action. Fields stay null or zero until they are set.
 */
package com.bx.im.actions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;
import com.velvatra.lux.utils.LuxResourcesKt;

import logging.Logger2;

import java.io.Serializable;

import androidx.lifecycle.ViewModelProviders;

import app.im.group.GroupViewModel;

import app.im.status.MessageViewModel;

public abstract class BaseAction implements Serializable {
    public SessionTypeEnum sessionTypeEnum;
    private String badgeId;
    private int iconResId;
    private String imageIcon;
    private FragmentActivity activity;
    private String sessionId;
    private String title;
    public GroupViewModel mGroupViewModel;
    public MessageViewModel mMessageViewModel;

    public BaseAction(@Nullable String imageIcon, @Nullable String title, @Nullable String badgeId) {
        this.imageIcon = imageIcon;
        this.title = title;
        this.badgeId = badgeId;
    }

    /**
     * Resolves the title from a resource id at construction time; if the lookup throws, the
     * failure is logged and title stays null rather than aborting construction.
     */
    public BaseAction(int iconResId, int titleId, @Nullable String badgeId) {
        this.iconResId = iconResId;
        this.badgeId = badgeId;
        try {
            this.title = LuxResourcesKt.getString(titleId);
        } catch (Exception unused) {
            Logger2.log("BaseAction titleId not found titleId=" + titleId);
        }
    }

    public BaseAction(int iconResId, int titleId) {
        this(iconResId, titleId, null);
    }

    /**
     * Maps a missing session id to an empty string, so callers get "" instead of null before init
     * or when init received null.
     */
    public String getAccount() {
        String id = this.sessionId;
        return id == null ? "" : id;
    }

    public FragmentActivity getActivity() {
        return this.activity;
    }

    public abstract boolean onClick(View view);

    public String getBadgeId() {
        return this.badgeId;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public String getImageIcon() {
        return this.imageIcon;
    }

    @Nullable
    public SessionInfo getSessionInfo() {
        // When the dispatcher reports the call as supported, its result replaces the method body;
        // subclasses repeat this guard at the start of their click and check methods.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 183, 0);
        if (result.isSupported) {
            return (SessionInfo) result.result;
        }
        // Returns null before init and for Team sessions, since mMessageViewModel is only assigned
        // for P2P.
        return this.mMessageViewModel == null ? null : this.mMessageViewModel.getSessionInfo();
    }

    public String getTitle() {
        return this.title;
    }

    public void init(FragmentActivity fragmentActivity, String sessionId, @NonNull SessionTypeEnum sessionTypeEnum) {
        if (PatchDispatcher.dispatch(new Object[]{fragmentActivity, sessionId, sessionTypeEnum}, this, false, 183, 1).isSupported) {
            return;
        }
        this.activity = fragmentActivity;
        this.sessionId = sessionId;
        this.sessionTypeEnum = sessionTypeEnum;
        // Only one view model is fetched, scoped to the activity, so actions hosted by the same
        // activity share it; any other session type leaves both null.
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            this.mMessageViewModel = ViewModelProviders.of(fragmentActivity).get(MessageViewModel.class);
        } else if (sessionTypeEnum == SessionTypeEnum.Team) {
            this.mGroupViewModel = ViewModelProviders.of(fragmentActivity).get(GroupViewModel.class);
        }
    }
}
