/*
 * Copies the wallet row view ids from the module's R class into constants that other code reads as
 * Ids.tvTitle and so on. The class cannot be instantiated.
 */
package wallet;

/** View ids of the wallet's rows. */
public final class Ids {
    public static final int tvTitle = R.id.tvTitle;
    public static final int rvWalletGroupItem = R.id.rvWalletGroupItem;
    public static final int ivIcon = R.id.ivIcon;
    public static final int tvAmount = R.id.tvAmount;
    public static final int tvAssetName = R.id.tvAssetName;
    public static final int tvDesc = R.id.tvDesc;
    public static final int tvButton = R.id.tvButton;
    public static final int ivArrow = R.id.ivArrow;
    public static final int ivExtraIcon = R.id.ivExtraIcon;
    public static final int itemLayout = R.id.itemLayout;

    private Ids() {
    }
}
