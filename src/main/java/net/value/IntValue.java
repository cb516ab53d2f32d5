/*
 * Packet value carrying one int, serialized by toProto, with wire type 6 and type code 1 for its
 * header.
 */
package net.value;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketWriter;

public final class IntValue extends PacketValue {

    /**
     * Hides PacketValue.value, so setValue and getValue do not touch this int.
     */
    public int value;

    public final void setDefaultValue() {
        this.value = 30;
    }

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93232);
        PacketWriter packet = new PacketWriter();
        packet.writeInt(value);
        AppMethodBeat.o(93232);
        return packet;
    }

    @Override
    public final byte getWireType() {
        return 6;
    }

    @Override
    public final byte getTypeCode() {
        return 1;
    }
}
