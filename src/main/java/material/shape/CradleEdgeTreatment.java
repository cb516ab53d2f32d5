/*
 * Draws a straight top edge that dips into a circular cradle around a button of diameter
 * fabDiameter, with rounded corners where the cradle meets the edge. getEdgePath writes lines and
 * three arcs into the given AudioAuxHolder, scaling corner size and vertical offset by
 * interpolation. The public fields and setters hold the geometry read on each call, so a change
 * shows on the next path build.
 */
package material.shape;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.bx.soraka.trace.core.AppMethodBeat;

import rg.AudioAuxHolder;
import rg.UsedTimeApi;

public class CradleEdgeTreatment extends UsedTimeApi implements Cloneable{

  public float fabCradleMargin;
  public float fabCornerSize;
  public float cradleVerticalOffset;
  /**
   * Shifts the cradle centre along the edge away from the center argument of getEdgePath.
   */
  public float horizontalOffset;
  /**
   * Zero means no cradle, and getEdgePath then draws a straight edge.
   */
  public float fabDiameter;

  public CradleEdgeTreatment(float fabCradleMargin, float fabCornerSize, float cradleVerticalOffset) {
    AppMethodBeat.i(5664);
    this.fabCradleMargin = fabCradleMargin;
    this.fabCornerSize = fabCornerSize;
    // Goes through the setter so a negative offset throws from the constructor too.
    this.setCradleVerticalOffset(cradleVerticalOffset);
    this.horizontalOffset = 0.0F;
    AppMethodBeat.o(5664);
  }

  @Override
  public void getEdgePath(float length, float center, float interpolation, @NonNull AudioAuxHolder shapePath) {
    AppMethodBeat.i(5668);
    if (fabDiameter == 0.0F) {
      shapePath.lineTo(length, 0.0F);
      AppMethodBeat.o(5668);
      return;
    }

    // Half the diameter plus one margin on each side, e.g. margin 4 and diameter 56 give 32.
    float cradleRadius = (this.fabCradleMargin * 2.0F + fabDiameter) / 2.0F;
    float cornerSize = interpolation * this.fabCornerSize;
    float cradleCenter = center + this.horizontalOffset;
    // At interpolation 0 this equals cradleRadius, which the check below turns into a straight
    // edge; at 1 it is cradleVerticalOffset.
    float verticalOffset = this.cradleVerticalOffset * interpolation + (1.0F - interpolation) * cradleRadius;
    // When the offset reaches the radius the circle no longer crosses the edge line, so no cradle
    // is drawn.
    if (verticalOffset / cradleRadius >= 1.0F) {
      shapePath.lineTo(length, 0.0F);
      AppMethodBeat.o(5668);
      return;
    }

    // The cradle is a corner arc, the arc around the button and a second corner arc.
    float outerRadius = cradleRadius + cornerSize;
    float innerOffset = verticalOffset + cornerSize;
    // Horizontal distance from the cradle centre to each corner circle's centre, chosen so the two
    // circles touch; e.g. outerRadius 36 and innerOffset 4 give sqrt(1296 - 16) ≈ 35.78.
    float halfWidth = (float)Math.sqrt(outerRadius * outerRadius - innerOffset * innerOffset);
    float leftCornerX = cradleCenter - halfWidth;
    float rightCornerX = cradleCenter + halfWidth;
    // Angle of the line joining the cradle and corner centres; with 35.78 and 4 it is about 83.6°,
    // leaving cradleAngle about 6.4°.
    float cornerAngle = (float)Math.toDegrees(Math.atan(halfWidth / innerOffset));
    float cradleAngle = 90.0F - cornerAngle;
    shapePath.lineTo(leftCornerX, 0.0F);
    float cornerDiameter = cornerSize * 2.0F;
    // Corner circle has radius cornerSize and sits just below the edge at leftCornerX, swept from
    // the top by cornerAngle.
    shapePath.addArc(leftCornerX - cornerSize, 0.0F, leftCornerX + cornerSize, cornerDiameter, 270.0F, cornerAngle);
    // For cradleAngle under 90 the sweep is negative, e.g. start 173.6° and sweep -167.2°, so this
    // arc turns opposite to the corner arcs.
    shapePath.addArc(cradleCenter - cradleRadius, -cradleRadius - verticalOffset, cradleCenter + cradleRadius, cradleRadius - verticalOffset, 180.0F - cradleAngle, cradleAngle * 2.0F - 180.0F);
    shapePath.addArc(rightCornerX - cornerSize, 0.0F, rightCornerX + cornerSize, cornerDiameter, 270.0F - cornerAngle, cornerAngle);
    shapePath.lineTo(length, 0.0F);
    AppMethodBeat.o(5668);
  }

  public float getCradleVerticalOffset() {
    return this.cradleVerticalOffset;
  }

  public float getFabCradleMargin() {
    return this.fabCradleMargin;
  }

  public float getFabCornerSize() {
    return this.fabCornerSize;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public float getFabDiameter() {
    return this.fabDiameter;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public float getHorizontalOffset() {
    return this.horizontalOffset;
  }

  public void setCradleVerticalOffset(@FloatRange(from = 0.0D) float cradleVerticalOffset) {
    AppMethodBeat.i(5671);
    // Zero is accepted; only negatives throw, and then the field keeps its old value.
    if (cradleVerticalOffset < 0.0F) {
      IllegalArgumentException exception = new IllegalArgumentException("cradleVerticalOffset must be positive.");
      AppMethodBeat.o(5671);
      throw exception;
    } else {
      this.cradleVerticalOffset = cradleVerticalOffset;
      AppMethodBeat.o(5671);
    }
  }

  public void setFabCradleMargin(float fabCradleMargin) {
    this.fabCradleMargin = fabCradleMargin;
  }

  public void setFabCornerSize(float fabCornerSize) {
    this.fabCornerSize = fabCornerSize;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setFabDiameter(float fabDiameter) {
    this.fabDiameter = fabDiameter;
  }

  public void setHorizontalOffset(float horizontalOffset) {
    this.horizontalOffset = horizontalOffset;
  }
}
