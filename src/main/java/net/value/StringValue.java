/*
 * Packet value holding a name and a text, with kind fixed at 1. toProto serializes the name, and
 * the text is read through getText.
 */
package net.value;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketWriter;

public final class StringValue extends PacketValue {
    public final int kind;
    public final String name;
    public final String text;

    public StringValue(String name, String text) {
        this.name = name;
        this.kind = 1;
        this.text = text;
    }

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93238);
        PacketWriter packet = new PacketWriter();
        packet.writeString(name);
        AppMethodBeat.o(93238);
        return packet;
    }

    @Override
    public final byte getWireType() {
        return 6;
    }

    @Override
    public final byte getTypeCode() {
        // Type code 15 and wire type 6 form the header through PacketValue.getHeader.
        return 15;
    }

    public final int getKind() {
        return kind;
    }

    public final String getText() {
        return text;
    }
}
