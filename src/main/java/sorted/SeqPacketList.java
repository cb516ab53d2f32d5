/*
 * Decodes a counted list of sparse maps and sorts it ascending by the long under key 7 using
 * SeqComparator.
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

@com.qiyukf.nimlib.a.d.b(a = 4, b = {"4", "9", "100", "101"})
public class SeqPacketList extends BaseEvent {

    public List<SparseStringMap> packets;

    @Override
    public final PacketInput decode(PacketInput input) {
        AppMethodBeat.i(93307);
        // The count comes first; each VarInt.encode call then consumes one map from the input.
        int size = input.readSize();
        this.packets = new ArrayList();
        for (int i = 0; i < size; i++) {
            this.packets.add(VarInt.encode(input));
        }
        // Sorts in place; Collections.sort is stable, so entries with equal key-7 values keep
        // their arrival order.
        Collections.sort(this.packets, new SeqComparator(this));
        AppMethodBeat.o(93307);
        return null;
    }

    public final List<SparseStringMap> getPackets() {
        return this.packets;
    }
}
