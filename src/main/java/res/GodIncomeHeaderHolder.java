/*
 * Holds two unrelated sets of ids in one class: MTAvatarView's styleable array with the indexes of
 * its attributes, and view ids bound by the image preview. The attr fields are positions in the
 * TypedArray obtained with that array, so they are only valid against it. The view ids are plain
 * R.id values for view lookups.
 */
package res;

/**
 * The styleable attributes of MTAvatarView (declare-styleable "MTAvatarView").
 */
public final class GodIncomeHeaderHolder {
    /**
     * Pass this array to obtainStyledAttributes. Each attr constant below then indexes the result;
     * for example, attrSizeDp reads the avatar size and attrFadeDuration reads the fade length.
     */
    public static final int[] styleable = R.styleable.MTAvatarView;
    public static final int attrSizeDp = R.styleable.MTAvatarView_mt_avatar_sizeDp;
    public static final int attrBorderWidth = R.styleable.MTAvatarView_mt_avatar_borderWidth;
    public static final int attrPlaceholder = R.styleable.MTAvatarView_mt_avatar_placeholder;
    public static final int attrOnlinePointEnabled = R.styleable.MTAvatarView_mt_avatar_onlinePointEnabled;
    public static final int attrStatusIconEnabled = R.styleable.MTAvatarView_mt_avatar_statusIconEnabled;
    public static final int attrOnlineStatus = R.styleable.MTAvatarView_mt_avatar_onlineStatus;
    public static final int attrBorderEnabled = R.styleable.MTAvatarView_mt_avatar_borderEnabled;
    public static final int attrFadeEnabled = R.styleable.MTAvatarView_mt_avatar_fadeEnabled;
    public static final int attrFadeDuration = R.styleable.MTAvatarView_mt_avatar_fadeDuration;
    public static final int attrVipIconMode = R.styleable.MTAvatarView_mt_avatar_vipIconMode;
    public static final int attrOnlinePointOffset = R.styleable.MTAvatarView_mt_avatar_onlinePointOffset;

    /** The image preview's views (NewImageGalleryActivity_ViewBinding). */
    public static final int tv_title = R.id.tv_title;
    /**
     * These share the preview binding with tv_title above.
     */
    public static final int view_pager = R.id.view_pager;
    public static final int horizontal_more_layout = R.id.horizontal_more_layout;
    public static final int title_container = R.id.title_container;
}
