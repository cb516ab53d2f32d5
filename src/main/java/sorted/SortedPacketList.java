/*
 * Decodes a counted list of sparse maps and sorts it ascending by the long under key 0 using
 * TimeComparator.
 */
package sorted;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.VarInt;
import app.protocol.PacketInput;
import app.sparse.SparseStringMap;
import event.BaseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@com.qiyukf.nimlib.a.d.b(a = 4, b = {"6", "101"})
public class SortedPacketList extends BaseEvent {

    public List<SparseStringMap> packets;

    @Override
    public final PacketInput decode(PacketInput packetInput) {
        AppMethodBeat.i(93298);
        // The count comes first; each VarInt.encode call then consumes one map from the input.
        int count = packetInput.readSize();
        this.packets = new ArrayList();
        for (int i = 0; i < count; i++) {
            this.packets.add(VarInt.encode(packetInput));
        }
        // Sorts in place; Collections.sort is stable, so entries with equal key-0 values keep
        // their arrival order.
        Collections.sort(this.packets, new TimeComparator(this));
        AppMethodBeat.o(93298);
        return null;
    }

    public final List<SparseStringMap> getPackets() {
        return this.packets;
    }
}
