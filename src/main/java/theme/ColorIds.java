package theme;

/**
 * Colours of the dialogs' windows, by the names the code uses.
 */
public final class ColorIds {
    public static final int dialogBackground = android.R.color.transparent;

    private ColorIds() {
    }
}
