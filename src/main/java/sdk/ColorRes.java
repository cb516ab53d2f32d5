package sdk;

import res.R;

/** Colours of the customer-service dialogs. */
public final class ColorRes {
    public static final int optionDialogBackground = R.color.qiyu_option_dialog_background;

    private ColorRes() {
    }
}
