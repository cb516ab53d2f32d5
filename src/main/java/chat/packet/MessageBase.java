/*
 * Packet value holding a SparseStringMap session, with wire type 7 and type code 1. toProto writes
 * the map as one object through a new PacketWriter. getSession returns the stored reference, which
 * SessionRetryRequest keeps when it is built.
 */
package chat.packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketWriter;
import app.sparse.SparseStringMap;
import net.value.PacketValue;

public class MessageBase extends PacketValue {
    public SparseStringMap session;

    @Override
    public byte getWireType() {
        return 7;
    }

    @Override
    public final byte getTypeCode() {
        return 1;
    }

    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93278);
        PacketWriter packetWriter = new PacketWriter();
        packetWriter.writeObject(session);
        AppMethodBeat.o(93278);
        return packetWriter;
    }

    public final void setSession(SparseStringMap map) {
        session = map;
    }

    public final SparseStringMap getSession() {
        return session;
    }
}
