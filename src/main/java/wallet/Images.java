package wallet;

/** Drawables of the wallet's rows. */
public final class Images {
    public static final int defaultAssetIcon = R.drawable.wallet_default_asset_icon;

    private Images() {
    }
}
