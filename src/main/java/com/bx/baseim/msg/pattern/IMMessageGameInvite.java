/*
 * Wraps an IM message as the game-invite pattern; the message is passed to IMMessageBase
 * unchanged.
 */
package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;

public class IMMessageGameInvite extends IMMessageBase {
    public IMMessageGameInvite(IMessage imMessage) {
        super(imMessage);
    }

    /**
     * Returns the dispatcher's value when it reports isSupported, otherwise the fixed type of
     * IMMsgType.PATTERN_GAME_INVITE, between the paired AppMethodBeat calls.
     */
    @Override
    public int getItemType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2276, 0);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(7414);
        int type = IMMsgType.PATTERN_GAME_INVITE.getType();
        AppMethodBeat.o(7414);
        return type;
    }
}
