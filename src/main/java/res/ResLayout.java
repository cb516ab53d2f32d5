package res;

/**
 * Layouts, by the names the code uses.
 */
public final class ResLayout {
    public static final int activityH5Container = R.layout.h5_container_activity;
    public static final int h5TitleBar = R.layout.h5_title_bar;

    private ResLayout() {
    }
}
