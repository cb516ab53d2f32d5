/*
 * Adds the mute flag to the member-change wrapper for an SDK mute-member notification, so it keeps
 * the target and extension getters from its parent.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.team.attachment.IMuteMemberAttachment;

public class MuteMemberAttachmentImpl extends MemberChangeAttachmentImpl<MuteMemberAttachment> implements IMuteMemberAttachment {

    public MuteMemberAttachmentImpl(MuteMemberAttachment attachment) {
        super(attachment);
    }

    @Override
    public boolean isMute() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5867, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(20172);
        // The && stops early, so a missing attachment reads as not muted instead of failing.
        boolean ret = mAttachment != null && mAttachment.isMute();
        AppMethodBeat.o(20172);
        return ret;
    }

}
