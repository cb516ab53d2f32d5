/*
 * Decodes a packet that carries one long time value and nothing else.
 */
package packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketInput;
import event.BaseEvent;

@com.qiyukf.nimlib.a.d.b(a = 5, b = "1")
public class TimePacket extends BaseEvent {
    public long time;

    @Override
    public final PacketInput decode(PacketInput input) {
        AppMethodBeat.i(101406);
        // Consumes exactly one long and returns null, leaving any later bytes unread.
        this.time = input.readLong();
        AppMethodBeat.o(101406);
        return null;
    }

    public final long getTime() {
        return this.time;
    }
}
