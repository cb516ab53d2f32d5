/*
 * Decodes an inbound packet body holding two ints and exposes them through getters.
 */
package net.inbound;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketInput;

import event.BaseEvent;

@com.qiyukf.nimlib.a.d.b(a = 2, b = "5")
public class IntPairPacket extends BaseEvent {
    public int first;
    public int second;

    @Override
    public final PacketInput decode(PacketInput packetInput) {
        AppMethodBeat.i(93312);
        // Read order matters: the first int on the wire goes to first, the next to second.
        this.first = packetInput.readInt();
        this.second = packetInput.readInt();
        AppMethodBeat.o(93312);
        return null;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }
}
