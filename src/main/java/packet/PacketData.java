/*
 * Decodes a fixed packet of an int code, a length-prefixed byte array and a long stamp.
 */
package packet;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketInput;
import event.BaseEvent;

@com.qiyukf.nimlib.a.d.b(a = 1, b = "1")
public final class PacketData extends BaseEvent {
    public int code;
    public byte[] data;
    public long stamp;

    @Override
    public final PacketInput decode(PacketInput input) {
        AppMethodBeat.i(101384);
        // Fields are read in packet order: code, then data, then stamp.
        this.code = input.readInt();
        this.data = input.readBytes();
        this.stamp = input.readLong();
        AppMethodBeat.o(101384);
        return null;
    }

    public final int getCode() {
        return this.code;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final long getStamp() {
        return this.stamp;
    }
}
