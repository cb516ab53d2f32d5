/*
 * Names the share panel's icons: a generic share icon and one icon per share destination,
 * including the app's own friends list.
 */
package res;

/**
 * Drawable resource ids shared by several screens.
 */
public final class Drawables {
    public static final int shareIcon = R.drawable.share_icon;
    public static final int qqZoneIcon = R.drawable.share_qq_zone;
    public static final int qqFriendsIcon = R.drawable.share_qq_friends;
    public static final int wechatFriendsIcon = R.drawable.share_wechat_friends;
    public static final int wechatMomentIcon = R.drawable.share_wechat_moment;
    public static final int appFriendsIcon = R.drawable.share_app_friends;
}
