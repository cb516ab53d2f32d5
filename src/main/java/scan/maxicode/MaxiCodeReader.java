package scan.maxicode;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import gh.f;
import gh.g_2;
import gh.h_2;

import java.util.Map;

import codec.b;
import codec.d;

import rh.c;

/**
 * This implementation can detect and decode MaxiCodes in an image.
 */
public final class MaxiCodeReader implements f {

    /**
     * One shared empty array, since results carry no corner points.
     */
    public static final h_2[] NO_POINTS = new h_2[0];

    public final c decoder;

    public MaxiCodeReader() {
        AppMethodBeat.i(11532);
        decoder = new c();
        AppMethodBeat.o(11532);
    }

    /**
     * The reader keeps no state between scans, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if a MaxiCode cannot be found
     * @throws FormatException   if a MaxiCode cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    @Override
    public g_2 a(gh.b image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        AppMethodBeat.i(11536);
        // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
        // and can't detect it in an image
        b bits = extractBits(image.a());
        d decoderResult = decoder.b(bits, hints);
        g_2 result = new g_2(decoderResult.h(), decoderResult.e(), NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.b();
        // Metadata is added only when the decoder reports a level.
        if (ecLevel != null) {
            result.h(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        AppMethodBeat.o(11536);
        return result;
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    public static b extractBits(b image) throws NotFoundException {
        AppMethodBeat.i(11537);
        // 30x33
        int[] enclosingRectangle = image.h();
        if (enclosingRectangle == null) {
            NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
            AppMethodBeat.o(11537);
            throw notFoundInstance;
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // 30 columns by 33 rows.
        b bits = new b(30, 33);
        for (int y = 0; y < 33; y++) {
            // Samples the middle of each row. With height 66, row 0 reads pixel top+1 and row 1
            // reads top+3.
            int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // odd rows are sampled half a module further to the right
                int ix = left + ((x * width + width / 2 + (y & 0x01) * width / 2) / 30);
                if (image.d(ix, iy)) {
                    bits.n(x, y);
                }
            }
        }
        AppMethodBeat.o(11537);
        return bits;
    }
}
