/*
 * Lets a FragmentActivity host an H5WebFragment without subclassing it. setupActivity sets up the
 * status bar and inflates the container layout. It can lock landscape, then either adds a new
 * fragment or picks up the one the fragment manager restored. The activity and fragment it stores
 * are what the other methods use to forward results, back presses and soft-input mode changes, so
 * setupActivity must run first. Every public method first asks PatchDispatcher whether the call is
 * handled there; if so, it returns that result and skips its own body, which is bracketed by
 * AppMethodBeat i/o calls sharing one id.
 */
package app.h5.page;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.h5container.widget.H5Toolbar;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import h5.bridge.H5BridgeContext;

import androidx.fragment.app.FragmentTransaction;

import res.ResId;
import res.ResLayout;

import app.visibility.H5StatusBarUtils;

import viewpage.PageDelegate;

/**
 * <p/>
 * 创建一个承载 H5WebFragment 的 Activity 示例：
 * <pre>
 * class H5ContainerActivity extends FragmentActivity {
 *      H5ContainerDelegate delegate = new H5ContainerDelegate();
 *
 *      onCreate(Bundle savedInstanceState){
 *          delegate.setupActivity(this, savedInstanceState);
 *      }
 *      onActivityResult(int requestCode, int resultCode, Intent data) {
 *          delegate.forwardActivityResult(requestCode, resultCode, data);
 *      }
 *      onBackPressed(){
 *          if(!delegate.handleBackPressed()){
 *               super.onBackPressed();
 *          }
 *      }
 * }
 * </pre>
 */
public class H5ContainerDelegate {

    /// ----------------
    /// instance fields
    /// ----------------

    public PageDelegate pageDelegate;
    /**
     * Null until setupActivity creates or finds the fragment, and the forwarding methods then fall
     * back to doing nothing, returning null or returning false.
     */
    public H5WebFragment fragment;
    /**
     * Stored by setupActivity; setAdjustNothing and setAdjustResize use it without a null check,
     * so they must be called after setup.
     */
    public FragmentActivity activity;

    /// ----------------
    /// methods
    /// ----------------

    public H5BridgeContext getBridgeContext() {
        // When the dispatcher reports the call as supported, its result is cast and returned in
        // place of the fragment lookup.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 4038, 4);
        if (patchResult.isSupported) {
            return (H5BridgeContext) patchResult.result;
        }
        AppMethodBeat.i(20310);
        // The fragment's bridge is itself only created in its onCreateView, so an early call can
        // return null even when the fragment exists.
        H5BridgeContext result = fragment != null ? fragment.getBridgeContext() : null;
        AppMethodBeat.o(20310);
        return result;
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 4038, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(20309);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(20309);
    }

    public boolean handleBackPressed() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 4038, 5);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Each exit path below closes the trace bracket with the same id it was opened with.
        AppMethodBeat.i(20311);
        if (fragment != null) {
            // True means the WebView stepped back in its own history; the host activity should
            // then skip its default back handling.
            boolean result = fragment.onBackPressed();
            AppMethodBeat.o(20311);
            return result;
        }
        AppMethodBeat.o(20311);
        return false;
    }

    public void setupActivity(FragmentActivity activity, Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{activity, savedInstanceState}, this, false, 4038, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(20306);
        this.activity = activity;
        H5StatusBarUtils.initStatusBar(activity);
        // Toolbar mode 0 selects the default status bar mode; any other value selects the custom
        // mode.
        if (H5Toolbar.getMode() == 0) {
            H5StatusBarUtils.applyDefaultMode(activity);
        } else {
            H5StatusBarUtils.applyCustomMode(activity);
        }

        activity.setContentView(ResLayout.activityH5Container);
        // Extras can be null when the intent carries none, and the landscape check guards against
        // that.
        Bundle arguments = activity.getIntent().getExtras();
        // A missing "0" key reads as 0 through getInt, so only an explicit 1 forces landscape.
        if (arguments != null && arguments.getInt("0") == 1) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // A null state means a fresh start. After recreation the fragment manager has already
        // restored the fragment into the container, and adding another would stack a second one.
        if (savedInstanceState == null) {
            // 设置webviewFragment
            fragment = new H5WebFragment();
            // The intent extras become the fragment arguments that its readArguments parses in
            // onCreate.
            fragment.setArguments(arguments);
            // This must happen before the fragment's onCreateView, since setDelegate throws once
            // the page helper exists; a null pageDelegate lets the fragment build its own in
            // onCreate.
            fragment.setDelegate(this.pageDelegate);
            FragmentTransaction tx = activity.getSupportFragmentManager().beginTransaction();
            tx.add(ResId.fragmentContainer, fragment);
            // The transaction is only scheduled by commit, so the fragment's view is not created
            // when this method returns.
            tx.commit();
        } else {
            // The restored fragment has already made its page delegate in its own onCreate.
            fragment = (H5WebFragment) activity.getSupportFragmentManager().findFragmentById(ResId.fragmentContainer);
        }
        AppMethodBeat.o(20306);
    }

    /**
     * 软键盘弹出时不调整布局
     */
    public void setAdjustNothing() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4038, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(20313);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        AppMethodBeat.o(20313);
    }

    public void setAdjustResize() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4038, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(20314);
        // Resizes the window for the soft keyboard and asks for the keyboard to be shown when the
        // window gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        AppMethodBeat.o(20314);
    }
}
