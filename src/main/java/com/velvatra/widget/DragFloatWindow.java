/*
 * Drags the window by rewriting the x and y of its own layout params, and decides per gesture
 * whether a touch is a drag or a click. A down records the pointer's raw position and the window's
 * current x/y. Once the pointer passes touch slop, the frame intercepts the gesture. Later moves
 * become the start position plus the pointer offset, clamped to the zone, and are pushed to the
 * WindowManager while attached. An up with no drag is passed on as a click to the custom view.
 */
package com.velvatra.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import util.WindowUtils;

/**
 * A floating window holding one custom view that the user drags; it stays inside the move zone
 * (margins from the screen edges) and reports the drag to its touch listener.
 */
public class DragFloatWindow<T extends View> extends FrameLayout {

    public interface WindowTouchListener {
        void onDragStart();

        void onMove(float rawX, float rawY);

        void onUp();
    }

    /**
     * moveTo changes this object's x and y in place, and remember reads its start position from
     * them, so the window must be added with this same object.
     */
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final int touchSlop;
    /**
     * Each side is a margin. Left and top are the smallest x and y. Right and bottom are taken off
     * the screen size to get the largest x and y.
     */
    private Rect moveZoneRect = new Rect();
    private WindowTouchListener windowTouchListener;
    private T customView;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    /**
     * Reset on every down and on up or cancel, so a drag never spans two gestures.
     */
    private boolean dragging;

    public DragFloatWindow(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public void setMoveZoneRect(Rect rect) {
        // Null gives an empty Rect, so every margin is zero.
        moveZoneRect = rect == null ? new Rect() : rect;
    }

    public Rect getMoveZoneRect() {
        return moveZoneRect;
    }

    public void setWindowTouchListener(WindowTouchListener listener) {
        windowTouchListener = listener;
    }

    public void setCustomView(T view) {
        removeAllViews();
        customView = view;
        if (view != null) {
            // The view is first taken off any old parent, because addView throws if the child
            // already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public T getCustomView() {
        return customView;
    }

    /** The custom view's measured width, measured now if it has not been laid out. */
    public int getWindowWidth() {
        measureIfNeeded();
        return getMeasuredWidth();
    }

    public int getWindowHeight() {
        measureIfNeeded();
        return getMeasuredHeight();
    }

    private void measureIfNeeded() {
        // Zero in both dimensions counts as never measured. A view that really measures 0x0 is
        // measured again on each call.
        if (getMeasuredWidth() == 0 && getMeasuredHeight() == 0) {
            measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false on down lets child views still get the gesture, so their clicks keep
        // working.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            remember(event);
            return false;
        }
        // A move past slop returns true, which takes the gesture away from the children. The moves
        // that follow go to onTouchEvent, where moved is true again and the drag starts.
        return event.getAction() == MotionEvent.ACTION_MOVE && moved(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                remember(event);
                // True keeps the rest of the gesture here when no child took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && moved(event)) {
                    dragging = true;
                    if (windowTouchListener != null) windowTouchListener.onDragStart();
                }
                if (dragging) {
                    moveTo(event);
                    if (windowTouchListener != null) windowTouchListener.onMove(event.getRawX(), event.getRawY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging && windowTouchListener != null) windowTouchListener.onUp();
                // Only an UP with no drag is a click. CANCEL ends quietly.
                if (!wasDragging && event.getAction() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Forwards the click, so the custom view's own click listener runs even though this frame
        // handled the touch.
        if (customView != null) {
            return customView.performClick();
        }
        return super.performClick();
    }

    private void remember(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = windowParams.x;
        downY = windowParams.y;
        dragging = false;
    }

    private boolean moved(MotionEvent event) {
        // Either axis is enough: with slop 8, moving 10 px on x and 0 on y already counts.
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    private void moveTo(MotionEvent event) {
        // Example: screen 1080, window 200, right margin 20 gives maxX 860.
        int maxX = WindowUtils.getScreenWidth(getContext()) - getWindowWidth() - moveZoneRect.right;
        // The status bar height is taken off as well, so y is measured below it.
        int maxY = WindowUtils.getScreenHeight(getContext()) - WindowUtils.getStatusBarHeight(getContext())
                - getWindowHeight() - moveZoneRect.bottom;
        // Example: downX 100 and a pointer moved 900 px right gives 1000, which is clamped to maxX
        // 860.
        windowParams.x = clamp(downX + (int) (event.getRawX() - downRawX), moveZoneRect.left, maxX);
        windowParams.y = clamp(downY + (int) (event.getRawY() - downRawY), moveZoneRect.top, maxY);
        // Before attach only the params change. The next update or add uses them.
        if (isAttachedToWindow()) {
            WindowUtils.getWindowManager(getContext()).updateViewLayout(this, windowParams);
        }
    }

    private static int clamp(int value, int min, int max) {
        // If the window is bigger than the room left (max < min, e.g. min 20, max -50), the result
        // is pinned at min.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
