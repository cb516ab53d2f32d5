package wallet;

/** Layouts of the wallet's rows. */
public final class Layouts {
    public static final int itemWalletAssetGroup = R.layout.item_wallet_asset_group;
    public static final int itemWalletAsset = R.layout.item_wallet_asset;

    private Layouts() {
    }
}
