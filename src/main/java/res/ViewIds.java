/*
 * Names view ids for the preview bar, like widget, action sheet, date picker, album grid and pay
 * layouts, each field copying one R.id value.
 */
package res;

/**
 * View ids, by the names the code uses.
 */
public final class ViewIds {
    // PreviewBottomView
    public static final int tvDesc = R.id.preview_bottom_desc;
    public static final int tvComment = R.id.preview_bottom_comment;
    public static final int tvShare = R.id.preview_bottom_share;
    public static final int likeView = R.id.preview_bottom_like;
    /**
     * Shares its resource name with StringIds.previewCount, but that is a string and this a view
     * id, so the two ints differ.
     */
    public static final int tvCount = R.id.preview_bottom_count;
    public static final int tvTime = R.id.preview_bottom_time;
    public static final int progressBar = R.id.preview_bottom_progress;
    public static final int moreView = R.id.preview_bottom_more;
    // LikeView
    public static final int likeImage = R.id.like_view_image;
    public static final int likeIcon = R.id.like_view_icon;
    public static final int likeCount = R.id.like_view_count;
    public static final int likeContent = R.id.like_view_content;
    /**
     * The four action sheet ids use short field names (title, list, button) that say nothing of
     * the sheet, unlike their resource names.
     */
    public static final int title = R.id.action_sheet_title;
    public static final int list = R.id.action_sheet_list;
    public static final int button = R.id.action_sheet_button;
    public static final int titleContainer = R.id.action_sheet_title_container;
    /**
     * The wheel ids keep their resource names as they are.
     */
    public static final int wvYear = R.id.wvYear;
    public static final int wvMonth = R.id.wvMonth;
    public static final int wvDay = R.id.wvDay;
    public static final int cancel = R.id.select_date_cancel;
    public static final int sure = R.id.select_date_sure;
    // album picker grid
    public static final int recyclerView = R.id.lux_album_grid;
    public static final int emptyView = R.id.lux_album_empty;
    /**
     * These five have unprefixed resource names; any layout declaring the same id name gets the
     * same R.id value.
     */
    public static final int closeButton = R.id.closeButton;
    public static final int channelList = R.id.channelList;
    public static final int productDetail = R.id.productDetail;
    public static final int slaText = R.id.slaText;
    public static final int payButton = R.id.payButton;
    // LoadingDialogFragment (app.album.ui)
    public static final int loadingImage = R.id.loading_image;
}
