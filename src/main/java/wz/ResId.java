package wz;

/** View ids of a debug menu row. */
public final class ResId {
    public static final int title = R.id.debug_item_title;
    public static final int status = R.id.debug_item_status;
}
