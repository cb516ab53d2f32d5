/*
 * Chat toolbar action that sends the user's location. onClick requests the location permission,
 * the permission callback opens the location picker, and the picker callback sends a location
 * message. P2P sessions must first pass isCanUse and send through the message builder and
 * MessageViewModel. Team sessions skip the check, send through GroupViewModel, and report the
 * action to the group view model as soon as the permission request is issued.
 */
package com.bx.im.actions;

import android.app.Activity;
import android.view.View;

import com.bx.im.NimUIKit;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;

import app.im.DrawableRes2;
import app.im.StringIds;

import logging.Logger2;

import app.permission.PermissionRequester;

import kotlin.Unit;

public class LocationAction extends BaseAction {

    public LocationAction() {
        super(DrawableRes2.locationIcon, StringIds.locationTitle);
    }

    /**
     * p2p地址回调
     */
    private void sendP2PLocation(final double latitude, final double longitude, final String address) {
        if (PatchDispatcher.dispatch(new Object[]{new Double(latitude), new Double(longitude), address}, this, false, 190, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(109519);

        // Session info comes from the P2P view model; if it is missing, nothing is sent and the
        // log records whether the view model itself was null.
        SessionInfo sessionInfo = getSessionInfo();
        if (sessionInfo == null) {
            Logger2.logWithTag("send message", "location action mMessageViewModel==null =" + (this.mMessageViewModel == null));
            AppMethodBeat.o(109519);
            return;
        }
        IMessage message = IMService.getInstance().getMessageBuilder().createLocationMessage(sessionInfo, SessionTypeEnum.P2P, longitude, latitude, address);

        this.mMessageViewModel.sendMessage(message);
        AppMethodBeat.o(109519);
    }

    /**
     * 群地址回调
     */
    private void sendTeamLocation(final double latitude, final double longitude, final String address) {
        if (PatchDispatcher.dispatch(new Object[]{new Double(latitude), new Double(longitude), address}, this, false, 190, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(109517);
        // Team sends go straight to the group view model with latitude, longitude and address; no
        // SessionInfo lookup is done on this path.
        this.mGroupViewModel.sendLocationMessage(latitude, longitude, address);
        AppMethodBeat.o(109517);
    }

    /**
     * p2p 权限判断
     */
    private Unit handleP2PPermission(Boolean s) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{s}, this, false, 190, 4);
        if (patchResult.isSupported) {
            return (Unit) patchResult.result;
        }

        AppMethodBeat.i(109518);
        // The picker opens only when permission was granted and the P2P view model exists;
        // otherwise the outcome is logged and nothing is sent.
        if (s && mMessageViewModel != null) {
            NimUIKit.getUiKitImpl().openLocationPicker(getActivity(), (latitude, longitude, address) -> sendP2PLocation(latitude, longitude, address));
        } else {
            Logger2.log("LocationAction send msg error has permission=" + s);
        }
        AppMethodBeat.o(109518);
        // The Unit return type only fits the permission callback's function type; the useful
        // effect is the picker launch above.
        return null;
    }

    /**
     * 群 权限判断
     */
    private Unit handleTeamPermission(Activity activity, Boolean s) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{activity, s}, this, false, 190, 2);
        if (patchResult.isSupported) {
            return (Unit) patchResult.result;
        }

        AppMethodBeat.i(109516);
        // Uses the activity captured when onClick ran, and requires it to be non-null along with
        // the group view model and a granted permission.
        if (s && mGroupViewModel != null && activity != null) {
            NimUIKit.getUiKitImpl().openLocationPicker(activity, (latitude, longitude, address) -> sendTeamLocation(latitude, longitude, address));
        } else {
            Logger2.log("LocationAction send msg error has permission=" + s);
        }
        AppMethodBeat.o(109516);
        return null;
    }

    private boolean isCanUse() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 190, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109515);
        // Refused without an activity or a P2P view model; otherwise authority code 10 decides.
        if (getActivity() == null || this.mMessageViewModel == null) {
            AppMethodBeat.o(109515);
            return false;
        }
        boolean checkAuthority = this.mMessageViewModel.checkAuthority(10, true);
        AppMethodBeat.o(109515);
        return checkAuthority;
    }

    @Override
    public boolean onClick(View view) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 190, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109514);

        // A P2P session that fails isCanUse falls through without requesting permission, yet
        // onClick still returns true.
        if (this.sessionTypeEnum == SessionTypeEnum.P2P && isCanUse()) {
            PermissionRequester.INSTANCE.requestLocationPermission(getActivity(), "bxNormal", s -> handleP2PPermission(s));
        } else if (this.sessionTypeEnum == SessionTypeEnum.Team) {
            Activity act = getActivity();
            PermissionRequester.INSTANCE.requestLocationPermission(getActivity(), "bxNormal", s -> handleTeamPermission(act, s));

            // The group report goes out right away, before the user answers the permission prompt
            // or picks a location.
            this.mGroupViewModel.sendAction(this);
        }

        AppMethodBeat.o(109514);
        return true;
    }
}
