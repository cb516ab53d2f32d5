/*
 * Decodes an inbound packet body made of a count followed by that many UTF-8 strings.
 */
package net.inbound;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketInput;

import java.util.ArrayList;
import java.util.List;

import event.BaseEvent;

@com.qiyukf.nimlib.a.d.b(a = 2, b = "8")
public class StringListPacket extends BaseEvent {
    public List<String> values;

    @Override
    public final PacketInput decode(PacketInput packetInput) {
        AppMethodBeat.i(93317);
        int count = packetInput.readCount();
        // A count of zero gives an empty list; a negative count makes the ArrayList constructor
        // throw.
        List<String> arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            arrayList.add(packetInput.readString("utf-8"));
        }
        // values is replaced only after every string has been read.
        this.values = arrayList;
        AppMethodBeat.o(93317);
        return null;
    }

    public final List<String> getValues() {
        return this.values;
    }
}
