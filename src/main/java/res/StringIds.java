package res;

/**
 * Strings, by the names the code uses.
 */
public final class StringIds {
    public static final int emptyUrlTip = R.string.h5_empty_url_tip;
    public static final int defaultPositiveText = R.string.dialog_default_positive;
    public static final int back_icon = R.string.toolbar_back_icon;
    public static final int back_text = R.string.toolbar_back_text;

    private StringIds() {
    }
}
