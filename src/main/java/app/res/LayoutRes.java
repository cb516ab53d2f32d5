/*
 * Short names for R.layout ids; each constant keeps its layout's own name.
 */
package app.res;

/**
 * Layouts of the setting rows.
 */
public final class LayoutRes {
    public static final int vh_setting_cell_title = R.layout.vh_setting_cell_title;
    public static final int vh_setting_cell_view = R.layout.vh_setting_cell_view;
    public static final int activity_edit_nickname = R.layout.activity_edit_nickname;
}
