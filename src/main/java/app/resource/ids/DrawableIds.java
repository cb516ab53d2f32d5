package app.resource.ids;

/**
 * Drawables of the bxui widgets.
 */
public final class DrawableIds {
    public static final int gender_one_bg = R.drawable.bx_gender_one_bg;
    public static final int gender_other_bg = R.drawable.bx_gender_other_bg;
}
