package sdk;

import res.R;

/** Drawables of the customer-service dialogs. */
public final class DrawableRes {
    public static final int optionDialogCenterBackground = R.drawable.qiyu_option_dialog_center_bg;

    private DrawableRes() {
    }
}
