/*
 * Tests the 7z LZMA and LZMA2 coders. Data packed through a coder's output stream is unpacked
 * using the property bytes that coder derives from its options. The property bytes themselves are
 * checked against the LZMA encoding.
 */
package app.archive.sevenz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.tukaani.xz.LZMA2Options;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class LzmaCodersTest {
    /**
     * Closing the output stream finishes the packed data before it is read, and the decoder is
     * told the unpacked size, data.length.
     */
    private static byte[] roundTrip(Coder coder, Object options, byte[] data) throws IOException {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (OutputStream out = coder.getOutputStream(packed, options)) {
            out.write(data);
        }
        CoderProperties props = new CoderProperties(coder.getOptionsAsProperties(options));
        try (InputStream in = coder.getInputStream("test", new ByteArrayInputStream(packed.toByteArray()), data.length, props, null)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void lzmaAndLzma2PackAndUnpackThroughTheirPropertyBytes() throws Exception {
        byte[] data = "seven zip entry, seven zip entry, seven zip entry".getBytes(StandardCharsets.UTF_8);
        // The LZMA coder takes an LZMA2Options object here, and the LZMA2 coder takes a plain int.
        assertArrayEquals(data, roundTrip(new LzmaCoder(), new LZMA2Options(), data));
        assertArrayEquals(data, roundTrip(new Lzma2Coder(), 1 << 20, data));
    }

    @Test
    public void lzmaPropertiesCarryLcLpPbAndTheDictionary() throws Exception {
        LZMA2Options options = new LZMA2Options();
        options.setDictSize(1 << 16);
        byte[] props = new LzmaCoder().getOptionsAsProperties(options);
        // The first property byte packs lc, lp and pb as (pb*5+lp)*9+lc, so (2*5+0)*9+3 = 93.
        assertEquals(93, props[0]);
        LZMA2Options back = (LZMA2Options) new LzmaCoder().getOptionsFromCoder(new CoderProperties(props), null);
        assertEquals(3, back.getLc());
        assertEquals(0, back.getLp());
        assertEquals(2, back.getPb());
        // The dictionary size read back from the remaining bytes is the 1 << 16 that was set.
        assertEquals(1 << 16, back.getDictSize());
    }

    @Test
    public void lzma2RejectsPropertyBitsItDoesNotKnow() {
        Lzma2Coder coder = new Lzma2Coder();
        // An LZMA2 dictionary byte of 19 gives (2|1) << (19/2+11) = 3 << 20.
        assertEquals(3 << 20, coder.decodeDictSize(new CoderProperties(new byte[]{19})));
        // 0x40, that is 64, is above 40, the largest size byte LZMA2 defines, and is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> coder.decodeDictSize(new CoderProperties(new byte[]{(byte) 0x40})));
        // Opening a stream with the out-of-range byte 41 fails with an IOException instead.
        assertThrows(IOException.class, () -> coder.getInputStream("x", new ByteArrayInputStream(new byte[0]), 0, new CoderProperties(new byte[]{41}), null));
    }
}
