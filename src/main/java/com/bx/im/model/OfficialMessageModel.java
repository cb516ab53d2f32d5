/*
 * One official message item for a list with several view types. getItemType hands the whole model
 * to MessageViewTypeResolver unless the patch dispatcher supplies the result.
 */
package com.bx.im.model;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.Serializable;

import entity.MultiItemEntity;
import official.message.card.MessageViewTypeResolver;

public class OfficialMessageModel implements MultiItemEntity, Serializable {

    public String businessId;
    public String businessCode;
    public BusinessData businessData;
    public String createTime;
    public int patternId;
    public Pattern pattern;

    @Override
    public int getItemType() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 361, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(119030);
        // The view type is recomputed on each call; nothing is cached in the model.
        int itemType = MessageViewTypeResolver.resolveViewType(this);
        AppMethodBeat.o(119030);
        return itemType;
    }

}
