package app.adapter3;

/**
 * Views of the three-part visibility row (visibility layout): top, middle and bottom areas.
 */
public final class ViewIds {
    public static final int topView = R.id.visibility_top;
    public static final int middleView = R.id.visibility_middle;
    public static final int bottomView = R.id.visibility_bottom;

    private ViewIds() {
    }
}
