/*
 * Gives the picker and video editing code short names for generated resource ids, each field
 * copying one R value.
 */
package res;

/**
 * Ids of the media picker's and video editing screens' views and strings, by the names the code
 * uses.
 */
public final class ResourceIds {
    public static final int album_item_thumbnail = R.id.album_item_thumbnail;
    public static final int gif_pic_mask_ll = R.id.gif_pic_mask_ll;
    public static final int iv_mask = R.id.iv_mask;
    public static final int iv_photo = R.id.iv_photo;
    public static final int recycler_view = R.id.recycler_view;
    public static final int selectedRv = R.id.selectedRv;
    public static final int tv_original = R.id.tv_original;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int iv_thumbnail = R.id.iv_thumbnail;
    public static final int range_seek_bar = R.id.range_seek_bar;
    public static final int thumbnails = R.id.thumbnails;
    public static final int titleBarView = R.id.titleBarView;
    public static final int tv_time = R.id.tv_time;
    public static final int video_view = R.id.video_view;
    /**
     * Unlike the view ids above it, this is a string resource id, so it goes to getString rather
     * than findViewById.
     */
    public static final int selectLimitTip = R.string.select_limit_tip;

    /**
     * Private so the class serves as a holder of constants and no instance is made.
     */
    private ResourceIds() {
    }
}
