/*
 * Wraps a single string as a packet value; each toProto call encodes the current text alone into a
 * new PacketWriter, so reassigning the public field changes later encodings.
 */
package net.value;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketWriter;

public final class TextValue extends PacketValue {
    public String text;

    /**
     * The argument is stored without any check or conversion.
     */
    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93244);
        PacketWriter packet = new PacketWriter();
        // Writes text as given, and getHeader pairs wire type 6 with type code 4.
        packet.writeString(text);
        AppMethodBeat.o(93244);
        return packet;
    }

    @Override
    public final byte getWireType() {
        return 6;
    }

    @Override
    public final byte getTypeCode() {
        return 4;
    }
}
