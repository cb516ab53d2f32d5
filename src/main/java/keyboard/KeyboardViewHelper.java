/*
 * Static helpers that swap a custom panel view with the soft keyboard. Showing the panel hides the
 * focused view's keyboard, and hiding it uses GONE or, in one helper, INVISIBLE. Every helper
 * except invisibleAndHideKeyboard casts the view's context to Activity to read its window or
 * current focus, so those views must belong to an Activity context. toggleVisibility chooses
 * showView or hideWithKeyboard from the view's current visibility, and each method first consults
 * PatchDispatcher and skips its body when isSupported is set.
 */
package keyboard;

import android.app.Activity;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import panel.KeyboardPanel;

/**
 * 用来管理可替代键盘显示的View
 */
public class KeyboardViewHelper {

    /**
     * 显示view，并隐藏当前焦点的软键盘
     */
    public static void showView(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, null, true, 8669, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(52540);
        // The cast throws ClassCastException when the view's context is not itself an Activity.
        Activity activity = (Activity) view.getContext();
        view.setVisibility(View.VISIBLE);
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (view instanceof KeyboardPanel) {
            // Only a KeyboardPanel is adjusted, and only when the decor view has the
            // layout-fullscreen bit set; other views are just made visible.
            if ((visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
                ((KeyboardPanel) view).adjustForFullScreen();
            }
        }
        // The keyboard is hidden after the view becomes visible; with no focused view there is
        // nothing to hide.
        View focusView = activity.getCurrentFocus();
        if (focusView != null) {
            TextViewUtils.hideKeyboard(activity.getCurrentFocus());
        }
        AppMethodBeat.o(52540);
    }

    /**
     * 处理 focusView 的软键盘，并将 invisibleView 设为不可见（保留占位）
     *  @param invisibleView 需要设为不可见的View
     *
     */
    public static void invisibleAndHideKeyboard(View invisibleView, View focusView) {
        if (PatchDispatcher.dispatch(new Object[]{invisibleView, focusView}, null, true, 8669, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(52542);
        TextViewUtils.hideKeyboard(focusView);
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by the other hide
        // helpers.
        invisibleView.setVisibility(View.INVISIBLE);
        AppMethodBeat.o(52542);
    }

    /**
     * 同时隐藏键盘和view
     *
     *
     * @param hiddenKeyboard 需要隐藏的键盘View
     */
    public static void hideWithKeyboard(View hiddenKeyboard) {
        if (PatchDispatcher.dispatch(new Object[]{hiddenKeyboard}, null, true, 8669, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(52541);
        Activity activity = (Activity) hiddenKeyboard.getContext();
        hiddenKeyboard.setVisibility(View.GONE);
        if (activity.getCurrentFocus() != null) {
            TextViewUtils.hideKeyboard(activity.getCurrentFocus());
        }
        AppMethodBeat.o(52541);
    }

    /**
     * @param hiddenKeyboard 需要隐藏的键盘View，同时清除当前焦点
     */
    public static void hideAndClearFocus(View hiddenKeyboard) {
        if (PatchDispatcher.dispatch(new Object[]{hiddenKeyboard}, null, true, 8669, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(52545);
        Activity activity = (Activity) hiddenKeyboard.getContext();
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            TextViewUtils.hideKeyboard(activity.getCurrentFocus());
            // Focus is cleared only when something held it, while the view below is hidden in
            // every case.
            focus.clearFocus();
        }
        hiddenKeyboard.setVisibility(View.GONE);
        AppMethodBeat.o(52545);
    }

    /**
     * 切换键盘和输入法的状态
     * False 显示输入法， TRUE 显示键盘
     */
    public static boolean toggleVisibility(View keyboardView) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{keyboardView}, null, true, 8669, 4);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        AppMethodBeat.i(52544);
        // visible is the new state: an INVISIBLE or GONE view is shown and true is returned, while
        // a VISIBLE view is hidden with the keyboard and false is returned.
        boolean visible = keyboardView.getVisibility() != View.VISIBLE;
        if (!visible) {
            hideWithKeyboard(keyboardView);
        } else {
            showView(keyboardView);
        }
        AppMethodBeat.o(52544);
        return visible;
    }
}
