/*
 * Maps names used in code to layout ids for several areas: preview and like widgets, action
 * sheets, the media picker, the video cover screen, audio cards, the multi-select dialog, the card
 * chooser, H5 pay and the home publish overlay. Each constant is the id handed to the inflater.
 * Some names copy the resource name and others rename it, so trace a layout by its R.layout name.
 */
package res;

/**
 * Layouts, by the names the code uses.
 */
public final class LayoutIds {
    public static final int previewBottomView = R.layout.base_preview_bottom_view;
    public static final int likeView = R.layout.base_like_view;
    public static final int actionSheetDialog = R.layout.action_sheet_dialog;
    public static final int actionSheetItem = R.layout.action_sheet_item;
    // media picker
    public static final int activity_preview = R.layout.activity_preview;
    public static final int im_album_fragment_picture_preview = R.layout.im_album_fragment_picture_preview;
    public static final int im_album_album_grid_item = R.layout.im_album_album_grid_item;
    public static final int album_fragment_layout = R.layout.album_fragment_layout;
    public static final int fragment_album_media = R.layout.fragment_album_media;
    /**
     * The field name albumLayout differs from its resource, lux_album_fragment.
     */
    public static final int albumLayout = R.layout.lux_album_fragment;
    // video cover
    public static final int activity_video_cover = R.layout.activity_video_cover;
    /**
     * The field drops "cover" from the resource name item_video_cover_thumbnail.
     */
    public static final int item_video_thumbnail = R.layout.item_video_cover_thumbnail;
    public static final int toolbar_right_button = R.layout.toolbar_right_button;
    /**
     * The same layout id is also exported below as loadingDialog, so an edit to this layout
     * reaches both users.
     */
    public static final int dub_nono_loading = R.layout.dub_nono_loading;
    public static final int dialogSelectDate = R.layout.dialog_select_date;
    /**
     * There are five audio card layouts: amway, mood and sing cards, plus card-and-text variants
     * of amway and sing.
     */
    public static final int audio_card_amway_view = R.layout.audio_card_amway_view;
    public static final int audio_card_and_text_amway_view = R.layout.audio_card_and_text_amway_view;
    public static final int audio_card_and_text_sing_view = R.layout.audio_card_and_text_sing_view;
    public static final int audio_card_mood_view = R.layout.audio_card_mood_view;
    public static final int audio_card_sing_view = R.layout.audio_card_sing_view;
    public static final int dlg_multi_select = R.layout.dlg_multi_select;
    public static final int app_item_choose_card = R.layout.app_item_choose_card;
    // the row a multi-type list shows for an item type it has no delegate for
    public static final int fallbackItem = R.layout.adapter_fallback_item;
    public static final int activityH5Pay = R.layout.activity_h5_pay;
    // LoadingDialogFragment (app.album.ui)
    public static final int loadingDialog = R.layout.dub_nono_loading;
    // the home publish overlay (zedui YuerHomePubOverFragment)
    public static final int yuerHomePubOverFragment = R.layout.yuer_home_pub_over_fragment;
}
