/*
 * Wraps an IM message together with its DefaultPatternModel, kept in the public patternModel
 * field, and reports the default pattern item type.
 */
package com.bx.baseim.msg.pattern;

import com.bx.baseim.model.DefaultPatternModel;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;

public class IMMessageDefault extends IMMessageBase {
    public DefaultPatternModel patternModel;

    public IMMessageDefault(IMessage imMessage, DefaultPatternModel patternModel) {
        super(imMessage);
        this.patternModel = patternModel;
    }

    /**
     * Returns the dispatcher's value when it reports isSupported, otherwise the type of
     * IMMsgType.PATTERN_DEFAULT, between the paired AppMethodBeat calls.
     */
    @Override
    public int getItemType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2275, 0);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(7406);
        int type = IMMsgType.PATTERN_DEFAULT.getType();
        AppMethodBeat.o(7406);
        return type;
    }
}
