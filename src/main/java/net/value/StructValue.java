/*
 * Packet value whose body is the SparseStringMap set through setPayload, written as one object by
 * toProto under wire type 6 and type code 5.
 */
package net.value;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketWriter;
import app.sparse.SparseStringMap;

public final class StructValue extends PacketValue {
    public SparseStringMap payload;

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93241);
        PacketWriter packet = new PacketWriter();
        // Serializes whatever payload holds at call time, so a later setPayload call changes the
        // next toProto result.
        packet.writeObject(payload);
        AppMethodBeat.o(93241);
        return packet;
    }

    @Override
    public final byte getWireType() {
        return 6;
    }

    @Override
    public final byte getTypeCode() {
        return 5;
    }

    public final void setPayload(SparseStringMap payload) {
        this.payload = payload;
    }
}
