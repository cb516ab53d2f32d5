/*
 * Static helpers that show one-button prompt dialogs through NewDialogUtil: a floating-window
 * notice, a caller-supplied message, and a notice about host seat operations.
 */
package com.zalvozo.songroom.main.helper;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.util.NewDialogUtil;

public class EntSongRoomDialogHelper {

    private static Boolean isShowing = false;

    /**
     * 显示小窗播放提示弹窗
     */
    public static void showFloatWindowDialog(Context context) {
        AppMethodBeat.i(19923);
        NewDialogUtil.showDialog(context, "如果不喜欢小窗播放，可以去【系统设置】中关闭哦~",
                "确定", (dialog, action) -> {
                    AppMethodBeat.i(19925);
                    dialog.dismiss();
                    AppMethodBeat.o(19925);
                });
        AppMethodBeat.o(19923);
    }

    /**
     * 显示单按钮的提示弹窗
     */
    public static void showSingleButtonDialog(Context context, String msg) {
        AppMethodBeat.i(19920);
        // Only this helper guards against a null context; the other two pass the context straight
        // to NewDialogUtil.
        if (context == null) {
            AppMethodBeat.o(19920);
            return;
        }
        NewDialogUtil.showDialog(context, msg, "确定", null);
        AppMethodBeat.o(19920);
    }

    /**
     * Shows a fixed notice that host seat operations must be done on the PC client; its button
     * only dismisses the dialog.
     */
    public static void showUpHostSeatDialog(Context context) {
        AppMethodBeat.i(19921);
        NewDialogUtil.showDialog(context, "请使用PC端星河登录，进行主播/主持操作", "我知道了", (dialog, action) -> {
            AppMethodBeat.i(19926);
            dialog.dismiss();
            AppMethodBeat.o(19926);
        });
        AppMethodBeat.o(19921);
    }
}
