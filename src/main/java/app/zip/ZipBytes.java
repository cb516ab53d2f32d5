package app.zip;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.Arrays;

import org.apache.commons.compress.archivers.zip.ZipEncoding;
import org.apache.commons.compress.utils.ByteUtils;

public class ZipBytes {
    /**
     * Calculate checksum - 84446 minus the sum of the first 256 little-endian int values,
     * leaving out the stored checksum at position 28
     * @param bytes data
     * @return Integer value - checksum
     */
    public static int computeChecksum(byte[] bytes) {
        AppMethodBeat.i(98869);
        int sum = 0;
        for (int i = 0; i < 256; i++) {
            // Needs at least 1024 bytes. Offset 28 is added here when i is 7 and taken out below.
            // The int sum wraps on overflow.
            sum += readInt(bytes, i*4);
        }
        // Example: if the ints sum to 100000 and the stored value is 500, the result is 84446 -
        // 99500 = -15054.
        int cksum = 84446 - (sum - readInt(bytes, 28));
        AppMethodBeat.o(98869);
        return cksum;
    }

    /**
     * Check data validity of the header
     * Offset 24 must hold the int value 60012
     * Offset 28 must have checksum
     * @param raw data bytes
     * @return true if data is valid
     */
    public static final boolean isValidHeader(byte[] raw) {
        AppMethodBeat.i(98870);
        // The marker is checked first, so the checksum is only computed when the marker matches.
        if (readInt(raw, 24) == 60012) {
            boolean checksumEqual = readInt(raw, 28) == computeChecksum(raw);
            AppMethodBeat.o(98870);
            return checksumEqual;
        }
        AppMethodBeat.o(98870);
        return false;
    }

    public static final long readLong(byte[] b, int pos) {
        AppMethodBeat.i(98873);
        long value = ByteUtils.fromLittleEndian(b, pos, 8);
        AppMethodBeat.o(98873);
        return value;
    }

    public static final int readInt(byte[] b, int pos) {
        AppMethodBeat.i(98875);
        // The four bytes are read unsigned, and the cast to int turns values of 2^31 and above
        // negative.
        int value = (int) ByteUtils.fromLittleEndian(b, pos, 4);
        AppMethodBeat.o(98875);
        return value;
    }

    public static final int readShort(byte[] b, int pos) {
        AppMethodBeat.i(98876);
        // Two bytes cast to int, so the result stays in 0..65535.
        int value = (int) ByteUtils.fromLittleEndian(b, pos, 2);
        AppMethodBeat.o(98876);
        return value;
    }

    public static String decodeName(ZipEncoding encoding, byte[] data, int start, int namelen)
        throws IOException {
        AppMethodBeat.i(98877);
        // Only namelen bytes from start are decoded. copyOfRange pads with zero bytes if the range
        // runs past the end of data.
        String name = encoding.decode(Arrays.copyOfRange(data, start, start + namelen));
        AppMethodBeat.o(98877);
        return name;
    }
}
