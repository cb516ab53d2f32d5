/*
 * Short names for R.id view ids; each constant reads the R.id field of the same name, and
 * cell_view is also read by IdRes2.settingCell.
 */
package app.res;

/**
 * View ids of the setting rows (vh_setting_cell_view, vh_setting_cell_title).
 */
public final class IdRes {
    public static final int cell_sub_title = R.id.cell_sub_title;
    public static final int cell_view = R.id.cell_view;
    public static final int line_bottom = R.id.line_bottom;
    public static final int line_top = R.id.line_top;
    public static final int tv_title = R.id.tv_title;
    public static final int etNickname = R.id.etNickname;
    public static final int itvClear = R.id.itvClear;
    public static final int tvLastCharCount = R.id.tvLastCharCount;
}
