/*
 * Builds raw LZMA streams for 7z entries and converts options to and from a five-byte property
 * block. Byte 0 packs lc, lp and pb, and bytes 1 to 4 hold the dictionary size little-endian.
 * getOptionsAsProperties and getOptionsFromCoder are inverses, and both read paths take the size
 * from readDictSize.
 */
package app.archive.sevenz;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.utils.ByteUtils;
import org.apache.commons.compress.utils.FlushShieldFilterOutputStream;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAInputStream;
import org.tukaani.xz.LZMAOutputStream;

public class LzmaCoder extends Coder {
    public LzmaCoder() {
        super(LZMA2Options.class, Number.class);
        AppMethodBeat.i(119160);
        AppMethodBeat.o(119160);
    }

    @Override
    public InputStream getInputStream(String methodName, InputStream in, long uncompressedLength, CoderProperties coderProperties, byte[] password) throws IOException {
        AppMethodBeat.i(119164);
        // The first byte is passed to LZMAInputStream unchanged, and the stream splits it into lc,
        // lp and pb itself.
        byte props = coderProperties.properties[0];
        int dictSize = readDictSize(coderProperties);
        // Sizes above 2147483632 are rejected with an IOException naming the method.
        // uncompressedLength tells the decoder how much output the stream holds.
        if (dictSize <= 2147483632) {
            LZMAInputStream lzmaIn = new LZMAInputStream(in, uncompressedLength, props, dictSize);
            AppMethodBeat.o(119164);
            return lzmaIn;
        }
        IOException ioException = new IOException("Dictionary larger than 4GiB maximum size used in " + methodName);
        AppMethodBeat.o(119164);
        throw ioException;
    }

    @Override
    public OutputStream getOutputStream(OutputStream out, Object opts) throws IOException {
        AppMethodBeat.i(119167);
        // The false argument makes LZMAOutputStream write a raw stream with no end marker, so
        // readers need the uncompressed size. The shield wrapper drops flush calls, which
        // LZMAOutputStream does not support.
        FlushShieldFilterOutputStream shieldedOut = new FlushShieldFilterOutputStream(new LZMAOutputStream(out, asOptions(opts), false));
        AppMethodBeat.o(119167);
        return shieldedOut;
    }

    @Override
    public byte[] getOptionsAsProperties(Object options) throws IOException {
        AppMethodBeat.i(119169);
        LZMA2Options lzma2Opts = asOptions(options);
        // Example: lc 3, lp 0, pb 2 gives (2 * 5 + 0) * 9 + 3 = 93.
        byte props = (byte) ((((lzma2Opts.getPb() * 5) + lzma2Opts.getLp()) * 9) + lzma2Opts.getLc());
        int dictSize = lzma2Opts.getDictSize();
        byte[] bytes = new byte[5];
        bytes[0] = props;
        // The size goes into bytes 1 to 4, low byte first, so 8388608 becomes 00 00 80 00.
        ByteUtils.toLittleEndian(bytes, (long) dictSize, 1, 4);
        AppMethodBeat.o(119169);
        return bytes;
    }

    @Override
    public Object getOptionsFromCoder(CoderProperties coderProperties, InputStream in) throws IOException {
        AppMethodBeat.i(119171);
        // The first property byte encodes (pb * 5 + lp) * 9 + lc
        int props = coderProperties.properties[0] & 255;
        // Tracing byte 93: pb = 93 / 45 = 2, 93 - 90 leaves 3, lp = 3 / 9 = 0 and lc = 3 - 0 = 3.
        int pb = props / 45;
        props -= (pb * 9) * 5;
        int lp = props / 9;
        LZMA2Options options = new LZMA2Options();
        options.setPb(pb);
        options.setLcLp(props - (lp * 9), lp);
        options.setDictSize(readDictSize(coderProperties));
        AppMethodBeat.o(119171);
        return options;
    }

    public final int readDictSize(CoderProperties coderProperties) throws IllegalArgumentException {
        AppMethodBeat.i(119173);
        // Reads bytes 1 to 4 as a little-endian long and narrows it to int.
        int dictSize = (int) ByteUtils.fromLittleEndian(coderProperties.properties, 1, 4);
        AppMethodBeat.o(119173);
        return dictSize;
    }

    /**
     * Same conversion as in the LZMA2 coder: LZMA2Options pass through as the same instance, and
     * anything else only sets the dictionary size on default options.
     */
    public final LZMA2Options asOptions(Object opts) throws IOException {
        AppMethodBeat.i(119174);
        if (opts instanceof LZMA2Options) {
            LZMA2Options options = (LZMA2Options) opts;
            AppMethodBeat.o(119174);
            return options;
        }
        LZMA2Options options = new LZMA2Options();
        options.setDictSize(getDictSizeOrDefault(opts));
        AppMethodBeat.o(119174);
        return options;
    }

    public final int getDictSizeOrDefault(Object opts) {
        AppMethodBeat.i(119175);
        int dictSize = Coder.numberOptionOrDefault(opts, 8388608);
        AppMethodBeat.o(119175);
        return dictSize;
    }
}
