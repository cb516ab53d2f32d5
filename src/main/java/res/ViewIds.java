package res;

/**
 * View ids, by the names the code uses.
 */
public final class ViewIds {
    public static final int title = R.id.action_sheet_title;
    public static final int list = R.id.action_sheet_list;
    public static final int button = R.id.action_sheet_button;
    public static final int titleContainer = R.id.action_sheet_title_container;
}
