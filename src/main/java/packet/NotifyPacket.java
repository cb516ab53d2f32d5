/*
 * Decodes a notify packet's time and body, then builds a fresh input with the body written back
 * ahead of the unread bytes for the next decoding step.
 */
package packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.core.NotifyBody;
import app.protocol.PacketInput;
import app.protocol.PacketWriter;
import logging.Logger2;
import event.BaseEvent;

@com.qiyukf.nimlib.a.d.b(a = 4, b = {"1", "2"})
public class NotifyPacket extends BaseEvent {

    public NotifyBody body;
    public long time;

    @Override
    public final PacketInput decode(PacketInput input) {
        AppMethodBeat.i(101399);
        // The time value comes before the body in the packet.
        this.time = input.readLong();
        this.body = new NotifyBody();
        this.body.decode(input);
        // The flag is 0 when ClientState.getState() returns 2 and 1 otherwise; it is set before
        // the body is logged and written out.
        this.body.setFlag(ClientState.getState() == 2 ? (short) 0 : 1);
        Logger2.log("core", "packet in notify: " + this.body);
        // Re-packs the notify body with the remaining payload into a new input for further decoding
        PacketWriter out = new PacketWriter();
        out.writeObject(this.body);
        // Unread bytes go after the body, so a reader of the returned input meets the body first.
        out.writeBuffer(input.remainingBuffer());
        PacketInput result = new PacketInput(out.toByteBuffer());
        AppMethodBeat.o(101399);
        // Unlike the other packets here, returns a new input instead of null.
        return result;
    }

    public final long getTime() {
        return this.time;
    }

    public final NotifyBody getBody() {
        return this.body;
    }
}
