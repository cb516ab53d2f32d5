package resources;

/**
 * View ids, by the names the code uses.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbar_title;

    private ViewIds() {
    }
}
