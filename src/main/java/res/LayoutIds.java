package res;

/**
 * Layouts, by the names the code uses.
 */
public final class LayoutIds {
    public static final int actionSheetDialog = R.layout.action_sheet_dialog;
    public static final int actionSheetItem = R.layout.action_sheet_item;
    // media picker
    public static final int activity_preview = R.layout.activity_preview;
    public static final int im_album_fragment_picture_preview = R.layout.im_album_fragment_picture_preview;
    public static final int im_album_album_grid_item = R.layout.im_album_album_grid_item;
    public static final int album_fragment_layout = R.layout.album_fragment_layout;
    public static final int fragment_album_media = R.layout.fragment_album_media;
    // video cover
    public static final int activity_video_cover = R.layout.activity_video_cover;
    public static final int item_video_thumbnail = R.layout.item_video_cover_thumbnail;
    public static final int toolbar_right_button = R.layout.toolbar_right_button;
}
