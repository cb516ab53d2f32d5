package res;

/**
 * Drawables, by the names the code uses.
 */
public final class Images {
    public static final int arrowUp = R.drawable.wallet_arrow_up;
    public static final int arrowDown = R.drawable.wallet_arrow_down;
    public static final int emptyTransactions = R.drawable.wallet_empty_transactions;

    private Images() {
    }
}
