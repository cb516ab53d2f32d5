/*
 * Decodes a packet holding a header map followed by an optional list of item maps, each passed
 * through a static call whose result is stored in items.
 */
package packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.VarInt;
import app.protocol.PacketInput;
import app.sparse.SparseStringMap;
import event.BaseEvent;

import java.util.ArrayList;

@com.qiyukf.nimlib.a.d.b(a = 2, b = "2")
public class HeaderItemsPacket extends BaseEvent {
    public SparseStringMap header;
    public ArrayList<com.qiyukf.nimlib.a.a> items;

    @Override
    public final PacketInput decode(PacketInput input) {
        AppMethodBeat.i(101388);
        this.header = VarInt.encode(input);
        // The item list is optional and only present when data remains
        if (input.available() > 0) {
            // Entries follow their count directly, and each VarInt.encode call consumes one map
            // from the input.
            int size = input.readSize();
            // A count of zero leaves items null, so getItems returns null both here and when no
            // data remains.
            if (size > 0) {
                this.items = new ArrayList();
                for (int j = 0; j < size; j++) {
                    SparseStringMap tag = VarInt.encode(input);
                    this.items.add(com.qiyukf.nimlib.a.a.a(tag));
                }
            }
        }
        AppMethodBeat.o(101388);
        // Reads the input in place and hands back no new input.
        return null;
    }

    public final SparseStringMap getHeader() {
        return this.header;
    }

    public final ArrayList<com.qiyukf.nimlib.a.a> getItems() {
        return this.items;
    }
}
