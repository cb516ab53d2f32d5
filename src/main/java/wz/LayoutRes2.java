package wz;

/** Layouts of the debug menu's rows. */
public final class LayoutRes2 {
    public static final int layout_debug_item = R.layout.layout_debug_item;
}
