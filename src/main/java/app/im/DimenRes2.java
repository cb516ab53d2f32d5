package app.im;

/**
 * Dimensions of the IM screens, by the names their code uses.
 */
public final class DimenRes2 {
    public static final int emojiItemWidth = R.dimen.im_emoji_item_width;
    public static final int historyLabelTextSize = R.dimen.im_history_label_text_size;
    public static final int itemSize = R.dimen.im_item_size;
    public static final int maxCoverWidth = R.dimen.im_max_cover_width;
    public static final int pageMargin = R.dimen.im_page_margin;
}
