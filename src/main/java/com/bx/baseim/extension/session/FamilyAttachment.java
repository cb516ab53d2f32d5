/*
 * Holds a family card (id, avatar, name) as an attachment created with type value 601. Because the
 * constructor is private, instances come only from FamilyAttachmentBuilder.build, which copies the
 * builder's three fields at that moment. packData and parseData move the same three fields to and
 * from JSON under fixed keys, and getTextContent returns one fixed text. Each override first
 * defers to PatchDispatcher.
 */
package com.bx.baseim.extension.session;

import meta.ResourceIds;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import convert.BaseSessionFragment;

public class FamilyAttachment extends BxAttachment {
    private static final long serialVersionUID = -3852001016984510645L;

    /**
     * Copies the builder's values once. Changing the builder afterwards does not affect this
     * instance, and each build call yields a new object.
     */
    private FamilyAttachment(FamilyAttachmentBuilder builder) {
        super(601);
        AppMethodBeat.i(7036);
        this.familyId = builder.familyId;
        this.familyAvatar = builder.familyAvatar;
        this.familyName = builder.familyName;
        AppMethodBeat.o(7036);
    }

    private static final String KEY_FAMILY_ID = "familyId";
    private static final String KEY_FAMILY_AVATAR = "familyAvatar";
    private static final String KEY_FAMILY_NAME = "familyName";

    /**
     * Public and mutable, so callers may also set these after build. parseData overwrites them.
     */
    public String familyId;
    public String familyAvatar;
    public String familyName;

    @Override
    public String getTextContent(boolean fromHistory) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(fromHistory)}, this, false, 2188, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7039);
        String text = ResourceIds.getString(BaseSessionFragment.msgFamily);
        AppMethodBeat.o(7039);
        return text;
    }

    public static final class FamilyAttachmentBuilder {

        public String familyId;
        public String familyAvatar;
        public String familyName;

        public FamilyAttachmentBuilder() {

        }

        /**
         * No field is checked, so an untouched builder gives an attachment whose three fields are
         * all null.
         */
        public FamilyAttachment build() {
            return new FamilyAttachment(this);
        }
    }

    @Override
    public JSONObject packData() {

        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2188, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        AppMethodBeat.i(7038);
        JSONObject data = new JSONObject();
        data.put(KEY_FAMILY_ID, familyId);
        data.put(KEY_FAMILY_AVATAR, familyAvatar);
        data.put(KEY_FAMILY_NAME, familyName);
        AppMethodBeat.o(7038);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {

        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2188, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(7037);
        // On null data the fields keep their values, and the AppMethodBeat pair is still closed
        // before returning.
        if (data == null) {
            AppMethodBeat.o(7037);
            return;
        }
        this.familyId = data.getString(KEY_FAMILY_ID);
        this.familyAvatar = data.getString(KEY_FAMILY_AVATAR);
        this.familyName = data.getString(KEY_FAMILY_NAME);
        AppMethodBeat.o(7037);
    }
}
