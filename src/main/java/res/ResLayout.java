/*
 * Names layouts for the H5 container screen and its title bar, and for the date and single-value
 * picker dialogs with their string row item.
 */
package res;

/**
 * Layouts, by the names the code uses.
 */
public final class ResLayout {
    public static final int activityH5Container = R.layout.h5_container_activity;
    public static final int h5TitleBar = R.layout.h5_title_bar;

    public static final int dialog_date_picker = R.layout.dialog_date_picker;
    public static final int dialog_single_picker = R.layout.dialog_single_picker;
    public static final int item_string = R.layout.item_string;

    private ResLayout() {
    }
}
