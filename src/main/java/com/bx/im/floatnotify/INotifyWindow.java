/*
 * Shows a subclass-built view in a panel window at the top of an activity and drives it through
 * four states: attached (slide in), visible, dismissing (slide out) and detached (removed).
 * setState runs each state's side effect and then tells the listener. The main-thread handler
 * delivers the timed steps: visible 300 ms after the show animation starts, dismissing 5000 ms
 * after that, and detached 300 ms after the hide animation starts. A tap or a quick upward drag
 * while visible jumps to dismissing, and dismiss() goes straight to detached. show needs an
 * activity whose decor view already has a window token.
 */
package com.bx.im.floatnotify;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.bx.soraka.trace.core.AppMethodBeat;

import logging.Logger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.text2.DensityUtils;

/**
 * 顶部提示，拖动dismiss的window,
 */
public abstract class INotifyWindow<T> {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams; //windowView layoutParams
    public View windowView;
    public StateListener listener;
    public Context context;
    public int ownerId;
    /**
     * Overwritten with 8 dp in pixels by init. It is compared with the upward distance of a single
     * scroll step, not the total drag.
     */
    public int dismissThreshold = 24; // will be determined dynamically
    public GestureDetector gestureDetector;
    public T data;
    /**
     * Only ever holds one of the WindowState values, and is set through setState or the handler.
     */
    public int state = WindowState.STATE_DETACHED;
    public Animator showAnimator;
    public Animator hideAnimator;

    /**
     * Cached slide distance in pixels. Zero means not yet computed.
     */
    public int statusBarOffset;
    /**
     * Hash of the activity the view was last added to. Zero means detached, which reset restores.
     */
    public int activityHash;

