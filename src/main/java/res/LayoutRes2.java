package res;

/** Layouts of the debug scheme overlay. */
public final class LayoutRes2 {
    public static final int schemeWindow = R.layout.layout_scheme_window;
    public static final int schemeItem = R.layout.item_scheme_watch;
    public static final int floatingLayout = R.layout.layout_debug_floating;
}
