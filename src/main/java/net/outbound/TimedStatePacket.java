/*
 * Serializes a timestamp followed by a NotifyBody object into a PacketWriter, with wire type 4 and
 * type code 3.
 */
package net.outbound;

import app.core.NotifyBody;

import com.bx.soraka.trace.core.AppMethodBeat;

import net.value.PacketValue;

import app.protocol.PacketWriter;

public final class TimedStatePacket extends PacketValue {

    public long timestamp;
    public NotifyBody state;

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93259);
        final PacketWriter writer = new PacketWriter();
        {
            // The timestamp is written first and the state second, so a reader must consume them
            // in the same order.
            writer.writeLong(timestamp);
            writer.writeObject(state);
        }
        AppMethodBeat.o(93259);
        return writer;
    }

    @Override
    public final byte getWireType() {
        return 4;
    }

    @Override
    public final byte getTypeCode() {
        return 3;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setState(NotifyBody state) {
        this.state = state;
    }
}
