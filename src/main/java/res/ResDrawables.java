/*
 * Names drawables for the H5 placeholder, the card chooser's selected and unselected backgrounds,
 * and the wallet dialog background.
 */
package res;

/**
 * Drawables, by the names the code uses.
 */
public final class ResDrawables {
    public static final int placeholder = R.drawable.h5_placeholder;

    private ResDrawables() {
    }

    public static final int app_bg_choose_card_sel = R.drawable.app_bg_choose_card_sel;
    public static final int app_bg_choose_card_un_sel = R.drawable.app_bg_choose_card_un_sel;
    /**
     * Colors.dialogBackground shares this name but holds a color id, while this field is a
     * drawable id.
     */
    public static final int dialogBackground = R.drawable.wallet_dialog_background;
}
