/*
 * Reads an Aztec barcode from binaryBitmap. It builds a jh.a from binaryBitmap.a(), calls a(false)
 * on it and passes that result to ih.a().c. If no decoder result comes back, it repeats both steps
 * with a(true). Points from whichever pass succeeds go to an optional callback hint. It then
 * builds a g_2 tagged AZTEC with the current time, adding byte segments and error-correction level
 * as metadata when they are present.
 */
package aztec;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import gh.b;
import gh.f;
import gh.g_2;
import gh.h_2;
import gh.i_2;

import java.util.List;
import java.util.Map;

import codec.d;

public final class AztecReader implements f {
    @Override // gh.f
    public void reset() {
    }

    @Override // gh.f
    public g_2 a(b binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
        AppMethodBeat.i(17057);
        jh.a detector = new jh.a(binaryBitmap.a());
        h_2[] resultPoints = null;
        d decoderResult = null;
        // Keep the first pass's failures, because they take priority over the second pass's if
        // both passes fail.
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        try {
            AztecDecoderResult detectorResult = detector.a(false);
            resultPoints = detectorResult.b();
            decoderResult = new ih.a().c(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // Second detection pass; if it fails too, the first pass's error is reported
        if (decoderResult == null) {
            try {
                AztecDecoderResult detectorResult = detector.a(true);
                resultPoints = detectorResult.b();
                decoderResult = new ih.a().c(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // A first-pass NotFoundException wins over a first-pass FormatException. The
                // second pass's own exception is thrown only when the first pass threw nothing it
                // caught, for example when c returned null.
                if (notFoundException != null) {
                    AppMethodBeat.o(17057);
                    throw notFoundException;
                }
                if (formatException != null) {
                    AppMethodBeat.o(17057);
                    throw formatException;
                }
                AppMethodBeat.o(17057);
                throw e;
            }
        }
        // Both the hint map and the callback entry are optional; when present, the callback gets
        // every point from the pass that succeeded.
        if (map != null) {
            i_2 resultPointCallback = (i_2) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                for (h_2 resultPoint : resultPoints) {
                    resultPointCallback.foundPossibleResultPoint(resultPoint);
                }
            }
        }
        // The timestamp is taken at the moment the result is built.
        g_2 barcodeResult = new g_2(decoderResult.h(), decoderResult.e(), decoderResult.c(), resultPoints, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<byte[]> byteSegments = decoderResult.a();
        // Metadata is added only for non-null values, so readers of the result must allow either
        // key to be missing.
        if (byteSegments != null) {
            barcodeResult.h(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String errorCorrectionLevel = decoderResult.b();
        if (errorCorrectionLevel != null) {
            barcodeResult.h(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
        }
        AppMethodBeat.o(17057);
        return barcodeResult;
    }
}
