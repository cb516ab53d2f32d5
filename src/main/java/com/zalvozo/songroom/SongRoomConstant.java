/*
 * Gathers shared constants as fields of one interface, which Java makes public, static and final,
 * so callers can use them directly or by implementing it. It groups integer type codes, font path
 * strings, routing and key strings, window state codes, gift display counts and two marker
 * annotations.
 */
package com.zalvozo.songroom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SongRoomConstant {

    /**
     * The six TYPE_ codes are distinct integers 0 to 5, so == or switch tells each one apart.
     */
    int TYPE_ZEGO_A = 0;
    int TYPE_ZEGO_B = 1;
    int TYPE_AGORAL = 2;
    int TYPE_ZEGO_C = 3;
    int TYPE_TENCENT_CLOUD = 4; //腾讯云
    int TYPE_TENCENT_MIX = 5; // 腾讯组合

    String ICONFONT_PATH = "fonts/bxiconfont.ttf";
    String GILROY_EXTRA_BOLD_ITALIC = "fonts/gilroy-extra-bold-italic.otf";
    String GILROY_BOLD_FONT_PATH = "fonts/gilroy-bold.otf";
    String GILROY_MEDIUM_FONT_PATH = "fonts/gilroy-medium.otf";
    String GILROY_REGULAR_FONT_PATH = "fonts/gilroy-regular.otf";
    String DIN_CONDENSED_BOLD_FONT_PATH = "fonts/DINCondensed-Bold.otf";
    String DIN_ALTERNATE_BOLD_FONT_PATH = "fonts/DINAlternate-Bold.ttf";

    String ROUTER_CHATROOM_ENTER = "/singRoom/loadRoom";
    String KEY_IMAGE_GALLERY = "ImageGalleryActivity";
    String KEY_SHARE_FRIEND = "SelectLatestContactActivity";
    String KEY_SHARE = "ShareActivity";
    String KEY_USER_HOME = "UserHomeActivity";
    String KEY_ORDER = "OrderActivity";
    String KEY_AUTH_APPLY_ACTIVITY = "AuthApplyActivity";
    String KEY_RECHARGE = "RechargeActivity";
    String KEY_AUTH_ACTIVITY = "AuthActivity";
    String KEY_RECHARGE_DIALOG = "RechargeDialogActivity";
    String KEY_FOLLOW_DIALOG = "FollowDialogActivity";
    String KEY_LOGOUT = "LogoutActivity";
    String KEY_YPP_ROUTER_ACTIVITY = "YppRouterActivity";

    /**
     * The deprecated keys are still declared, so existing references compile, and the compiler
     * warns wherever they are used.
     */
    @Deprecated
    String KEY_DISPATCHING = "DispatchingActivity";

    @Deprecated
    String KEY_DISPATCH_ORDER = "DispatchOrderActivity";

    @Deprecated
    String KEY_REPORT = "ReportActivity";

    /**
     * With SOURCE retention the compiler drops this annotation and its sibling, so they have no
     * effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActivityKey {
    }

    int WINDOW_SHOW = 0; // 窗口显示状态
    int WINDOW_HIDE = 1; // 窗口隐藏状态
    int WINDOW_CLOSE = 2; // 窗口关闭状态

    @Retention(RetentionPolicy.SOURCE)
    @interface FloatWindowStatus {
    }

    int BOX_GIFT_TAB_ID = 8; // 盲盒礼物对应tab位置
    int COMMON_GIF_PLAY_COUNT = 3; // 普通的礼物展示次数
    int DYNAMIC_EMOJI_PLAY_COUNT = 4; // 动画互动展示次数

    int BOSS_COUNT_DOWN_TIME = 900;

    int FREE_GIFT_DURATION = 300;
}
