/*
 * Reads a declared uncompressed length from a packet. It then zlib-inflates the packet buffer's
 * remaining bytes into a buffer of exactly that size and returns it flipped for reading. A bad
 * length and any failure while inflating both surface as a g_2 exception.
 */
package app.protocol;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.h.c.c.g_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class Decompressor {
    public static ByteBuffer inflate(PacketInput packetInput) {
        AppMethodBeat.i(101702);
        int length = packetInput.readInt();
        // Accepts lengths from 0 up to 10485759, which is 10 MiB minus one byte.
        if (length < 0 || length >= 10485760) {
            g_2 error = new g_2("invalid uncompress len:".concat(String.valueOf(length)));
            AppMethodBeat.o(101702);
            throw error;
        }
        try {
            ByteBuffer allocate = ByteBuffer.allocate(length);
            Inflater inflater = new Inflater();
            try {
                ByteBuffer source = packetInput.getBuffer();
                // Reads straight from the backing array between position and limit, so the source
                // buffer's position does not move. At most length bytes come out, and flip sets
                // the result's limit to the count actually produced.
                inflater.setInput(source.array(), source.position(), source.limit() - source.position());
                ((Buffer) allocate).position(inflater.inflate(allocate.array()));
            } finally {
                // Frees the inflater's native memory even when inflate throws.
                inflater.end();
            }
            ((Buffer) allocate).flip();
            AppMethodBeat.o(101702);
            return allocate;
        } catch (Exception e) {
            g_2 error = new g_2("uncompress error");
            AppMethodBeat.o(101702);
            throw error;
        }
    }
}
