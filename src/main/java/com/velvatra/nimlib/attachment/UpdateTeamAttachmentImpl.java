/*
 * Presents an SDK team-update notification in the app's own types, converting SDK team field keys
 * to the app's TeamFieldEnum through ImTypeConverter. It extends NotificationAttachmentImpl for
 * type, parse and toJson. Each getter here returns null when no attachment is wrapped.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.team.attachment.IUpdateTeamAttachment;
import com.velvatra.imservice.team.constant.TeamFieldEnum;

import app.im.convert.ImTypeConverter;

import java.util.HashMap;
import java.util.Map;

public class UpdateTeamAttachmentImpl extends NotificationAttachmentImpl<UpdateTeamAttachment> implements IUpdateTeamAttachment {

    public UpdateTeamAttachmentImpl(UpdateTeamAttachment attachment) {
        super(attachment);
    }

    @Override
    public TeamFieldEnum getField() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5870, 1);
        if (result.isSupported) {
            return (TeamFieldEnum) result.result;
        }
        AppMethodBeat.i(20208);
        // The single SDK field is converted before it is returned. A supported dispatch must
        // return a TeamFieldEnum, given the cast above.
        TeamFieldEnum typeEnum = mAttachment == null ? null : ImTypeConverter.toTeamFieldEnum(mAttachment.getField());
        AppMethodBeat.o(20208);
        return typeEnum;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5870, 2);
        if (result.isSupported) {
            return (Map<TeamFieldEnum, Object>) result.result;
        }
        AppMethodBeat.i(20209);
        // Each early return calls AppMethodBeat.o with the same number first, which keeps the i/o
        // pair balanced on all three exit paths.
        if (mAttachment == null) {
            AppMethodBeat.o(20209);
            return null;
        }

        Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, Object> fields = mAttachment.getUpdatedFields();
        if (fields == null) {
            AppMethodBeat.o(20209);
            return null;
        }

        // Builds a new map sized to the source and keyed by the app's enum, so adding to or
        // removing from it leaves the SDK map unchanged. The values are the same object
        // references. If two SDK keys converted to the same app key, the later one in keySet
        // iteration order would overwrite the earlier one.
        Map<TeamFieldEnum, Object> map = new HashMap<>(fields.size());
        for (com.netease.nimlib.sdk.team.constant.TeamFieldEnum field : fields.keySet()) {
            map.put(ImTypeConverter.toTeamFieldEnum(field), fields.get(field));
        }

        AppMethodBeat.o(20209);
        return map;
    }

    @Override
    public Object getValue() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5870, 0);
        if (result.isSupported) {
            return result.result;
        }
        AppMethodBeat.i(20205);
        Object ret = mAttachment == null ? null : mAttachment.getValue();
        AppMethodBeat.o(20205);
        return ret;
    }

}
