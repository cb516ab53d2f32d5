/*
 * Lets web pages change the host activity's orientation and full-screen mode. onPrepare registers
 * two action names, and handleEvent treats both the same way without checking which action
 * arrived. It reads the orientation and fullScreen parameters, sets the requested orientation,
 * then calls setFullScreen. Turning full screen on hides the bars, adds the window's full-screen
 * flag and installs a system-UI listener that reapplies immersive flags on each visibility change;
 * turning it off undoes all three. Each method first offers its call to PatchDispatcher and
 * returns early when the result reports isSupported.
 */
package h5.display;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.avenger.base.PatchDispatcher;

import h5.bridge.H5BridgeContext;
import h5.plugin.AbstractH5Plugin;
import h5util.H5Utils;
import webpage.H5PrepareEvent;

public class FullScreenHandler extends AbstractH5Plugin {

    @Override
    public void onPrepare(H5PrepareEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 4086, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(24920);
        event.addAction("setWebviewDisplayType");
        event.addAction("ui_setDisplayType");
        AppMethodBeat.o(24920);
    }

    @Override
    public void handleEvent(H5BridgeContext context, H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{context, event}, this, false, 4086, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(24921);
        JSONObject params = event.getParams();
        // Nothing happens without params or a live, non-finishing activity, since every later step
        // goes through h5Context.getActivity().
        if (params == null || h5Context == null || h5Context.getActivity() == null || h5Context.getActivity().isFinishing()) {
            AppMethodBeat.o(24921);
            return;
        }
        String orientation = params.getString("orientation");
        String fullScreen = params.getString("fullScreen");
        // Any other orientation value, including a missing one, leaves the current orientation
        // untouched.
        if (TextUtils.equals(orientation, "portrait")) {
            h5Context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (TextUtils.equals(orientation, "landscape")) {
            h5Context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Only the string "1" turns full screen on; any other value, even a missing key, turns it
        // off, so every call sets the mode one way or the other.
        setFullScreen(TextUtils.equals(fullScreen, "1"));
        AppMethodBeat.o(24921);
    }

    public void setFullScreen(boolean onOff) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(onOff)}, this, false, 4086, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(24922);
        if (onOff) {
            H5Utils.setBarsVisible(h5Context, false);
            h5Context.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // From now on each system-UI visibility change calls applySystemUiVisibility, which
            // puts the immersive flags back if the bars come up.
            h5Context.getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> applySystemUiVisibility(visibility));
        } else {
            H5Utils.setBarsVisible(h5Context, true);
            h5Context.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Removing the listener stops the immersive flags from being reapplied once full
            // screen is off.
            h5Context.getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
        AppMethodBeat.o(24922);
    }

    private void applySystemUiVisibility(int visibility) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(visibility)}, this, false, 4086, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(24923);
        if (h5Context.getActivity().getWindow() != null) {
            // The flags set here are the same whatever visibility value arrives. Sticky immersive
            // with hidden navigation lets the layout extend under both bars, which reappear only
            // briefly on a swipe.
            h5Context.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        AppMethodBeat.o(24923);
    }


}
