/*
 * Forwards an int pair to ConnectionManager.onNetworkSwitch without checking for success.
 */
package chat.handler;

import app.core.ConnectionManager;
import chat.dispatch.MessageHandler;
import chat.event.BaseEvent;
import net.inbound.IntPairPacket;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ReceiptHandler extends MessageHandler {

    @Override
    public final void handle(BaseEvent packet) {
        AppMethodBeat.i(101323);
        IntPairPacket data = (IntPairPacket) packet;
        // The arguments go in swapped order: the pair's second value first, then its first.
        ConnectionManager.getInstance().onNetworkSwitch(data.getSecond(), data.getFirst());
        AppMethodBeat.o(101323);
    }
}
