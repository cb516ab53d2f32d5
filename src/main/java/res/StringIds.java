package res;

/**
 * Strings, by the names the code uses.
 */
public final class StringIds {
    public static final int emptyUrlTip = R.string.h5_empty_url_tip;
    public static final int defaultPositiveText = R.string.dialog_default_positive;

    private StringIds() {
    }
}