    /**
     * Bound to the main looper, so the delayed transitions, and the animations and window calls
     * they trigger, run on the UI thread. Every message maps to the state of the same value.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            AppMethodBeat.i(113937);
            switch (msg.what) {
                case MSG_DETACHED:
                    setState(WindowState.STATE_DETACHED);
                    break;
                case MSG_ATTACHED:
                    setState(WindowState.STATE_ATTACHED);
                    break;
                case MSG_VISIBLE:
                    setState(WindowState.STATE_VISIBLE);
                    break;
                case MSG_DISMISSING:
                    setState(WindowState.STATE_DISMISSING);
                    break;
            }
            AppMethodBeat.o(113937);
        }

    };


    /**
     * init runs inside the constructor, so subclass overrides of getWindowManager or
     * getLayoutParams run before the subclass's own fields are initialised.
     */
    public INotifyWindow(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        windowManager = getWindowManager();
        layoutParams = getLayoutParams();
        dismissThreshold = DensityUtils.dp2px(8.0F);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupGestures(View view) {
        // 拖动手势，只针对上滑
        GestureListener listener = new GestureListener();
        gestureDetector = new GestureDetector(context, listener);
        // The touch listener consumes every event so the detector sees the whole gesture,
        // including the down event it needs to report scrolls and taps.
        view.setOnTouchListener((v, event) -> onTouch(v, event));
    }

    private boolean onTouch(View view, MotionEvent event) {
        // gestures handling
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public int getBaseHeight() {
        return DensityUtils.dp2px(100.0F);
    }

    /**
     * Flings are passed through unchanged. Only taps and scroll steps act on the window.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            AppMethodBeat.i(113945);
            dismissOnTap();
            AppMethodBeat.o(113945);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            AppMethodBeat.i(113943);
            dismissOnTap();
            AppMethodBeat.o(113943);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            AppMethodBeat.i(113947);
            onDragScroll(distanceY);
            boolean scroll = super.onScroll(e1, e2, distanceX, distanceY);
            AppMethodBeat.o(113947);
            return scroll;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            AppMethodBeat.i(113949);
            boolean fling = super.onFling(e1, e2, velocityX, velocityY);
            AppMethodBeat.o(113949);
            return fling;
        }
    }

    /**
     * Both confirmed single taps and double taps land here. The switch to DISMISSING starts the
     * hide animation before onTapped receives the data.
     */
    public void dismissOnTap() {
        // Taps are ignored while the show or hide animation is still running.
        if (state == WindowState.STATE_ATTACHED || state == WindowState.STATE_DISMISSING) {
            return;
        }
        setState(WindowState.STATE_DISMISSING);
        onTapped(data);
    }

    public void onTapped(T data) {

    }

    /**
     * Only the VISIBLE state gets past the next two checks.
     */
    public void onDragScroll(float distanceY) {
        if (state == WindowState.STATE_ATTACHED || state == WindowState.STATE_DISMISSING) {
            return;
        }
        if (state == WindowState.STATE_DETACHED) {
            return;
        }
        // A positive distanceY means the finger moved up. For example, if 8 dp converts to 24 px,
        // one scroll step of 24 px or more upward dismisses, while a downward drag never does.
        if (distanceY >= dismissThreshold) {
            setState(WindowState.STATE_DISMISSING);
            onDragDismissed(data);
        }
    }

    public void onDragDismissed(T data) {

    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the activity has no window token yet, because the panel-type window cannot
     * be added without one.
     */
    public void show(final Activity activity, final T data) {
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView().getWindowToken() == null) {
            return;
        }
        this.data = data;
        WindowManager manager = getWindowManager();
        int diff = activity.hashCode();
        // Showing on a different activity first removes the view from the previous one. A failure
        // there is only printed, so the add below still runs.
        if (this.activityHash != 0 && this.activityHash != diff) {
            //离开上一个界面，立即移除后台的view。
            if (getWindowView() != null) {
                try {
                    manager.removeView(getWindowView());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        this.activityHash = diff;
        // The panel is attached to this activity's window through its decor view token. reset
        // clears the token again.
        getLayoutParams().token = activity.getWindow().getDecorView().getWindowToken();
        try {
            manager.addView(getWindowView(), getLayoutParams());
        } catch (Exception e) {
            Logger2.e("Exception", "e:" + e.getMessage());
            e.printStackTrace();
        } finally {
            bindData(data);
            setState(WindowState.STATE_ATTACHED);
        }
        onAttached(data);
    }

    public void onAttached(T data) {
    }

    public abstract void bindData(T data);

    public abstract View createView();

    /**
     * Each state starts the step that leads to the next one. The listener is called after that
     * step is scheduled and sees the new state.
     */
    public void setState(@WindowState int state) {
        this.state = state;
        switch (state) {
            case WindowState.STATE_ATTACHED:
                animateShow();
                break;
            case WindowState.STATE_VISIBLE:
                scheduleAutoHide();
                break;
            case WindowState.STATE_DISMISSING:
                animateHide();
                break;
            case WindowState.STATE_DETACHED:
                removeWindow();
                break;
        }
        if (listener != null) {
            listener.onStateChanged(this.state, this);
        }
    }

    // handler messages, each one switches to the state of the same value
    private static final int MSG_DETACHED = 0;
    private static final int MSG_ATTACHED = 1;
    private static final int MSG_VISIBLE = 2;
    private static final int MSG_DISMISSING = 3;

    /**
     * Drops any pending timed step, so the view is removed at once on the next handler turn with
     * no hide animation.
     */
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(MSG_DETACHED);
    }

    /**
     * Built once, from the view and offset at first use. Later changes to either are not picked
     * up.
     */
    public final Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(getWindowView(), "translationY", -getTopOffset(), 0);
            showAnimator.setInterpolator(new DecelerateInterpolator());
            showAnimator.setDuration(300);
        }
        return showAnimator;
    }

    /**
     * Rebuilt on every call so the slide-out starts from the view's current translationY, for
     * example when the show animation is still midway.
     */
    public final Animator getHideAnimator() {
        hideAnimator = ObjectAnimator.ofFloat(getWindowView(), "translationY", getWindowView().getTranslationY(), -getTopOffset());
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.setDuration(300);
        return hideAnimator;
    }

    /**
     * The token is left unset here and filled in by show.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            // some properties of status bar notification
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                    .FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.alpha = 1;
            layoutParams.y = 0;
        }
        return layoutParams;
    }

    /**
     * Creates the view lazily and wires the gestures once. Every later call returns the same view.
     */
    public View getWindowView() {
        if (windowView == null) {
            windowView = createView();
            setupGestures(windowView);
        }
        return windowView;
    }

    /**
     * Reads the framework's status_bar_height dimension and returns 0 if the resource is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Slide distance equals the base height plus the status bar height. For example, if 100 dp
     * converts to 300 px and the status bar is 72 px, the view is parked 372 px above its resting
     * place.
     */
    public final int getTopOffset() {
        if (statusBarOffset == 0) {
            statusBarOffset = getBaseHeight() + getStatusBarHeight(context);
        }
        return statusBarOffset;
    }

    public int getActivityHash() {
        return activityHash;
    }

    public WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * Does nothing if no view was ever created. reset still runs when removeView throws.
     */
    public final void removeWindow() {
        if (windowView == null) {
            return;
        }
        try {
            getWindowManager().removeView(windowView);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reset();
        }
    }

    /**
     * Cancels timers and animations, parks the view off-screen again and zeroes activityHash, so
     * isDetached reports true and the next show skips removing it from an old activity.
     */
    public final void reset() {
        getLayoutParams().token = null;
        handler.removeCallbacksAndMessages(null);
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        updateOffset();
        this.activityHash = 0;
    }

    public final void updateOffset() {
        getWindowView().setTranslationY(-getTopOffset());
    }

    /**
     * The view is moved off-screen first, so the slide-in always starts from the top offset.
     */
    public final void animateShow() {
        handler.removeCallbacksAndMessages(null);
        updateOffset();
        // play animation and send auto-hide message
        getShowAnimator().start();
        handler.sendEmptyMessageDelayed(MSG_VISIBLE, 300); // 300 is period of default animation
    }

    public final void animateHide() {
        handler.removeCallbacksAndMessages(null);
        // play animation and send detached message
        getHideAnimator().start();
        handler.sendEmptyMessageDelayed(MSG_DETACHED, 300);
    }

    /**
     * Replaces any pending step with a single dismissal 5000 ms later.
     */
    public final void scheduleAutoHide() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_DISMISSING, 5000);
    }

    public boolean isDetached() {
        return activityHash == 0;
    }

    public boolean isShowing() {
        return state == WindowState.STATE_ATTACHED || state == WindowState.STATE_VISIBLE;
    }

    public boolean isDismissing() {
        return state == WindowState.STATE_VISIBLE || state == WindowState.STATE_DISMISSING;
    }

    /**
     * Source-only int constants. The handler's message codes use the same numbers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowState {
        int STATE_DETACHED = 0;
        int STATE_ATTACHED = 1;
        int STATE_VISIBLE = 2;
        int STATE_DISMISSING = 3;
    }

    public interface StateListener {
        void onStateChanged(@WindowState int state, INotifyWindow notifyWindow);
    }
}
