/*
 * Decodes PDF417 codes from an image by running Pdf417Detector and then ScanningDecoder on each
 * detected point set. decodeMultiple builds one BarcodeResult per point set, adding the
 * error-correction level and, when present, the Pdf417Metadata extra. decode wraps it for a single
 * result. The width helpers turn the horizontal distances between paired points into the minimum
 * and maximum codeword widths that the decoder needs. The reader keeps no state, so reset does
 * nothing.
 */
package barcode.pdf417;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import barcode.BarcodeImage;
import barcode.BarcodeReader;
import barcode.BarcodeResult;
import barcode.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import codec.DecoderOutput;

import decoder.ScanningDecoder;

import detector.DetectionResult;
import detector.Pdf417Detector;

/**
 * 读取 PDF417 码.
 */
public final class Pdf417Reader implements BarcodeReader {

    /**
     * A shared zero-length array passed to toArray, so toArray allocates a new array of the right
     * size.
     */
    public static final BarcodeResult[] EMPTY_RESULTS = new BarcodeResult[0];

    @Override
    public BarcodeResult decode(BarcodeImage image,
                                  Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
        AppMethodBeat.i(22365);
        // Passes multiple=false, so the detector is asked for a single code; only the first result
        // is used.
        BarcodeResult[] result = decodeMultiple(image, hints, false);
        // An empty array or a null first entry both mean no code was found, and this is reported
        // as NotFoundException instead of returning null.
        if (result.length == 0 || result[0] == null) {
            NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
            AppMethodBeat.o(22365);
            throw notFoundInstance;
        }
        BarcodeResult decodeResult = result[0];
        AppMethodBeat.o(22365);
        return decodeResult;
    }

    @Override
    public void reset() {
        // nothing needs to be reset
    }

    public static BarcodeResult[] decodeMultiple(BarcodeImage image,
                                                    Map<DecodeHintType,?> hints,
                                                    boolean multiple) throws NotFoundException, FormatException, ChecksumException {
        AppMethodBeat.i(22372);
      List<BarcodeResult> results = new ArrayList<>();
      DetectionResult detectorResult = Pdf417Detector.detect(image, hints, multiple);
      // Each point set is decoded on its own, and a FormatException or ChecksumException from any
      // one of them ends the whole call.
      for (ResultPoint[] points : detectorResult.getPoints()) {
        // Entries 4 to 7 of the point array are passed to the decoder as its boundary points, and
        // the codeword width range is computed from all eight.
        DecoderOutput decoderResult =
            ScanningDecoder.decode(detectorResult.getBits(),
                    points[4],
                    points[5],
                    points[6],
                    points[7],
                    computeMinCodewordWidth(points),
                    computeMaxCodewordWidth(points));
        BarcodeResult result = new BarcodeResult(decoderResult.getText(),
                                                         decoderResult.getRawBytes(),
                                                         points,
                                                         BarcodeFormat.PDF_417);
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getEcLevel());
        // The decoder's extra object is cast to Pdf417Metadata, and it is only stored on the
        // result when it is not null.
        Pdf417Metadata pdf417Metadata = (Pdf417Metadata) decoderResult.getExtra();
        if (pdf417Metadata != null) {
          result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417Metadata);
        }
        results.add(result);
      }
      BarcodeResult[] resultArray = results.toArray(EMPTY_RESULTS);
      AppMethodBeat.o(22372);
      return resultArray;
    }

  /**
   * Takes the smallest of four horizontal distances, scaling the second pair of each group by
   * 17/18, with multiplication before division. For example, points 0 and 4 at x=10 and x=46 give
   * 36, and points 6 and 2 that are 36 apart give 36*17/18=34, so this group yields 34.
   */
  public static int computeMinCodewordWidth(ResultPoint[] points) {
    AppMethodBeat.i(22378);
    // 第二对点的距离按 17/18 比例折算
    int minStartEnd = Math.min(pairDistanceOrMax(points[0], points[4]),
                               pairDistanceOrMax(points[6], points[2]) * 17 / 18);
    int minPreviousNext = Math.min(pairDistanceOrMax(points[1], points[5]),
                                   pairDistanceOrMax(points[7], points[3]) * 17 / 18);
    int result = Math.min(minStartEnd, minPreviousNext);
    AppMethodBeat.o(22378);
    return result;
  }

  /**
   * Returns Integer.MAX_VALUE when either point is null; otherwise it returns the absolute
   * x-distance, truncated to an int.
   */
  public static int pairDistanceOrMax(ResultPoint a, ResultPoint b) {
    AppMethodBeat.i(22375);
    if (a == null || b == null) {
      AppMethodBeat.o(22375);
      return Integer.MAX_VALUE;
    }
    int result = (int) Math.abs(a.getX() - b.getX());
    AppMethodBeat.o(22375);
    return result;
  }

  /**
   * Mirrors computeMinCodewordWidth with Math.max, so with the same points as above (36 and 34)
   * this group yields 36.
   */
  public static int computeMaxCodewordWidth(ResultPoint[] points) {
    AppMethodBeat.i(22377);
    // 第二对点的距离按 17/18 比例折算
    int maxStartEnd = Math.max(pairDistance(points[0], points[4]),
            pairDistance(points[6], points[2]) * 17 / 18);
    int maxPreviousNext = Math.max(pairDistance(points[1], points[5]),
            pairDistance(points[7], points[3]) * 17 / 18);
    int result = Math.max(maxStartEnd, maxPreviousNext);
    AppMethodBeat.o(22377);
    return result;
  }

  /**
   * A missing point counts as 0, so it cannot win the Math.max in computeMaxCodewordWidth.
   */
  public static int pairDistance(ResultPoint a, ResultPoint b) {
    AppMethodBeat.i(22373);
    if (a == null || b == null) {
      AppMethodBeat.o(22373);
      return 0;
    }
    int result = (int) Math.abs(a.getX() - b.getX());
    AppMethodBeat.o(22373);
    return result;
  }
}
