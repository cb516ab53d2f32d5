package lux;

/**
 * View ids of an action sheet row (res.LayoutIds.actionSheetItem).
 */
public final class ViewIds {
    public static final int title = R.id.action_sheet_item_title;
    public static final int tips = R.id.action_sheet_item_tips;
    public static final int content = R.id.action_sheet_item_content;
    public static final int divider = R.id.action_sheet_item_divider;
}
