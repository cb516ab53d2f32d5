/*
 * Responds to a timed system notification by sending a TimedStatePacket that carries its timestamp
 * and body. A notification is dropped if its time is 0 or if the HandlerRegistry for this mode
 * finds nothing for its body. Local mode sends through ConnectionManager. Otherwise the request
 * goes through ChatRouter with RetryPolicy.NONE.
 */
package chat.handler;

import app.core.ConnectionManager;
import app.core.SystemNotify.NotifyBody;
import app.retry.RetryPolicy;
import chat.dispatch.HandlerRegistry;
import chat.dispatch.MessageHandler;
import chat.event.BaseEvent;
import chat.router.ChatRouter;
import net.outbound.TimedStatePacket;
import packet.NotifyPacket;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class SystemNotifyHandler extends MessageHandler {

    public final boolean fromLocal;

    public SystemNotifyHandler(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    @Override
    public final void handle(BaseEvent packet) {
        AppMethodBeat.i(101336);
        NotifyPacket notifyPacket = (NotifyPacket) packet;
        NotifyBody body = notifyPacket.getBody();
        // A time of 0 skips all work, including the registry lookup.
        if (notifyPacket.getTime() != 0) {
            // HandlerRegistry.get(fromLocal) picks the registry for this mode; a null find result
            // means nothing is sent.
            if (HandlerRegistry.get(fromLocal).find(body) == null) {
                AppMethodBeat.o(101336);
                return;
            }

            final TimedStatePacket request = new TimedStatePacket();
            request.setTimestamp(notifyPacket.getTime());
            request.setState(notifyPacket.getBody());
            if (fromLocal) {
                ConnectionManager.getInstance().sendRequest(request);
                AppMethodBeat.o(101336);
                return;
            }
            ChatRouter router = ChatRouter.getInstance();
            router.send(request, RetryPolicy.NONE);
        }
        AppMethodBeat.o(101336);
    }
}
