/*
 * Builds LZMA2 compressing and decompressing streams for 7z entries, and converts between option
 * objects and the single LZMA2 property byte that encodes the dictionary size. Options are either
 * LZMA2Options or a value that getDictSizeOrDefault resolves with 8388608 bytes (8 MiB) as the
 * fallback. getOptionsAsProperties and decodeDictSize are inverse encodings of that size.
 */
package app.archive.sevenz;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.tukaani.xz.FinishableOutputStream;
import org.tukaani.xz.FinishableWrapperOutputStream;
import org.tukaani.xz.LZMA2InputStream;
import org.tukaani.xz.LZMA2Options;

public class Lzma2Coder extends Coder {
    public Lzma2Coder() {
        super(LZMA2Options.class, Number.class);
        AppMethodBeat.i(90906);
        AppMethodBeat.o(90906);
    }

    @Override
    public InputStream getInputStream(String methodName, InputStream in, long uncompressedLength, CoderProperties coderProperties, byte[] password) throws IOException {
        AppMethodBeat.i(90907);
        // The property byte is decoded before any stream is built, so a bad byte fails early. An
        // IllegalArgumentException from decoding or from the LZMA2InputStream constructor is
        // rethrown as an IOException that keeps only the message.
        try {
            int dictSize = decodeDictSize(coderProperties);
            LZMA2InputStream lzma2In = new LZMA2InputStream(in, dictSize);
            AppMethodBeat.o(90907);
            return lzma2In;
        } catch (IllegalArgumentException e) {
            IOException ioException = new IOException(e.getMessage());
            AppMethodBeat.o(90907);
            throw ioException;
        }
    }

    @Override
    public OutputStream getOutputStream(OutputStream out, Object opts) throws IOException {
        AppMethodBeat.i(90910);
        // LZMA2Options.getOutputStream takes a FinishableOutputStream, so the plain output is
        // wrapped first.
        FinishableOutputStream wrappedOut = new FinishableWrapperOutputStream(out);
        OutputStream lzma2Out = asOptions(opts).getOutputStream(wrappedOut);
        AppMethodBeat.o(90910);
        return lzma2Out;
    }

    @Override
    public byte[] getOptionsAsProperties(Object options) {
        AppMethodBeat.i(90912);
        int lzmaDictSize = getDictSize(options);
        // d counts the zeros above the highest set bit. For 8388608 (2^23), d is 8, (19-8)*2 is 22
        // and 8388608 >>> 22 is 2, giving byte 22. For 12582912 (3 * 2^22) the result is 22 +
        // (3-2) = 23. Bits below the second-highest are dropped, so 10485760 also yields 22.
        int d = Integer.numberOfLeadingZeros(lzmaDictSize);
        // One property byte: twice the exponent plus the bit below the leading one
        byte[] r = new byte[]{(byte) (((19 - d) * 2) + ((lzmaDictSize >>> (30 - d)) - 2))};
        AppMethodBeat.o(90912);
        return r;
    }

    @Override
    public Object getOptionsFromCoder(CoderProperties coderProperties, InputStream in) {
        AppMethodBeat.i(90914);
        Integer dictSize = Integer.valueOf(decodeDictSize(coderProperties));
        AppMethodBeat.o(90914);
        return dictSize;
    }

    /**
     * LZMA2Options supply their own size; anything else, null included, goes through
     * getDictSizeOrDefault.
     */
    public final int getDictSize(Object opts) {
        AppMethodBeat.i(90917);
        if (opts instanceof LZMA2Options) {
            int dictSize = ((LZMA2Options) opts).getDictSize();
            AppMethodBeat.o(90917);
            return dictSize;
        }
        int dictSizeOrDefault = getDictSizeOrDefault(opts);
        AppMethodBeat.o(90917);
        return dictSizeOrDefault;
    }

    /**
     * Inverse of getOptionsAsProperties. Byte 0 gives 2 << 11 = 4096, byte 1 gives 3 << 11 = 6144
     * and byte 22 gives 2 << 22 = 8388608. Invalid bytes throw IllegalArgumentException, which
     * getInputStream turns into IOException.
     */
    public final int decodeDictSize(CoderProperties coderProperties) throws IllegalArgumentException {
        AppMethodBeat.i(90920);
        int b = coderProperties.properties[0] & 255;
        // Mask 192 covers bits 6 and 7, which must be zero. Of the remaining values 0-63, only
        // 0-40 pass the checks below.
        if ((b & 192) != 0) {
            IllegalArgumentException exception = new IllegalArgumentException("Unsupported LZMA2 property bits");
            AppMethodBeat.o(90920);
            throw exception;
        } else if (b > 40) {
            IllegalArgumentException exception = new IllegalArgumentException("Dictionary larger than 4GiB maximum size");
            AppMethodBeat.o(90920);
            throw exception;
        } else if (b == 40) {
            AppMethodBeat.o(90920);
            return -1;
        } else {
            // Low bit selects 2 or 3 as mantissa, the rest is the shift
            int i = ((b & 1) | 2) << ((b / 2) + 11);
            AppMethodBeat.o(90920);
            return i;
        }
    }

    /**
     * An LZMA2Options argument is returned as the same instance, not a copy. Otherwise default
     * options are built and only the dictionary size is set.
     */
    public final LZMA2Options asOptions(Object opts) throws IOException {
        AppMethodBeat.i(90922);
        if (opts instanceof LZMA2Options) {
            LZMA2Options options = (LZMA2Options) opts;
            AppMethodBeat.o(90922);
            return options;
        }
        LZMA2Options options = new LZMA2Options();
        options.setDictSize(getDictSizeOrDefault(opts));
        AppMethodBeat.o(90922);
        return options;
    }

    public final int getDictSizeOrDefault(Object opts) {
        AppMethodBeat.i(90925);
        int dictSize = Coder.numberOptionOrDefault(opts, 8388608);
        AppMethodBeat.o(90925);
        return dictSize;
    }
}
