/*
 * Exposes the target account list and extension map of an SDK member-change notification. It
 * extends NotificationAttachmentImpl, so type, parse and toJson come from the base wrapper. The
 * type parameter lets subclasses narrow mAttachment to a more specific SDK attachment while
 * keeping these two getters.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.team.attachment.IMemberChangeAttachment;

import java.util.ArrayList;
import java.util.Map;

public class MemberChangeAttachmentImpl<T extends MemberChangeAttachment> extends NotificationAttachmentImpl<T> implements IMemberChangeAttachment {

    public MemberChangeAttachmentImpl(T attachment) {
        super(attachment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<String> getTargets() {
        // Both getters return null when no attachment is wrapped. A supported dispatch result is
        // cast unchecked, so its payload must be an ArrayList of String here and a Map for
        // getExtension.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5866, 0);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        }
        AppMethodBeat.i(20167);
        ArrayList<String> ret = mAttachment == null ? null : mAttachment.getTargets();
        AppMethodBeat.o(20167);
        return ret;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getExtension() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5866, 1);
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }
        AppMethodBeat.i(20169);
        Map<String, Object> ret = mAttachment == null ? null : mAttachment.getExtension();
        AppMethodBeat.o(20169);
        return ret;
    }

}
