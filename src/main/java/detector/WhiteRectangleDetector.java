package detector;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.zxing.NotFoundException;

import codec.BitMatrix;
import barcode.ResultPoint;

/**
 * <p>
 * This class attempts to find a rectangle of white (as opposed to black) pixels
 * surrounded by black pixels in a binary matrix.
 */
public final class WhiteRectangleDetector {

  /**
   * Default side of the starting search square; CORR is how far centerEdges moves each corner on
   * each axis.
   */
  private static final int INIT_SIZE = 10;
  private static final int CORR = 1;

  public final BitMatrix image;
  public final int height;
  public final int width;
  public final int leftInit;
  public final int rightInit;
  public final int downInit;
  public final int upInit;

  /**
   * @param image barcode image to find a rectangle in
   * @throws NotFoundException if image is too small
   */
  public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
    // With INIT_SIZE 10 the square runs from centre-5 to centre+5, so both width and height must
    // be at least 11. A width of 10 gives rightInit 10, which is not below 10, so it throws.
    this(image, INIT_SIZE, image.getWidth() / 2, image.getHeight() / 2);
    // Java requires this() to come first, so these marks follow the delegated constructor's own
    // marks.
    AppMethodBeat.i(22762);
    AppMethodBeat.o(22762);
  }

  /**
   * @param image barcode image to find a rectangle in
   * @param initSize initial size of search area around center
   * @param x x position of search center
   * @param y y position of search center
   * @throws NotFoundException if image is too small to accommodate {@code initSize}
   */
  public WhiteRectangleDetector(BitMatrix image, int initSize, int x, int y)
      throws NotFoundException {
    AppMethodBeat.i(22764);
    this.image = image;
    height = image.getHeight();
    width = image.getWidth();
    // Odd sizes round down: 10 and 11 both give 5, a square of side 11 with inclusive bounds.
    int halfsize = initSize / 2;
    leftInit = x - halfsize;
    rightInit = x + halfsize;
    upInit = y - halfsize;
    downInit = y + halfsize;
    // detect() scans from these bounds without rechecking them, so the starting square must lie
    // wholly inside the image.
    if (upInit < 0 || leftInit < 0 || downInit >= height || rightInit >= width) {
      NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
      // The exit mark is recorded before throwing, so every i(22764) is paired with one o(22764)
      // on each path.
      AppMethodBeat.o(22764);
      throw notFoundInstance;
    }
    AppMethodBeat.o(22764);
  }

  /**
   * <p>
   * Detects a candidate barcode-like rectangular region within an image. It
   * starts around the center of the image, increases the size of the candidate
   * region until it finds a white rectangular region.
   * </p>
   *
   * @return {@link ResultPoint}[] describing the corners of the rectangular
   *         region. The first and last points are opposed on the diagonal, as
   *         are the second and third. The first point will be the topmost
   *         point and the last, the bottommost. The second point will be
   *         leftmost and the third, the rightmost
   * @throws NotFoundException if no rectangle can be found
   */
  public ResultPoint[] detect() throws NotFoundException {
    AppMethodBeat.i(22772);
    int left = leftInit;
    int right = rightInit;
    int up = upInit;
    int down = downInit;
    // The found-black flags are kept across outer passes. Once a side has touched black, a later
    // pass stops it at its first white line.
    boolean sizeExceeded = false;
    // Starts true so the outer loop runs at least once.
    boolean aBlackPointFoundOnBorder = true;

    boolean atLeastOneBlackPointFoundOnRight = false;
    boolean atLeastOneBlackPointFoundOnBottom = false;
    boolean atLeastOneBlackPointFoundOnLeft = false;
    boolean atLeastOneBlackPointFoundOnTop = false;

    // Each pass pushes the right, bottom, left and top sides outward in that order. Growing one
    // side can bring black onto another, so passes repeat until a whole pass meets only white
    // borders.
    while (aBlackPointFoundOnBorder) {

      aBlackPointFoundOnBorder = false;

      // .....
      // .   |
      // .....
      boolean rightBorderNotWhite = true;
      // Before this side has ever met black it also moves across white, reaching the black region
      // first. After that it moves only while its line holds black, stopping at the first
      // all-white line.
      while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
        rightBorderNotWhite = containsBlackPoint(up, down, right, false);
        if (rightBorderNotWhite) {
          right++;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnRight = true;
        } else if (!atLeastOneBlackPointFoundOnRight) {
          right++;
        }
      }

      // Reaching the image edge means no white border closes the region, so detection fails.
      if (right >= width) {
        sizeExceeded = true;
        break;
      }

      // .....
      // .   .
      // .___.
      boolean bottomBorderNotWhite = true;
      while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && down < height) {
        bottomBorderNotWhite = containsBlackPoint(left, right, down, true);
        if (bottomBorderNotWhite) {
          down++;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnBottom = true;
        } else if (!atLeastOneBlackPointFoundOnBottom) {
          down++;
        }
      }

      if (down >= height) {
        sizeExceeded = true;
        break;
      }

      // .....
      // |   .
      // .....
      boolean leftBorderNotWhite = true;
      while ((leftBorderNotWhite|| !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
        leftBorderNotWhite = containsBlackPoint(up, down, left, false);
        if (leftBorderNotWhite) {
          left--;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnLeft = true;
        } else if (!atLeastOneBlackPointFoundOnLeft) {
          left--;
        }
      }

      if (left < 0) {
        sizeExceeded = true;
        break;
      }

      // .___.
      // .   .
      // .....
      boolean topBorderNotWhite = true;
      while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && up >= 0) {
        topBorderNotWhite = containsBlackPoint(left, right, up, true);
        if (topBorderNotWhite) {
          up--;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnTop = true;
        } else if (!atLeastOneBlackPointFoundOnTop) {
          up--;
        }
      }

      if (up < 0) {
        sizeExceeded = true;
        break;
      }

    }

    if (!sizeExceeded) {

      // Horizontal extent of the final box; it bounds how far each corner sweep goes inward.
      int maxSize = right - left;

      ResultPoint z = null;
      //go up right
      for (int i = 1; i < maxSize; i++) {
        // Diagonal from (left, down-i) to (left+i, down) cuts off the bottom-left corner. Raising
        // i moves it inward, so the first hit is the black pixel nearest that corner.
        z = findBlackPoint(left, down - i, left + i, down);
        if (z != null) {
          break;
        }
      }

      // No black on any bottom-left diagonal means no region to report.
      if (z == null) {
        NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
        AppMethodBeat.o(22772);
        throw notFoundInstance;
      }

      ResultPoint t = null;
      //go down right
      for (int i = 1; i < maxSize; i++) {
        // Same sweep from the top-left corner.
        t = findBlackPoint(left, up + i, left + i, up);
        if (t != null) {
          break;
        }
      }

      if (t == null) {
        NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
        AppMethodBeat.o(22772);
        throw notFoundInstance;
      }

      ResultPoint x = null;
      //go down left
      for (int i = 1; i < maxSize; i++) {
        // Same sweep from the top-right corner.
        x = findBlackPoint(right, up + i, right - i, up);
        if (x != null) {
          break;
        }
      }

      if (x == null) {
        NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
        AppMethodBeat.o(22772);
        throw notFoundInstance;
      }

      ResultPoint y = null;
      //go up left
      for (int i = 1; i < maxSize; i++) {
        // Same sweep from the bottom-right corner.
        y = findBlackPoint(right, down - i, right - i, down);
        if (y != null) {
          break;
        }
      }

      if (y == null) {
        NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
        AppMethodBeat.o(22772);
        throw notFoundInstance;
      }

      // The bottom-right hit goes in as y, bottom-left as z, top-right as x and top-left as t.
      ResultPoint[] result = centerEdges(y, z, x, t);
      AppMethodBeat.o(22772);
      return result;

    } else {
      NotFoundException notFoundInstance = NotFoundException.getNotFoundInstance();
      AppMethodBeat.o(22772);
      throw notFoundInstance;
    }
  }

  /**
   * Walks the segment between the two points and returns the first black pixel on it.
   */
  public final ResultPoint findBlackPoint(float startX, float startY, float stopX, float stopY) {
    AppMethodBeat.i(22775);
    // The rounded segment length sets the sample count. From (0,4) to (4,0), 5.657 rounds to 6 and
    // each step is 0.667 per axis. With i=1 in detect() the length rounds to 1, so only the start
    // pixel is tested.
    int dx = MathUtils.round(MathUtils.distance(startX, startY, stopX, stopY));
    float xStep = (stopX - startX) / dx;
    float yStep = (stopY - startY) / dx;

    // The stop point itself is never sampled. When start equals stop, dx is 0, the loop does not
    // run and null is returned.
    for (int i = 0; i < dx; i++) {
      float fi = i;
      int x = MathUtils.round(fi * xStep + startX);
      int y = MathUtils.round(fi * yStep + startY);
      // A true bit counts as black here, the same as in containsBlackPoint.
      if (image.get(x, y)) {
        ResultPoint point = new ResultPoint(x, y);
        AppMethodBeat.o(22775);
        return point;
      }
    }

    AppMethodBeat.o(22775);
    return null;
  }

  /**
   * recenters the points of a constant distance towards the center
   *
   * @param y bottom most point
   * @param z left most point
   * @param x right most point
   * @param t top most point
   * @return {@link ResultPoint}[] describing the corners of the rectangular
   *         region. The first and last points are opposed on the diagonal, as
   *         are the second and third. The first point will be the topmost
   *         point and the last, the bottommost. The second point will be
   *         leftmost and the third, the rightmost
   */
  public final ResultPoint[] centerEdges(ResultPoint y, ResultPoint z,
      ResultPoint x, ResultPoint t) {
    AppMethodBeat.i(22778);

    //
    //       t            t
    //  z                      x
    //
    //
    //       y            y
    //

    float yi = y.getX();
    float yj = y.getY();
    float zi = z.getX();
    float zj = z.getY();
    float xi = x.getX();
    float xj = x.getY();
    float ti = t.getX();
    float tj = t.getY();

    // Which set of offsets applies depends on whether y lies left of the middle. The float
    // division puts the split at 5.5 for width 11.
    if (yi < width / 2.0f) {
      // Output order is t, z, x, y, each shifted by CORR on both axes.
      ResultPoint[] result = new ResultPoint[] {
          new ResultPoint(ti - CORR, tj + CORR),
          new ResultPoint(zi + CORR, zj + CORR),
          new ResultPoint(xi - CORR, xj - CORR),
          new ResultPoint(yi + CORR, yj - CORR)};
      AppMethodBeat.o(22778);
      return result;
    } else {
      ResultPoint[] result = new ResultPoint[] {
          new ResultPoint(ti + CORR, tj + CORR),
          new ResultPoint(zi + CORR, zj - CORR),
          new ResultPoint(xi - CORR, xj + CORR),
          new ResultPoint(yi - CORR, yj - CORR)};
      AppMethodBeat.o(22778);
      return result;
    }
  }

  /**
   * Determines whether a segment contains a black point
   *
   * @param a          min value of the scanned coordinate
   * @param b          max value of the scanned coordinate
   * @param fixed      value of fixed coordinate
   * @param horizontal set to true if scan must be horizontal, false if vertical
   * @return true if a black point has been found, else false.
   */
  public final boolean containsBlackPoint(int a, int b, int fixed, boolean horizontal) {
    AppMethodBeat.i(22779);

    // Both ends are inclusive, and a greater than b scans nothing and returns false. The caller
    // keeps fixed and the range inside the image.
    if (horizontal) {
      for (int x = a; x <= b; x++) {
        if (image.get(x, fixed)) {
          AppMethodBeat.o(22779);
          return true;
        }
      }
    } else {
      for (int y = a; y <= b; y++) {
        if (image.get(fixed, y)) {
          AppMethodBeat.o(22779);
          return true;
        }
      }
    }

    AppMethodBeat.o(22779);
    return false;
  }

}
