/*
 * Serializes two version bytes followed by a list of long ids into a PacketWriter. Type codes are
 * fixed at wire type 4 and type code 5.
 */
package net.outbound;

import app.protocol.PacketWriter;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

import net.value.PacketValue;

public final class ByteListPacket extends PacketValue {

    public byte majorVersion;
    public byte minorVersion;
    public List<Long> ids;

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93252);
        final PacketWriter writer = new PacketWriter();
        {
            writer.writeByte(majorVersion);
            writer.writeByte(minorVersion);
            // The id count is written as a varint before the ids so the reader knows how many
            // longs follow. ids must be set before toProto, because a null list fails here.
            writer.writeVarInt(ids.size());
            for (Long id : ids) {
                // Each Long is unboxed, so a null element in the list throws.
                writer.writeLong(id);
            }
        }
        AppMethodBeat.o(93252);
        return writer;
    }

    @Override
    public final byte getWireType() {
        return 4;
    }

    @Override
    public final byte getTypeCode() {
        return 5;
    }

    public final void setMajorVersion(byte majorVersion) {
        this.majorVersion = majorVersion;
    }

    public final void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public final void setMinorVersion(byte minorVersion) {
        this.minorVersion = minorVersion;
    }
}
