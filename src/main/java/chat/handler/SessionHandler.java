/*
 * Handles a session event in one of two modes chosen at construction. In local mode it acts only
 * while the SDK status is LOGINING. It first reports the payload to ConnectionManager. On success
 * it refreshes MessageCache and sends a ReadUpdate whose extension sets the UNREAD_MESSAGE and
 * YSF_UNREAD_MSG keys to 0. It then hands any carried items to SyncManager. In the other mode it
 * just passes the payload to ChatRouter.
 */
package chat.handler;

import app.core.ConnectionManager;
import app.core.SyncManager;
import app.sparse.SparseStringMap;
import chat.dispatch.MessageHandler;
import chat.event.BaseEvent;
import chat.request.ReadUpdate;
import chat.router.ChatRouter;
import chat.router.MessageCache;
import chat.status.SdkStatus;
import packet.HeaderItemsPacket;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.a.a.a$a;
import com.qiyukf.nimlib.a.a_2;
import com.qiyukf.nimlib.sdk.StatusCode;

import java.util.ArrayList;

public class SessionHandler extends MessageHandler {

    /**
     * Set once in the constructor: true selects the login path in handle, and false routes the
     * payload to ChatRouter.
     */
    public final boolean fromLocal;

    static {
        AppMethodBeat.i(101331);
        AppMethodBeat.o(101331);
    }

    public SessionHandler(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    @Override
    public final void handle(BaseEvent packet) {
        AppMethodBeat.i(101330);
        if (fromLocal) {
            HeaderItemsPacket data = (HeaderItemsPacket) packet;
            // Outside LOGINING a local event is dropped, so status, cache and items are all left
            // untouched.
            if (SdkStatus.getStatus() != StatusCode.LOGINING) {
                AppMethodBeat.o(101330);
                return;
            }

            // The status change is reported before the success check, so failed responses reach
            // ConnectionManager too.
            ConnectionManager.getInstance().onStatusChanged(data.getPayload());

            if (data.isSuccess()) {
                MessageCache.update(data.getHeader().get(103));

                SparseStringMap extension = new SparseStringMap();
                extension.putInt(a$a.UNREAD_MESSAGE.a(), 0);
                extension.putInt(a$a.YSF_UNREAD_MSG.a(), 0);

                ReadUpdate settingRequest = new ReadUpdate();
                settingRequest.setExtension(extension);

                ConnectionManager.getInstance().sendRequest(settingRequest);
            }

            // This runs on failure as well; a null or empty list calls onSyncEmpty instead of
            // onSyncItems.
            ArrayList<a_2> items = data.getItems();
            if (items != null && items.size() > 0) {
                SyncManager.onSyncItems(items);
            } else {
                SyncManager.onSyncEmpty();
            }
        } else {
            ChatRouter router = ChatRouter.getInstance();
            router.dispatch(packet.getPayload());
        }
        AppMethodBeat.o(101330);
    }
}
