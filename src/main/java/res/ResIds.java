package res;

/**
 * View ids of the shared widgets, by the names the code uses.
 */
public final class ResIds {
    public static final int loading_text = R.id.loading_text;
    public static final int loading_image = R.id.loading_image;
    public static final int titleText = R.id.multi_select_title;
    public static final int recyclerView = R.id.multi_select_list;
    public static final int yubMultiConfirm = R.id.yubMultiConfirm;
    public static final int yubMultiCancel = R.id.yubMultiCancel;
    public static final int atvCardTip = R.id.atvCardTip;
    // the home publish overlay
    public static final int realtimeBlurView = R.id.realtimeBlurView;
    public static final int moodLt = R.id.moodLt;
    public static final int dubLt = R.id.dubLt;
    public static final int amwayLt = R.id.amwayLt;

    private ResIds() {
    }
}
