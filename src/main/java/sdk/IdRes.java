/*
 * Names the view ids of the customer-service loading, builder, input and option dialogs, taken
 * from the R class in package res.
 */
package sdk;

import res.R;

/** View ids of the customer-service dialogs. */
public final class IdRes {
    /**
     * Field names carry the dialog name in full, e.g. loadingDialogProgress for its
     * loading_progress resource.
     */
    public static final int loadingDialogProgress = R.id.qiyu_loading_progress;
    public static final int loadingDialogMessage = R.id.qiyu_loading_message;
    public static final int builderDialogRoot = R.id.qiyu_builder_root;
    public static final int builderDialogTitle = R.id.qiyu_builder_title;
    public static final int builderDialogMessage = R.id.qiyu_builder_message;
    public static final int inputDialogCancel = R.id.qiyu_input_cancel;
    public static final int inputDialogEdit = R.id.qiyu_input_edit;
    public static final int inputDialogConfirm = R.id.qiyu_input_confirm;
    public static final int optionDialogTitleLayout = R.id.qiyu_option_title_layout;
    public static final int optionDialogTitle = R.id.qiyu_option_title;
    public static final int optionDialogCancel = R.id.qiyu_option_cancel;
    public static final int optionDialogContainer = R.id.qiyu_option_container;
    public static final int optionItemText = R.id.qiyu_option_item_text;
    public static final int optionItemDivider = R.id.qiyu_option_item_divider;

    /**
     * Private so the class holds constants and no instance is made.
     */
    private IdRes() {
    }
}
