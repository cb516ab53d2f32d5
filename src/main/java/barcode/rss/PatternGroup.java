/*
 * Decoded pattern value with its element positions and two image points marking its start and end
 * columns on one row.
 */
package barcode.rss;

import com.bx.soraka.trace.core.AppMethodBeat;

import barcode.common.ImagePoint;

public final class PatternGroup {

  public final int value;
  public final int[] positions;
  public final ImagePoint[] pairs;//存储起始点与结束点的数据

  public PatternGroup(int value, int[] positions, int firstX, int lastX, int firstY) {
    AppMethodBeat.i(8119);
    this.value = value;
    this.positions = positions;
    // Both points share firstY, so they describe a horizontal span from firstX to lastX.
    this.pairs = new ImagePoint[]{
      new ImagePoint((float) firstX, (float) firstY),
      new ImagePoint((float) lastX, (float) firstY)
    };
    AppMethodBeat.o(8119);
  }

  public ImagePoint[] getPairs() {
    return pairs;
  }

  public int[] getPositions() {
    return positions;
  }

  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PatternGroup)) {
      return false;
    }
    PatternGroup that = (PatternGroup) o;
    // Identity is the value alone, so positions and points are ignored; hashCode uses the same
    // field to stay consistent.
    return value == that.value;
  }

  @Override
  public int hashCode() {
    return value;
  }
}
