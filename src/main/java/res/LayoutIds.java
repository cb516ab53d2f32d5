package res;

/**
 * Layouts, by the names the code uses.
 */
public final class LayoutIds {
    public static final int actionSheetDialog = R.layout.action_sheet_dialog;
    public static final int actionSheetItem = R.layout.action_sheet_item;
    public static final int dub_nono_loading = R.layout.dub_nono_loading;
    public static final int dialogSelectDate = R.layout.dialog_select_date;
}
