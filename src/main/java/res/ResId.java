/*
 * The ids also cover the floating debug icon and the date and single-value wheel pickers with
 * their buttons and row text. Field names drop the resource prefixes, so recyclerView here is
 * scheme_list, not ResIds.recyclerView (multi_select_list).
 */
package res;

/** View ids of the debug scheme overlay and the H5 page (values from the packaged resources). */
public final class ResId {
    public static final int recyclerView = R.id.scheme_list;
    public static final int close = R.id.scheme_close;
    public static final int text = R.id.debug_text;
    public static final int desc = R.id.scheme_desc;
    public static final int icon = R.id.debug_floating_icon;
    public static final int toolbar = R.id.toolbar;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_sure = R.id.btn_sure;
    public static final int wheel_year = R.id.wheel_year;
    public static final int wheel_month = R.id.wheel_month;
    public static final int wheel_day = R.id.wheel_day;
    public static final int wheel_single = R.id.wheel_single;
    public static final int item_text = R.id.item_text;
}
