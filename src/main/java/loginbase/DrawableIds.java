/*
 * Collects drawable resource ids for the login home: the popup background and the button icons for
 * WeChat, QQ, phone and one-key login, with smaller variants only for WeChat and QQ.
 */
package loginbase;

/**
 * Icons of the login home's buttons.
 */
public final class DrawableIds {
    public static final int popup_background = R.drawable.login_popup_bg;
    public static final int wechatIcon = R.drawable.login_wechat_icon;
    public static final int qqIcon = R.drawable.login_qq_icon;
    public static final int phoneIcon = R.drawable.login_phone_icon;
    public static final int oneKeyIcon = R.drawable.login_one_key_icon;
    public static final int wechatIconSmall = R.drawable.login_wechat_icon_small;
    public static final int qqIconSmall = R.drawable.login_qq_icon_small;
}
