/*
 * Keeps game-invite chat messages by uuid so that later status updates can be applied to the
 * message first received. An invite with status 0 is stored in a concurrent map and yields null.
 * Any other status looks up the stored message, swaps in the new pattern model as its attachment
 * and returns it, removing the entry once GameType.isFinish accepts the status. clear empties the
 * map.
 */
package app.im.status;

import android.text.TextUtils;

import com.bx.baseim.model.GameInviteModel;
import com.bx.baseim.model.GameInvitePatternModel;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.pattern.IMMessageGameInvite;
import com.bx.im.model.GameType;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.MsgAttachment;

import logging.Logger2;

import java.util.concurrent.ConcurrentHashMap;

public class GameInviteCache {

    /**
     * Keyed by the invite model's non-empty uuid; entries are added only for status 0.
     */
    public ConcurrentHashMap<String, IMMessageGameInvite> pendingInvites;

    public GameInviteCache() {
        AppMethodBeat.i(123338);
        pendingInvites = new ConcurrentHashMap<>();
        AppMethodBeat.o(123338);
    }

    public IMMessageGameInvite handleGameInvite(IMMessageBase msg) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{msg}, this, false, 403, 0);
        if (result.isSupported) {
            return (IMMessageGameInvite) result.result;
        }
        AppMethodBeat.i(123342);
        // Null is returned for anything that is not a game invite with a GameInvitePatternModel
        // attachment whose model has a non-empty uuid.
        if (!(msg instanceof IMMessageGameInvite)) {
            AppMethodBeat.o(123342);
            return null;
        }
        MsgAttachment attachment = msg.getMsgAttachment();

        if (!(attachment instanceof GameInvitePatternModel)) {
            AppMethodBeat.o(123342);
            return null;
        }

        GameInvitePatternModel patternModel = (GameInvitePatternModel) attachment;
        GameInviteModel inviteModel = patternModel.getPatternData();
        if (inviteModel == null || TextUtils.isEmpty(inviteModel.getUuid())) {
            AppMethodBeat.o(123342);
            return null;
        }
        Logger2.log("GameMessageFilter check status " + inviteModel.getStatus());
        Logger2.log("GameMessageFilter check uuid " + inviteModel.getUuid());
        // A new invite replaces any earlier entry with the same uuid, and the caller receives null
        // rather than the message.
        if (inviteModel.getStatus() == 0) {
            pendingInvites.put(inviteModel.getUuid(), (IMMessageGameInvite) msg);
            AppMethodBeat.o(123342);
            return null;
        }

        // A status update for an unknown uuid changes nothing and returns null.
        IMMessageGameInvite oldMessage = pendingInvites.get(inviteModel.getUuid());
        if (oldMessage != null && oldMessage.getIMMessage() != null) {
            oldMessage.getIMMessage().setAttachment(patternModel);
            if (GameType.isFinish(inviteModel.getStatus())) {
                // 状态结束后需要移除
                pendingInvites.remove(inviteModel.getUuid());
            }
        }
        AppMethodBeat.o(123342);
        // The stored message is returned even when its getIMMessage is null, in which case its
        // attachment was not updated.
        return oldMessage;
    }

    public void clear() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 403, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(123344);
        if (pendingInvites != null) {
            pendingInvites.clear();
        }
        AppMethodBeat.o(123344);
    }

    public ConcurrentHashMap<String, IMMessageGameInvite> getPendingInvites() {
        return pendingInvites;
    }
}
