/*
 * Encodes non-negative ints as base-128 varints, low seven bits first, for length prefixes. It
 * also counts their encoded size and reads a SparseStringMap from a packet.
 */
package app.protocol;

import app.sparse.SparseStringMap;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class VarInt {
    /**
     * Despite its name, this decodes: it fills a new map through packetInput.readMap.
     */
    public static SparseStringMap encode(PacketInput packetInput) {
        AppMethodBeat.i(101700);
        SparseStringMap sparseStringMap = new SparseStringMap();
        packetInput.readMap(sparseStringMap);
        AppMethodBeat.o(101700);
        return sparseStringMap;
    }

    // 7 bits per byte, high bit set while more bytes follow.
    public static byte[] encodeLength(int i) {
        AppMethodBeat.i(101701);
        // A 4-byte scratch array, trimmed to the bytes actually used.
        byte[] bytes = new byte[4];
        int count = 0;
        while (true) {
            // For 300: 300 % 128 = 44 and 300 / 128 = 2, so the first byte is 44 | 128 = 0xAC and
            // the next is 0x02.
            byte b = (byte) (i % 128);
            i /= 128;
            if (i > 0) {
                b = (byte) (b | 128);
            }
            int next = count + 1;
            bytes[count] = b;
            if (i <= 0) {
                byte[] result = new byte[next];
                System.arraycopy(bytes, 0, result, 0, next);
                AppMethodBeat.o(101701);
                return result;
            }
            count = next;
        }
    }

    /**
     * Gives the same count as encodeLength's output length. For example, 0 and 127 give 1, and 128
     * gives 2.
     */
    public static int lengthOf(int i) {
        int count = 0;
        do {
            i /= 128;
            count++;
        } while (i > 0);
        return count;
    }
}
