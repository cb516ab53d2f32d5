/*
 * Wraps an IM message as pattern 4; the message is passed to IMMessageBase unchanged.
 */
package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;

public class IMMessagePattern4 extends IMMessageBase {
    public IMMessagePattern4(IMessage imMessage) {
        super(imMessage);
    }

    /**
     * Returns the dispatcher's value when it reports isSupported, otherwise the fixed type of
     * IMMsgType.PATTERN_4, between the paired AppMethodBeat calls.
     */
    @Override
    public int getItemType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2282, 0);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(7444);
        int type = IMMsgType.PATTERN_4.getType();
        AppMethodBeat.o(7444);
        return type;
    }
}
