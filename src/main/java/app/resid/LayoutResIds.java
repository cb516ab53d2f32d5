/*
 * Holds three layout resource ids, one each for the empty, error and loading layouts, copied from
 * R once when the class loads.
 */
package app.resid;

public final class LayoutResIds {

    public static final int emptyLayoutResId;

    public static final int errorLayoutResId;

    public static final int loadingLayoutResId;

    static {
        emptyLayoutResId = R.layout.app_layout_wrap_empty_view;
        errorLayoutResId = R.layout.app_layout_wrap_error_view;
        loadingLayoutResId = R.layout.app_layout_wrap_loading_view;
    }
}
