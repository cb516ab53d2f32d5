/*
 * Static navigation helpers for the song room. Named activities are started through
 * EntRoomModule.startRouterActivity with Bundle extras. Report pages are opened by ARouter on the
 * configured H5 report URL. An H5 popup DialogFragment is shown at a given pixel height. Most
 * entry points do nothing when their key argument is empty. Every report helper goes through
 * jumpH5Report, which appends source, bizId and targetId query parameters.
 */
package com.zalvozo.songroom.router;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.entity.CRoomCreateModel;
import com.zalvozo.songroom.main.EntRoomModule;
import com.zalvozo.songroom.main.EntSongRoomMonitor;

import androidx.fragment.app.DialogFragment;

import app.text2.DensityUtils;

public class RouterManager {

    /**
     * With base "R", type "gameVoiceRoom", bodyid "42" and username "7", the result is
     * "R?source=gameVoiceRoom&bizId=42&targetId=7". Values are concatenated as given, so a null
     * becomes the text "null".
     */
    private static void jumpH5Report(String type, String bodyid, String username) {
        AppMethodBeat.i(23274);
        String url = EntRoomModule.getH5ReportUrl();

        // Without a configured report URL, reporting silently does nothing.
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(23274);
            return;
        }

        url += "?source=" + type + "&bizId=" + bodyid + "&targetId=" + username;
        ARouter.getInstance().build(url).navigation();
        AppMethodBeat.o(23274);
    }


    public static void startAuthActivity() {
        AppMethodBeat.i(23284);
        EntRoomModule.startRouterActivity("AuthActivity", null);
        AppMethodBeat.o(23284);
    }

    public static void startAuthApplyActivity() {
        AppMethodBeat.i(23285);
        EntRoomModule.startRouterActivity("AuthApplyActivity", null);
        AppMethodBeat.o(23285);
    }

    public static void startHalfWebView(@NonNull FragmentManager fragmentManager, String url) {
        AppMethodBeat.i(23262);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(23262);
            return;
        }
        // The height is 1.08 times the screen width. For a width of 1080 that gives 1166.4, and
        // the cast truncates it to 1166 px.
        float windowHeight = 1.08f;
        int windowHeightInPx = (int) (DensityUtils.getScreenWidth() * windowHeight);
        startWebViewWithHeight(fragmentManager, url, windowHeightInPx);
        AppMethodBeat.o(23262);
    }

    public static void startOrderActivity(String id) {
        AppMethodBeat.i(23276);
        if (TextUtils.isEmpty(id)) {
            AppMethodBeat.o(23276);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("uid", id);
        EntRoomModule.startRouterActivity("OrderActivity", bundle);
        AppMethodBeat.o(23276);
    }

    public static void startReportMessageActivity(String msgId, String userId, String roomId) {
        AppMethodBeat.i(23273);
        if (TextUtils.isEmpty(userId)) {
            AppMethodBeat.o(23273);
            return;
        }

        // msgId becomes source, roomId becomes bizId, and userId becomes targetId.
        jumpH5Report(msgId, roomId, userId);
        AppMethodBeat.o(23273);
    }

    public static void startReportRoomActivity(String roomId) {
        AppMethodBeat.i(23270);
        if (TextUtils.isEmpty(roomId)) {
            AppMethodBeat.o(23270);
            return;
        }
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        // targetId is the uid of the user model stored in the monitor's CRoomCreateModel, and the
        // room id is sent as bizId.
        jumpH5Report("gameVoiceRoom", roomId, monitor.getContainer().getData(CRoomCreateModel.class).getUserModel().getUid());
        AppMethodBeat.o(23270);
    }



    public static void startReportUserActivity(String userId, String roomId) {
        AppMethodBeat.i(23272);
        if (TextUtils.isEmpty(userId)) {
            AppMethodBeat.o(23272);
            return;
        }
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        // Reporting the user whose uid matches the room model's user uses the room source. Any
        // other user uses the person source.
        if (userId.equals(monitor.getContainer().getData(CRoomCreateModel.class).getUserModel().getUid())) {
            jumpH5Report("gameVoiceRoom", roomId, userId);
        } else {
            jumpH5Report("gameVoiceRoomPerson", roomId, userId);
        }
        AppMethodBeat.o(23272);
    }

    public static void startShareDialogActivity(String shareApp, String thirdAPP, String friend,
            String description, String title) {
        AppMethodBeat.i(23279);
        Bundle bundle = new Bundle();
        // Each argument maps to its own key: friend goes to "shareHit" and description to
        // "shareFriend".
        bundle.putString("shareToApp", shareApp);
        bundle.putString("shareToThirdApp", thirdAPP);
        bundle.putString("shareHit", friend);
        bundle.putString("shareFriend", description);
        bundle.putString("dialogTitle", title);
        EntRoomModule.startRouterActivity("ShareActivity", bundle);
        AppMethodBeat.o(23279);
    }

    public static void startShareFriendActivity(String shareApp) {
        AppMethodBeat.i(23286);
        Bundle bundle = new Bundle();
        bundle.putString("shareToApp", shareApp);
        EntRoomModule.startRouterActivity("SelectLatestContactActivity", bundle);
        AppMethodBeat.o(23286);
    }

    public static void startShareRenderCallback(String localPath) {
        AppMethodBeat.i(23282);
        Bundle bundle = new Bundle();
        // Opens the same ShareActivity as the share dialog, but with only the picture path.
        bundle.putString("sharePicPath", localPath);
        EntRoomModule.startRouterActivity("ShareActivity", bundle);
        AppMethodBeat.o(23282);
    }

    public static void startWebView(String url) {
        AppMethodBeat.i(23259);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(23259);
            return;
        }

        Bundle bundle = new Bundle();
        // The target page reads the URL from the "link_url" extra.
        bundle.putString("link_url", url);
        EntRoomModule.startRouterActivity("YppRouterActivity", bundle);
        AppMethodBeat.o(23259);
    }

    public static void startWebViewWithHeight(@NonNull FragmentManager fragmentManager, String url, int windowHeight, String title) {
        AppMethodBeat.i(23266);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(23266);
            return;
        }

        // navigation's result is cast to DialogFragment. The title travels in the "params" extra.
        DialogFragment pageHost = (DialogFragment) ARouter.getInstance()
                .build("/h5/popup/dialog")
                .withInt("windowHeight", windowHeight)
                .withString("url", url)
                .withString("params", title)
                .navigation();
        // showNow commits synchronously. Any exception thrown here, including one from a null
        // pageHost, is printed and swallowed so the caller carries on.
        try {
            pageHost.showNow(fragmentManager, pageHost.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(23266);
    }

    /**
     * @param fragmentManager
     * @param url
     * @param windowHeight    单位像素
     */
    public static void startWebViewWithHeight(@NonNull FragmentManager fragmentManager, String url, int windowHeight) {
        AppMethodBeat.i(23269);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(23269);
            return;
        }

        // Same path and extras as the four-argument overload, minus the "params" extra.
        DialogFragment pageHost = (DialogFragment) ARouter.getInstance()
                .build("/h5/popup/dialog")
                .withInt("windowHeight", windowHeight)
                .withString("url", url)
                .navigation();
        try {
            pageHost.showNow(fragmentManager, pageHost.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(23269);
    }
}
