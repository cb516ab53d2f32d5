package qe;

/** Layouts of the trade details filter. */
public final class Layouts {
    public static final int filterDialog = R.layout.wallet_filter_dialog;
    public static final int filterItem = R.layout.wallet_filter_item;

    private Layouts() {
    }
}
