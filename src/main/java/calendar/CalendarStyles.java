/*
 * Loads every item style the calendar uses from one styled attribute set resolved through the
 * theme, plus a Paint for range fill.
 */
package calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class CalendarStyles {

  @NonNull public final CalendarItemStyle dayStyle;
  @NonNull public final CalendarItemStyle selectedDayStyle;
  @NonNull public final CalendarItemStyle todayStyle;
  @NonNull public final CalendarItemStyle yearStyle;
  @NonNull public final CalendarItemStyle selectedYearStyle;
  @NonNull public final CalendarItemStyle todayYearStyle;
  @NonNull public final CalendarItemStyle rangeStyle;
  @NonNull public final Paint paint;

  public CalendarStyles(@NonNull Context context) {
    AppMethodBeat.i(12922);
    TypedArray a =
            context.obtainStyledAttributes(
                    og.b.c(context, sf.b.F, fg.f.class.getCanonicalName()),
                    sf.l_2.p3);
    // Each resource id defaults to 0 when missing, and CalendarItemStyle.create rejects 0. A theme
    // lacking any of these attributes therefore makes this constructor throw.
    dayStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.s3, 0));
    selectedDayStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.q3, 0));
    todayStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.r3, 0));
    yearStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.t3, 0));
    ColorStateList rangeFillColorList =
        og.c.a(context, a, sf.l_2.u3);
    selectedYearStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.w3, 0));
    todayYearStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.v3, 0));
    rangeStyle = CalendarItemStyle.create(context, a.getResourceId(sf.l_2.x3, 0));
    paint = new Paint();
    // Only the default color of the range fill list is used, so its state-specific colors play no
    // part in this paint.
    paint.setColor(rangeFillColorList.getDefaultColor());
    a.recycle();
    AppMethodBeat.o(12922);
  }
}
