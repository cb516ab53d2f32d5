/*
 * Handles a successful items event by its kind. Kind 1 syncs, kind 2 updates and kind 3 deletes
 * the carried items through SyncManager. Failed events and any other kind do nothing.
 */
package chat.handler;

import app.core.SyncManager;
import chat.dispatch.MessageHandler;
import chat.event.BaseEvent;
import packet.KindItemsPacket;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ActionHandler extends MessageHandler {

    @Override
    public final void handle(BaseEvent packet) {
        AppMethodBeat.i(101334);
        if (!packet.isSuccess()) {
            AppMethodBeat.o(101334);
            return;
        }

        // The cast throws ClassCastException if this handler gets an event that is not a
        // KindItemsPacket.
        KindItemsPacket data = (KindItemsPacket) packet;
        switch (data.getKind()) {
            case 2:
                SyncManager.onUpdateItems(data.getItems());
                break;
            case 1:
                SyncManager.onSyncItems(data.getItems());
                break;
            case 3:
                SyncManager.onDeleteItems(data.getItems());
                break;
        }
        AppMethodBeat.o(101334);
    }
}
