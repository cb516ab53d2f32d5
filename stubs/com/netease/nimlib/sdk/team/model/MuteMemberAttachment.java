/* Stand-in for the NetEase NIM (Yunxin) IM SDK: a team notification that members were muted or
 * unmuted. */
package com.netease.nimlib.sdk.team.model;

import org.json.JSONObject;

public class MuteMemberAttachment extends MemberChangeAttachment {
    private boolean mute;

    @Override
    public void parse(JSONObject json) {
        super.parse(json);
        mute = json.optBoolean("mute", false);
    }

    public boolean isMute() {
        return mute;
    }
}
