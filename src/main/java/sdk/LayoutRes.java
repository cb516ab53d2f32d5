/*
 * Names the layouts of the customer-service dialogs and the option dialog's item, from the R class
 * in package res.
 */
package sdk;

import res.R;

/** Layouts of the customer-service dialogs. */
public final class LayoutRes {
    public static final int loadingDialog = R.layout.qiyu_loading_dialog;
    public static final int builderDialog = R.layout.qiyu_builder_dialog;
    public static final int inputDialog = R.layout.qiyu_input_dialog;
    public static final int optionDialog = R.layout.qiyu_option_dialog;
    public static final int optionDialogItem = R.layout.qiyu_option_dialog_item;

    private LayoutRes() {
    }
}
