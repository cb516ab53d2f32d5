package res;

/**
 * Colors and color attributes, by the names the code uses.
 */
public final class ColorIds {
    /** The theme's accent, for a dialog's positive button. */
    public static final int positiveButton = R.attr.colorAccent;

    private ColorIds() {
    }
}
