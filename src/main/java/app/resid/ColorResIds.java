/*
 * Holds one color resource id, copied from R once when the class loads.
 */
package app.resid;

public final class ColorResIds {

    public static final int colorResId;

    static {
        colorResId = R.color.app_color_ffffff;
    }
}
