/*
 * Exposes three page bridge actions that change how the hosting activity displays: orientation
 * plus full-screen mode from a JSON config, full screen alone, and keep-screen-on. onPrepare
 * registers the action names, and handleEvent routes each incoming event by its action. The
 * helpers then act on the activity and title bar reached through the shared h5Context. Full-screen
 * entry and exit are posted to the UI thread through runOnUiThread. Orientation and the keep-on
 * flag are applied on whichever thread delivers the event. Every method first asks PatchDispatcher
 * whether it handles the call and returns at once if so, and the AppMethodBeat i and o calls with
 * matching ids stay paired on every path.
 */
package com.bx.h5.plugin;

import app.meta.JsonUtils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.bx.h5.model.GameScreenBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.avenger.base.PatchDispatcher;

import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import webpage.H5PrepareEvent;

public class DisplayPlugin extends AbstractH5Plugin {

    // 应用横竖屏设置
    public static final String ACTION_DISPLAY_MODE = "requestAppToFullScreenAndLandscapeScreen";
    public static final String ACTION_FULL_SCRENN = "full_screen";
    //  保持屏幕常亮
    public static final String ACTION_KEEP_LIGHT = "configScreenLongLight";

    @Override
    public void onPrepare(H5PrepareEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 2004, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145877);
        // 横竖屏设置
        event.addAction(ACTION_DISPLAY_MODE);
        // 设置全屏
        event.addAction(ACTION_FULL_SCRENN);
        // 保持屏幕常亮
        event.addAction(ACTION_KEEP_LIGHT);
        AppMethodBeat.o(145877);
    }

    @Override
    public void handleEvent(H5BridgeContext callback, H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{callback, event}, this, false, 2004, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(145881);
        // 页面横竖屏切换
        if (ACTION_DISPLAY_MODE.equals(event.action)) {
            requestDisplayMode(event.params);
        } else if (ACTION_FULL_SCRENN.equals(event.action)) {
            setFullScreen();
        } else if (ACTION_KEEP_LIGHT.equals(event.action)) {
            // This always enables keeping the screen on, and this plugin has no action that turns
            // it off again.
            keepScreenLongLight(callback.getContext(), true);
        }
        AppMethodBeat.o(145881);
    }

    private void requestDisplayMode(JSONObject params) {
        if (PatchDispatcher.dispatch(new Object[]{params}, this, false, 2004, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(145883);
        // A missing params object is ignored, so orientation and full-screen state stay unchanged.
        if (params == null) {
            AppMethodBeat.o(145883);
            return;
        }
        // If parsing yields null, no change is made. Otherwise both flags are applied together:
        // for example, a config whose isFullScreen() is true and isLandScapeScreen() is false ends
        // in portrait with the title bar hidden.
        GameScreenBean config = JsonUtils.parse(params, GameScreenBean.class);
        if (config != null) {
            resetScreenConfig(config.isFullScreen(), config.isLandScapeScreen());
        }
        AppMethodBeat.o(145883);
    }

    private void resetScreenConfig(boolean isFullScreen, boolean isLandscape) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isFullScreen), new Boolean(isLandscape)}, this, false, 2004, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(145885);
        // Orientation is set first and synchronously. The full-screen change that follows is only
        // queued on the UI thread, so it may take effect after this method returns.
        if (isLandscape) {
            // set Landscape or Portrait
            h5Context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            h5Context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (isFullScreen) {
            setFullScreen();
        } else {
            quitFullScreen();
        }
        AppMethodBeat.o(145885);
    }

    /**
     * The view work is deferred to enterFullScreen on the UI thread because it touches the title
     * bar and window views.
     */
    public void setFullScreen() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2004, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(145886);
        h5Context.runOnUiThread(this::enterFullScreen);
        AppMethodBeat.o(145886);
    }

    public void quitFullScreen() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2004, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(145888);
        h5Context.runOnUiThread(this::exitFullScreen);
        AppMethodBeat.o(145888);
    }


    /**
     * This clears FLAG_LAYOUT_NO_LIMITS and replaces all system UI visibility bits with only
     * LAYOUT_STABLE and LAYOUT_FULLSCREEN. That drops the hide-navigation, fullscreen and
     * immersive bits set by hideNavigationBar, while content can still lay out under the status
     * bar.
     */
    private void clearWindowFlag() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2004, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(145890);
        Window window = h5Context.getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AppMethodBeat.o(145890);
    }

    /**
     * This overwrites the decor view's system UI visibility rather than adding to it. The
     * IMMERSIVE bit keeps the bars hidden until the user swipes from an edge.
     */
    public void hideNavigationBar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2004, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(145892);
        h5Context.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        AppMethodBeat.o(145892);
    }

    public void keepScreenLongLight(Activity activity, boolean enable) {
        if (PatchDispatcher.dispatch(new Object[]{activity, new Boolean(enable)}, this, false, 2004, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(145894);
        // A null or finishing activity is skipped silently. Each branch makes its own
        // AppMethodBeat.o call because there is no shared exit.
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(145894);
        } else if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AppMethodBeat.o(145894);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AppMethodBeat.o(145894);
        }
    }

    private void exitFullScreen() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2004, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(145897);
        // The title bar is restored first. FLAG_FULLSCREEN is then cleared by editing a copy of
        // the current LayoutParams and writing it back, since setAttributes is what applies the
        // change.
        h5Context.getTitleBar().setVisibility(View.VISIBLE);
        WindowManager.LayoutParams attrs = h5Context.getActivity().getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        h5Context.getActivity().getWindow().setAttributes(attrs);
        clearWindowFlag();
        AppMethodBeat.o(145897);
    }

    private void enterFullScreen() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2004, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(145899);
        // This hides the title bar, then sets FLAG_FULLSCREEN with the mask form of setFlags so
        // other window flags are kept, then hides the navigation bar. It must run on the UI
        // thread, which setFullScreen ensures.
        h5Context.getTitleBar().setVisibility(View.GONE);
        h5Context.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideNavigationBar();
        AppMethodBeat.o(145899);
    }
}
