package app.adapter3;

/**
 * Row layouts of the multi-type adapters: NONE is the empty row shown for a view type that has no
 * delegate.
 */
public final class LayoutIds {
    public static final int NONE = R.layout.adapter_item_none;
    /** A row of three stacked areas that VisibilityController shows or hides. */
    public static final int visibilityLayout = R.layout.adapter_visibility_layout;

    private LayoutIds() {
    }
}
