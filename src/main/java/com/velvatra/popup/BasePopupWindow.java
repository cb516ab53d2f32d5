package com.velvatra.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * A popup whose content a subclass builds in y() (inflating with c(layoutId)); the content is built
 * when the popup is constructed, so a subclass's constructor can read it. m0 sets whether a touch
 * outside dismisses it, W whether back does, r0 the gravity used by t0() (shown over the host
 * activity's window), h() dismisses it.
 */
public class BasePopupWindow {
    private final Context context;
    private final PopupWindow window;
    private View contentView;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        window = new PopupWindow(width, height);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        content();
    }

    public BasePopupWindow(Fragment fragment, int width, int height) {
        this(fragment.requireContext(), width, height);
    }

    public BasePopupWindow(Dialog dialog, int width, int height) {
        this(dialog.getContext(), width, height);
    }

    /** Builds the content view. */
    public View y() {
        return null;
    }

    /** Called once the content view is built. */
    public void Q(View contentView) {
    }

    public void onDestroy() {
    }

    public View c(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public Context m() {
        return context;
    }

    public BasePopupWindow m0(boolean outSideDismiss) {
        window.setOutsideTouchable(outSideDismiss);
        return this;
    }

    public BasePopupWindow W(boolean backPressEnable) {
        window.setFocusable(backPressEnable);
        return this;
    }

    public BasePopupWindow r0(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return content().findViewById(id);
    }

    public void setPopupBackground(int colorRes) {
        window.setBackgroundDrawable(context.getResources().getDrawable(colorRes, context.getTheme()));
    }

    public void t0() {
        window.setContentView(content());
        window.showAtLocation(activity().getWindow().getDecorView(), gravity, 0, 0);
    }

    public void showPopupWindow(View anchor) {
        window.setContentView(content());
        window.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void h() {
        dismiss();
    }

    public void dismiss() {
        window.dismiss();
        onDestroy();
    }

    private View content() {
        if (contentView == null) {
            contentView = y();
            Q(contentView);
        }
        return contentView;
    }

    private Activity activity() {
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        return (Activity) base;
    }
}
