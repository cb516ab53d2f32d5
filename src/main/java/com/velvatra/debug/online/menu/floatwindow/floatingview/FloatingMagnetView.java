/*
 * Draggable view that follows the finger and, on release, slides horizontally to 13 px from the
 * nearer screen side. A DOWN records the view and finger positions, refreshes the screen bounds
 * and stops any running slide. Each MOVE shifts the view by the finger's offset and clamps Y
 * between the status bar and the screen bottom. UP starts the slide and, if the press was short,
 * opens the debug panel through DebugService. The slide is an inner Runnable reposted on a
 * main-looper Handler until it arrives; the bounds and down positions are fields these steps
 * share.
 */
package com.velvatra.debug.online.menu.floatwindow.floatingview;

import app.meta.ScreenUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.debugservice.DebugService;

/**
 * 可移动悬浮View
 */

public class FloatingMagnetView extends FrameLayout {

    public float downViewX; // down时view的X
    public float downViewY; // down时view的Y
    public float downRawX; // down时Raw的X
    public float downRawY; // down时Raw的Y
    /**
     * Largest X that keeps the whole view on screen: screen width minus view width. getWidth() is
     * 0 before layout, so the value set at construction equals the full width; it is refreshed on
     * every DOWN.
     */
    public int maxX;
    public int statusBarHeight; // 状态栏高度
    public int screenHeight;
    public long downTime;
    public MagnetAnimator animator;


    public FloatingMagnetView(Context context) {this(context, null);}

    public FloatingMagnetView(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(5522);
        initialize();
        AppMethodBeat.o(5522);
    }

    public final void initialize() {
        if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3477, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(5525);
        animator = new MagnetAnimator();
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        setClickable(true);
        updateBounds();
        AppMethodBeat.o(5525);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[]{event}, this, false, 3477, 1);
        if (dispatchresult.isSupported) {
            return (Boolean) dispatchresult.result;
        }
        AppMethodBeat.i(5529);
        if (event == null) {
            AppMethodBeat.o(5529);
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Order matters: positions and bounds must be fresh before MOVE uses them, and
                // cancelling the slide stops it from moving the view under the finger.
                recordTouch(event);
                updateBounds();
                animator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                break;
            case MotionEvent.ACTION_UP:
                // The slide starts even on a click, so a tapped view still settles against the
                // edge.
                snapToEdge();
                if (isClick()) {
                    handleClick();
                }
                break;
        }
        AppMethodBeat.o(5529);
        // Returns false even after handling; EnFloatingView returns true instead so that it keeps
        // receiving MOVE and UP.
        return false;
    }


    public void handleClick() {
        if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3477, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(5531);
        DebugService.getInstance().showPanel();
        AppMethodBeat.o(5531);
    }

    public boolean isOnLeftSide() {
        PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[]{}, this, false, 3477, 8);
        if (dispatchresult.isSupported) {
            return (Boolean) dispatchresult.result;
        }
        AppMethodBeat.i(5548);
        // Compares the view's left edge with half of maxX. For example, a 1080 px screen and a 120
        // px view give maxX 960 and halfX 480, so X 500 counts as right and snaps to 947.
        int halfX = maxX / 2;
        boolean onLeft = getX() < halfX;
        AppMethodBeat.o(5548);
        return onLeft;
    }

    public void updateBounds() {
        if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3477, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(5542);
        this.maxX = ScreenUtils.getScreenWidth(getContext()) - getWidth();
        this.screenHeight = ScreenUtils.getScreenHeight(getContext());
        AppMethodBeat.o(5542);
    }


    public boolean isClick() {
        PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[]{}, this, false, 3477, 3);
        if (dispatchresult.isSupported) {
            return (Boolean) dispatchresult.result;
        }
        AppMethodBeat.i(5534);
        boolean click = (System.currentTimeMillis() - downTime) < 150;
        AppMethodBeat.o(5534);
        return click;
    }

    public final void dragTo(MotionEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 3477, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(5535);
        // Position is the view's position at DOWN plus the finger's travel since DOWN. For
        // example, downViewY 300, downRawY 400 and a current raw Y of 100 give 0, which is then
        // raised to the status bar height. X is not clamped, so the view can go partly off screen
        // until the snap.
        float x = downViewX + event.getRawX() - downRawX;
        float y = downViewY + event.getRawY() - downRawY;
        y = y < statusBarHeight ? statusBarHeight : y;
        y = y > screenHeight - getHeight() ? screenHeight - getHeight() : y;
        setX(x);
        setY(y);
        AppMethodBeat.o(5535);
    }

    public final void recordTouch(MotionEvent event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 3477, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(5538);
        downViewX = getX();
        downViewY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTime = System.currentTimeMillis();
        AppMethodBeat.o(5538);
    }

    public void snapToEdge() {
        if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3477, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(5545);
        int padding = 13;
        // Keeps the current Y and targets 13 px inside the chosen edge: 13 on the left, maxX - 13
        // on the right.
        final float destinationX = isOnLeftSide() ? padding : (maxX - padding);
        animator.moveTo(destinationX, getY());
        AppMethodBeat.o(5545);
    }


    /**
     * Moves the outer view toward the target set by moveTo, reposting itself to a main-looper
     * Handler; startTime is the clock for every step.
     */
    public class MagnetAnimator implements Runnable {
        public float targetX, targetY;
        public Handler handler;
        public long startTime;

        public MagnetAnimator() {
            AppMethodBeat.i(5501);
            this.handler = new Handler(Looper.getMainLooper());
            AppMethodBeat.o(5501);
        }

        public void moveTo(float x, float y) {
            if (PatchDispatcher.dispatch(new Object[]{x, y}, this, false, 3476, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(5503);
            targetX = x;
            targetY = y;
            startTime = System.currentTimeMillis();
            handler.post(this);
            AppMethodBeat.o(5503);
        }

        public final void cancel() {
            if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3476, 2).isSupported) {
                return;
            }
            AppMethodBeat.i(5508);
            handler.removeCallbacks(this);
            AppMethodBeat.o(5508);
        }


        @Override
        public void run() {
            if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3476, 1).isSupported) {
                return;
            }
            AppMethodBeat.i(5505);
            // Stops once the root view has no parent, and posts nothing further.
            if (getRootView() == null || getRootView().getParent() == null) {
                AppMethodBeat.o(5505);
                return;
            }

            // Progress is elapsed time over 400 ms, capped at 1. Each step moves that fraction of
            // the remaining gap, so the slide eases out: at 100 ms with 400 px left it moves 100
            // px, and at 1 it closes the gap exactly.
            float progress = Math.min(1,
                    (System.currentTimeMillis() - startTime) / 400f);
            float deltaX = (targetX - getX()) * progress;
            float deltaY = (targetY - getY()) * progress;

            translateBy(deltaX, deltaY);

            // Reposts until progress reaches 1; a new moveTo resets startTime and restarts the 400
            // ms window.
            if (progress < 1) {
                handler.post(this);
            }
            AppMethodBeat.o(5505);
        }

    }

    public final void translateBy(float deltaX, float deltaY) {
        if (PatchDispatcher.dispatch(new Object[]{deltaX, deltaY}, this, false, 3477, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(5551);
        setX(getX() + deltaX);
        setY(getY() + deltaY);
        AppMethodBeat.o(5551);
    }
}
