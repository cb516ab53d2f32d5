/*
 * Packet value that wraps a SparseStringMap session. toProto writes it as a single object through
 * a new PacketWriter. It reports 7 as both its wire type and its type code, and setSession stores
 * the reference it is given.
 */
package chat.packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketWriter;
import app.sparse.SparseStringMap;
import net.value.PacketValue;

public class MessageAttachment extends PacketValue {
    public SparseStringMap session;

    @Override
    public byte getWireType() {
        return 7;
    }

    @Override
    public final byte getTypeCode() {
        return 7;
    }

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93266);
        PacketWriter packetWriter = new PacketWriter();
        packetWriter.writeObject(session);
        AppMethodBeat.o(93266);
        return packetWriter;
    }

    public final void setSession(SparseStringMap sparseStringMap) {
        this.session = sparseStringMap;
    }
}
