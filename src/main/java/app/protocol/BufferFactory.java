/*
 * Supplies fresh heap byte buffers of 1024 bytes, the starting size that PacketWriter grows from.
 */
package app.protocol;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

public final class BufferFactory {
    static {
        AppMethodBeat.i(101678);
        new BufferFactory();
        AppMethodBeat.o(101678);
    }

    public static ByteBuffer createBuffer() {
        AppMethodBeat.i(101677);
        // The new buffer starts big-endian with position 0; PacketWriter switches it to
        // little-endian.
        ByteBuffer allocate = ByteBuffer.allocate(1024);
        AppMethodBeat.o(101677);
        return allocate;
    }
}
