package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.velvatra.android.keyboard.view.PanelFrameLayout;

import panel.KeyboardHeightTarget;

/**
 * Watches the activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of the screen the keyboard counts as shown, and its height goes to the
 * panel (as its recommended height) and to the target; each change of state is told to the target.
 */
public final class KeyboardPanelBinder {

    private KeyboardPanelBinder() {
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, PanelFrameLayout panel, KeyboardHeightTarget target) {
        if (activity == null) {
            return null;
        }
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean nowShowing = screenHeight > 0 && keyboardHeight > screenHeight / 4;
                if (nowShowing) {
                    if (panel != null) {
                        panel.setRecommendHeight(keyboardHeight);
                    }
                    if (target != null) {
                        target.setKeyboardHeight(keyboardHeight);
                    }
                }
                if (nowShowing != showing) {
                    showing = nowShowing;
                    if (target != null) {
                        target.onKeyboardShowing(nowShowing);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }
}
