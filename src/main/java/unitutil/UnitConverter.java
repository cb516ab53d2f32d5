package unitutil;

import android.content.Context;

/**
 * dp to whole pixels, rounded to the nearest pixel.
 */
public final class UnitConverter {

    private UnitConverter() {
    }

    public static int dipToPx(Context context, double dipValue) {
        double density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5);
    }
}
