package res;

/**
 * String resource ids shared by several screens.
 */
public final class Strings {
    public static final int invalidRouteFormat = R.string.invalid_route_format;
    public static final int editInfoTitle = R.string.edit_info_title;
    public static final int selectFromAlbum = R.string.select_from_album;
    public static final int avatarUploadFailed = R.string.avatar_upload_failed;
    public static final int dialogConfirm = R.string.dialog_confirm;
    public static final int genderNotEditable = R.string.gender_not_editable;
    public static final int genderMale = R.string.gender_male;
    public static final int genderFemale = R.string.gender_female;
    public static final int qqZone = R.string.share_qq_zone;
    public static final int qqFriends = R.string.share_qq_friends;
    public static final int wechatFriends = R.string.share_wechat_friends;
    public static final int wechatMoment = R.string.share_wechat_moment;
    public static final int appFriends = R.string.share_app_friends;
}
