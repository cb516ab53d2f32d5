/*
 * Chat toolbar action that starts an audio or video call for the current session. The constructor
 * picks the icon and title from the call type, and onClick records a tracking event before handing
 * the activity and the type to AVChatOperateHelper.
 */
package com.bx.im.actions;

import android.view.View;

import com.bx.im.avchat.utils.AVChatOperateHelper;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.constant.AVChatType;

import app.im.DrawableRes2;
import app.im.StringIds;

import java.util.HashMap;

import track.Tracker;

public class AVChatAction extends BaseAction {
    private AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        // Only AUDIO selects the audio icon and title; any other type, including null, gets the
        // video ones.
        super(avChatType == AVChatType.AUDIO ? DrawableRes2.audioCallIcon : DrawableRes2.videoCallIcon, avChatType == AVChatType.AUDIO ? StringIds.audioCallTitle : StringIds.videoCallTitle);
        AppMethodBeat.i(109425);
        this.avChatType = avChatType;
        AppMethodBeat.o(109425);
    }

    @Override
    public boolean onClick(View view) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view}, this, false, 177, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(109427);
        HashMap<String, String> map = new HashMap<>(1);
        map.put("token", getAccount());
        // The token parameter comes from getAccount(), so it is an empty string when init has not
        // set a session id.
        Tracker.trackEvent("page_MessageChat", this.avChatType == AVChatType.VIDEO ? "event_clickVideoInAddIcon" : "event_clickSoundsInAddIcon", this.avChatType == AVChatType.VIDEO ? "ElementId-F93EDB85" : "ElementId-CFBCBE55", map);
        AVChatOperateHelper.INSTANCE.startAudioVideoCall(getActivity(), this.avChatType);
        AppMethodBeat.o(109427);
        return true;
    }
}
