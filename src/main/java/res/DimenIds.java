package res;

/**
 * Dimensions, by the names the code uses.
 */
public final class DimenIds {
    // LikeView's sizes when its layout gives none
    public static final int likeImageSize = R.dimen.like_view_image_size;
    public static final int likeIconSize = R.dimen.like_view_icon_size;
    public static final int likeTextMarginLeft = R.dimen.like_view_text_margin_left;
    public static final int likeTextSize = R.dimen.like_view_text_size;
    /** The gap between the media picker's grid cells. */
    public static final int account_list_divider = R.dimen.media_grid_spacing;

    /** The gap between the album picker's grid cells. */
    public static final int gridSpacing = R.dimen.media_grid_spacing;

    private DimenIds() {
    }
}
