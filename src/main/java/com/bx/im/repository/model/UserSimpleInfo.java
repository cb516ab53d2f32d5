/*
 * Serializable holder of a user's avatar, nickname and gender (kept as a string). toString prints
 * the fields in the order nickname, avatar, gender, for example UserSimpleInfo{nickname='Ann',
 * avatar='a.png', gender='1'}.
 */
package com.bx.im.repository.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

public class UserSimpleInfo implements Serializable {
    /**
     * Fixed at 1 so instances serialized before compatible field changes still deserialize.
     */
    private static final long serialVersionUID = 1;
    public String avatar;
    public String gender;
    public String nickname;

    @Override
    public String toString() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 382, 0);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(123120);
        StringBuilder sb = new StringBuilder();
        sb.append("UserSimpleInfo{nickname='");
        // A null field appends the text null, giving nickname='null'.
        sb.append(this.nickname);
        sb.append('\'');
        sb.append(", avatar='");
        sb.append(this.avatar);
        sb.append('\'');
        sb.append(", gender='");
        sb.append(this.gender);
        sb.append('\'');
        sb.append('}');
        String sb2 = sb.toString();
        AppMethodBeat.o(123120);
        return sb2;
    }
}
