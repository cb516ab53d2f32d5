/*
 * Chat toolbar action that shares a contact card by opening the latest-contacts picker for a
 * result. onClick branches on the session type set by init. P2P sessions log a tracking event and
 * must pass isCanUse first. Team sessions skip that check and also report the action to the group
 * view model. Other types do nothing but still return true.
 */
package com.bx.im.actions;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.repository.model.wywk.ShareContentModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.SessionTypeEnum;

import app.im.DrawableRes2;
import app.im.StringIds;

import java.util.HashMap;

import track.Tracker;

public class CardAction extends BaseAction {
    /**
     * The request code the latest-contacts picker is opened with.
     */
    public static final int REQUEST = 5;
    /**
     * Session id captured at construction; it is used only as the tracking token and is separate
     * from the id later passed to init.
     */
    private String mSessionId;

    public CardAction(String sessionId) {
        super(DrawableRes2.cardIcon, StringIds.cardTitle);
        this.mSessionId = sessionId;
    }

    private boolean isCanUse() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 184, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109471);
        // Without an activity or a P2P view model there is nothing to check against, so the action
        // is refused.
        if (getActivity() == null || this.mMessageViewModel == null) {
            AppMethodBeat.o(109471);
            return false;
        }
        // Authority code 9 is passed with true and the view model decides; a false result makes
        // onClick return false without opening the picker.
        boolean checkAuthority = this.mMessageViewModel.checkAuthority(9, true);
        AppMethodBeat.o(109471);
        return checkAuthority;
    }

    @Override
    public boolean onClick(View view) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 184, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109470);
        if (this.sessionTypeEnum == SessionTypeEnum.P2P) {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("token", this.mSessionId);
            Tracker.trackEvent("page_MessageChat", "event_clickCardInAddIcon", "ElementId-D9C3CFD5", map);
            if (!isCanUse()) {
                AppMethodBeat.o(109470);
                return false;
            }
            ShareContentModel createCard = ShareContentModel.createCard();
            // The picker is started through getActivity() with REQUEST, so the chosen contact
            // returns to that activity's result handler under request code 5.
            ARouter.getInstance().build("/message/selectlatest").withSerializable("ypp_share", createCard).withSerializable("intent_params_1", null).withString("room_type", "").navigation(getActivity(), REQUEST);
        } else if (this.sessionTypeEnum == SessionTypeEnum.Team) {
            ShareContentModel createCard2 = ShareContentModel.createCard();
            ARouter.getInstance().build("/message/selectlatest").withSerializable("ypp_share", createCard2).withSerializable("intent_params_1", null).withString("room_type", "").navigation(getActivity(), REQUEST);
            this.mGroupViewModel.sendAction(this);
        }
        AppMethodBeat.o(109470);
        return true;
    }
}
