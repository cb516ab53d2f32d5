package res;

/**
 * Dimensions, by the names the code uses.
 */
public final class Dimens {
    public static final int filterTextSize = R.dimen.wallet_filter_text_size;

    private Dimens() {
    }
}
