/*
 * Wraps an IM message as pattern 5; the message is passed to IMMessageBase unchanged.
 */
package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;

public class IMMessagePattern5 extends IMMessageBase {
    public IMMessagePattern5(IMessage imMessage) {
        super(imMessage);
    }

    /**
     * Returns the dispatcher's value when it reports isSupported, otherwise the fixed type of
     * IMMsgType.PATTERN_5, between the paired AppMethodBeat calls.
     */
    @Override
    public int getItemType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2283, 0);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(7448);
        int type = IMMsgType.PATTERN_5.getType();
        AppMethodBeat.o(7448);
        return type;
    }
}
