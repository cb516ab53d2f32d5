/*
 * Passes the time from a successful TimePacket to the shared TeamService instance and ignores
 * failed events.
 */
package chat.handler;

import app.support.TeamService;
import chat.dispatch.MessageHandler;
import chat.event.BaseEvent;
import packet.TimePacket;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ReadyHandler extends MessageHandler {

    @Override
    public final void handle(BaseEvent packet) {
        AppMethodBeat.i(101340);
        if (!packet.isSuccess()) {
            AppMethodBeat.o(101340);
            return;
        }

        // An event that is not a TimePacket fails this cast with ClassCastException.
        TimePacket data = (TimePacket) packet;
        TeamService service = TeamService.getInstance();
        service.updateTime(data.getTime());
        AppMethodBeat.o(101340);
    }
}
