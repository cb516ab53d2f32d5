/*
 * Decodes a packet holding a kind byte followed by a counted list of item maps, each passed
 * through a static call whose result is stored in items.
 */
package packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.VarInt;
import app.protocol.PacketInput;
import app.sparse.SparseStringMap;
import event.BaseEvent;

import java.util.ArrayList;

@com.qiyukf.nimlib.a.d.b(a = 2, b = "7")
public class KindItemsPacket extends BaseEvent {
    public byte kind;
    public ArrayList<com.qiyukf.nimlib.a.a> items;

    @Override
    public final PacketInput decode(PacketInput input) {
        AppMethodBeat.i(101390);
        // The kind byte comes before the count, and this read order must match the packet layout.
        this.kind = input.readByte();
        int size = input.readSize();
        // Allocated even for a count of zero, so after decode getItems returns an empty list
        // rather than null.
        this.items = new ArrayList();
        for (int j = 0; j < size; j++) {
            SparseStringMap tag = VarInt.encode(input);
            this.items.add(com.qiyukf.nimlib.a.a.a(tag));
        }
        AppMethodBeat.o(101390);
        return null;
    }

    public final byte getKind() {
        return this.kind;
    }

    public final ArrayList<com.qiyukf.nimlib.a.a> getItems() {
        return this.items;
    }
}
