package sdk;

import res.R;

/** Sizes of the customer-service dialogs. */
public final class DimenRes {
    public static final int optionDialogWidth = R.dimen.qiyu_option_dialog_width;

    private DimenRes() {
    }
}
