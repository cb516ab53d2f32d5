package qe;

/** View ids of the trade details filter. */
public final class Ids {
    public static final int confirm = R.id.confirm;
    public static final int cancel = R.id.cancel;
    public static final int grid = R.id.grid;
    public static final int itemText = R.id.itemText;

    private Ids() {
    }
}
