/*
 * Serializable model of an associated account's profile, with JSON names mapped through Gson
 * SerializedName. isWeChat and isQQ test the boxed unionType against 1 and 2, and each returns
 * false when it is null. Both first return any PatchDispatcher result marked isSupported.
 */
package com.elralix.loginmanager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class AssociateInfoModel implements Serializable {
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("gender")
    public Integer gender;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("unionType")
    public Integer unionType;

    public boolean isWeChat() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 8711, 0);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(115153);
        // Returns false when unionType is null. Returns true only when it
        // equals 1.
        boolean z = this.unionType != null && 1 == this.unionType.intValue();
        AppMethodBeat.o(115153);
        return z;
    }

    public boolean isQQ() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 8711, 1);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(115155);
        // Same null-safe test as isWeChat, but against 2. A unionType of 1 makes isWeChat true and
        // isQQ false, and any value other than 1 or 2 makes both false.
        boolean z = this.unionType != null && 2 == this.unionType.intValue();
        AppMethodBeat.o(115155);
        return z;
    }
}
