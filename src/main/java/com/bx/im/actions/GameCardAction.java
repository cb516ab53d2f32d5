/*
 * Chat toolbar action that opens a game card web page for the current chat. onClick checks
 * authority for P2P sessions, builds a deep link with getUriPath and routes to it. It then logs a
 * tracking event for P2P, or reports the action to the group view model for any other type.
 * getUriPath picks the web host from the debug service state and appends the receiver uid or the
 * group id, depending on the session type.
 */
package com.bx.im.actions;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debugservice.DebugService;
import com.velvatra.imservice.constant.SessionTypeEnum;

import app.im.DrawableRes2;
import app.im.StringIds;

import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

import track.Tracker;

/**
 * 游戏爆照
 */
public class GameCardAction extends BaseAction {
    /**
     * 接收者uid
     */
    private String mToUid;
    /**
     * 群id
     */
    private String mToken;

    public GameCardAction(String token, String toUid) {
        // The third argument is the badge id passed up to BaseAction.
        super(DrawableRes2.gameCardIcon, StringIds.gameCardTitle, "game.id_card");
        this.mToken = token;
        this.mToUid = toUid;
    }

    private String getUriPath() {
        String value;
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 186, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(109486);
        StringBuilder builder = new StringBuilder("chatapp://webpage/push?yppHideNavBar=1&url=https://");
        // The panel check wins over the debugging check, so a run with both set gets the test
        // host.
        if (DebugService.getInstance().isPanelOpen()) {
            builder.append("test-h5.chatapp.example/chatapp/game-card/index#/");
        } else if (DebugService.getInstance().isDebugging()) {
            builder.append("uat-h5.chatapp.example/chatapp/game-card/index#/");
        } else {
            builder.append("h5.chatapp.example/chatapp/game-card/index#/");
        }

        // Example: a P2P session with mToUid "42" in a non-debug run yields the production page
        // followed by ?toUid=42; an empty or null id leaves just ?toUid=.
        if (this.sessionTypeEnum == SessionTypeEnum.P2P) {
            builder.append("?toUid=");
            if (!TextUtils.isEmpty(this.mToUid)) {
                value = this.mToUid;
            } else {
                value = "";
            }
            builder.append(value);
        } else if (this.sessionTypeEnum == SessionTypeEnum.Team) {
            builder.append("?groupId=");
            if (!TextUtils.isEmpty(this.mToken)) {
                value = this.mToken;
            } else {
                value = "";
            }
            builder.append(value);
        } else {
            // Other session types are logged and get no query, and the page is built without a
            // target id.
            Logger2.logError("GameCardAction Error SessionType " + this.sessionTypeEnum.getValue());
        }

        String uri = builder.toString();
        AppMethodBeat.o(109486);
        return uri;
    }

    private boolean isCanUse() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 186, 2);
        if (result.isSupported) return (Boolean) result.result;
        AppMethodBeat.i(109488);
        if (getActivity() == null || this.mMessageViewModel == null) {
            AppMethodBeat.o(109488);
            return false;
        }

        boolean checkAuthority = this.mMessageViewModel.checkAuthority(13, true);
        AppMethodBeat.o(109488);
        return checkAuthority;
    }

    @Override
    public boolean onClick(View view) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 186, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109484);
        // Only P2P sessions are gated; Team sessions skip isCanUse.
        if (this.sessionTypeEnum == SessionTypeEnum.P2P && !isCanUse()) {
            AppMethodBeat.o(109484);
            return false;
        }
        // Routing failures are caught and logged, so the tracking event or group report below
        // still runs.
        try {
            ARouter.getInstance().build(getUriPath()).navigation();
        } catch (Exception unused) {
            Logger2.logError("GameCardAction Url Error" + getUriPath());
        }
        if (this.sessionTypeEnum == SessionTypeEnum.P2P) {
            Map<String, String> hashMap = new HashMap<>(2);
            // The tracking token is mToken, the first constructor argument.
            hashMap.put("token", this.mToken);

            Tracker.trackEvent("page_MessageChat", "event_clickGameCardInMessageChat", "ElementId-8CA8C98C", hashMap);
        } else {
            this.mGroupViewModel.sendAction(this);
        }

        AppMethodBeat.o(109484);
        return true;
    }
}
