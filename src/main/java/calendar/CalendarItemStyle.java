/*
 * Describes how one calendar cell is drawn: insets, text, stroke and background colors, stroke
 * width and a shape appearance. create reads these values from a style resource into an instance
 * whose fields are final. applyTo turns them into a layered background and a text color on a
 * TextView. The insets Rect is kept as given, not copied.
 */
package calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.view.ViewCompat;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.material.shape.MaterialShapeDrawable;
import androidx.core.util.Preconditions;

public final class CalendarItemStyle {

  /**
   * Stored without copying, so a caller that later edits the Rect changes this style too.
   */
  @NonNull
  public final Rect insets;
  public final ColorStateList itemTextColor;
  public final ColorStateList strokeColor;
  public final ColorStateList backgroundColor;
  public final int strokeWidth;
  public final rg.l_2 shapeAppearance;

  public CalendarItemStyle(
      ColorStateList strokeColor,
      ColorStateList TextColor,
      ColorStateList backgroundColor,
      int strokeWidth,
      rg.l_2 shapeAppearance,
      @NonNull Rect insets) {
    AppMethodBeat.i(12908);
    // Each inset value is passed to Preconditions.checkArgumentNonnegative before the Rect is stored.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);
    // Reaching this line means all four insets are zero or more; a value like -1 would already
    // have thrown IllegalArgumentException.
    this.insets = insets;
    this.itemTextColor = TextColor;
    this.strokeColor = strokeColor;
    this.backgroundColor = backgroundColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearance = shapeAppearance;
    AppMethodBeat.o(12908);
  }

  @NonNull
  public static CalendarItemStyle create(@NonNull Context context, @StyleRes int itemStyle) {
    AppMethodBeat.i(12911);
    // A zero style id throws IllegalArgumentException with this message before any attribute is
    // read.
    Preconditions.checkArgument(itemStyle != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

    TypedArray styledAttributes = context.obtainStyledAttributes(itemStyle, sf.l_2.y3);
    // A missing inset attribute defaults to 0 pixels, and getDimensionPixelOffset truncates
    // fractional pixels.
    int insetLeft = styledAttributes.getDimensionPixelOffset(sf.l_2.z3, 0);
    int insetTop = styledAttributes.getDimensionPixelOffset(sf.l_2.B3, 0);
    int insetRight = styledAttributes.getDimensionPixelOffset(sf.l_2.A3, 0);
    int insetBottom = styledAttributes.getDimensionPixelOffset(sf.l_2.C3, 0);
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

    ColorStateList TextColor =
        og.c.a(context, styledAttributes, sf.l_2.D3);
    ColorStateList strokeColor = og.c.a(context, styledAttributes, sf.l_2.I3);
    ColorStateList backgroundColor =
        og.c.a(context, styledAttributes, sf.l_2.G3);
    // getDimensionPixelSize rounds and keeps any nonzero dimension at least 1 pixel, unlike the
    // offsets above.
    int strokeWidth = styledAttributes.getDimensionPixelSize(sf.l_2.H3, 0);
    rg.l_2 shapeAppearance =
        rg.l_2.b(
                context,
                styledAttributes.getResourceId(sf.l_2.E3, 0),
                styledAttributes.getResourceId(sf.l_2.F3, 0))
            .m();

    // Every attribute is read before recycle, since the TypedArray must not be used after it is
    // returned.
    styledAttributes.recycle();
    CalendarItemStyle calendarItemStyle = new CalendarItemStyle(
            TextColor, strokeColor, backgroundColor, strokeWidth, shapeAppearance, insets);
    AppMethodBeat.o(12911);
    return calendarItemStyle;
  }

  public int getTopInset() {
    return insets.top;
  }

  public int getBottomInset() {
    return insets.bottom;
  }

  /**
   * Gives the given dayTextView a drawable and text color depending on this CalendarItemStyle.
   */
  public void applyTo(@NonNull final TextView dayTextView) {
    AppMethodBeat.i(12914);
    // The two drawables share one shape: fillDrawable is painted, while maskDrawable only bounds
    // the ripple.
    MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
    MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable();
    fillDrawable.setShapeAppearanceModel(shapeAppearance);
    maskDrawable.setShapeAppearanceModel(shapeAppearance);
    fillDrawable.a0(strokeColor);
    fillDrawable.k0(strokeWidth, backgroundColor);
    dayTextView.setTextColor(itemTextColor);
    Drawable background;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The ripple uses the text colors at alpha 30 out of 255, about 12 percent opacity.
      ColorStateList rippleColor = itemTextColor.withAlpha(30);
      background = new RippleDrawable(rippleColor, fillDrawable, maskDrawable);
    } else {
      background = fillDrawable;
    }
    // InsetDrawable pulls the background in by the four insets, so the drawn cell shrinks while
    // the TextView keeps its size. For example, a top inset of 4 leaves a 4 px gap above the
    // shape.
    ViewCompat.setBackground(dayTextView, new InsetDrawable(background,
            insets.left,
            insets.top,
            insets.right,
            insets.bottom));
    AppMethodBeat.o(12914);
  }

}
