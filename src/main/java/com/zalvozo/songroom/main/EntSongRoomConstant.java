/*
 * Shared song-room constants: three floating-window status codes (0 show, 1 hide, 2 close), the
 * screen keys used for sharing a room or sharing to a friend, the category-id key and a
 * gift-dialog scene value.
 */
package com.zalvozo.songroom.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("ALL")
public interface EntSongRoomConstant {
    /*房间悬浮窗状态*/
    int WINDOW_SHOW = 0;
    int WINDOW_HIDE = 1;
    int WINDOW_CLOSE = 2;


    /**
     * 分享
     */
    /**
     * 分享房间
     */
    String KEY_SHARE = "ShareActivity";
    /**
     * 分享给好友
     */
    String KEY_SHARE_FRIEND = "SelectLatestContactActivity";

    //分类id
    String CAT_ID = "catId";


    //礼物弹窗场景
    String DIALOG_SCENE = "st_home";

    /**
     * 悬浮窗状态，有三种
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FloatWindowStatus {
    }
}
