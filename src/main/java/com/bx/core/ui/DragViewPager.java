/*
 * The touch state is shared between the two touch methods. onInterceptTouchEvent records where
 * each gesture starts and takes over the events once a downward move wins. onTouchEvent then moves
 * and shrinks currentShowView until release, when the page either closes or animates back. The
 * owner must keep currentShowView set to the page on screen, because no drag starts while it is
 * null.
 */
package com.bx.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * A preview pager whose current page can be dragged down to close the screen: the page follows
 * the finger and shrinks; let go past a quarter of the height and IAnimClose.onCloseWithView gets
 * the page, else the page springs back. A tap without a drag is onCloseClicked. Page changes go to
 * the ChangeListener.
 */
public class DragViewPager extends ViewPager {
    private IAnimClose iAnimClose;
    private ChangeListener changeListener;
    private View currentShowView;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragViewPager(Context context) {
        this(context, null);
    }

    public DragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system's touch slop in pixels: movement below it is still a tap, and movement above
        // it can start a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (changeListener != null) {
                    changeListener.onPageSelected(position);
                }
            }
        });
    }

    public void setIAnimClose(IAnimClose iAnimClose) {
        this.iAnimClose = iAnimClose;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setCurrentShowView(View currentShowView) {
        this.currentShowView = currentShowView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen-based raw coordinates stay steady while the page under the finger is
                // itself moved.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // The drag is claimed only when the downward distance beats both the slop and the
                // sideways distance. With slop 16, dy 30 and dx 10 it drags; with dx 40 the pager
                // keeps its horizontal swipe.
                if (currentShowView != null && dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // A release that moved less than the slop on both axes is a tap.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && iAnimClose != null
                    && Math.abs(ev.getRawX() - downX) < touchSlop && Math.abs(ev.getRawY() - downY) < touchSlop) {
                iAnimClose.onCloseClicked();
            }
            return super.onTouchEvent(ev);
        }
        float dx = ev.getRawX() - downX;
        // Upward movement clamps to 0, so the page never rises above its start.
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The page shrinks with drag distance, down to half size at most. With height
                // 1000, dy 250 gives 0.75 and dy 600 gives 0.5. The Math.max(1, ...) avoids
                // dividing by zero before layout.
                float scale = 1 - Math.min(0.5f, dy / Math.max(1, getHeight()));
                currentShowView.setTranslationX(dx);
                currentShowView.setTranslationY(dy);
                currentShowView.setScaleX(scale);
                currentShowView.setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The page closes past a quarter of the height, so dy must exceed 250 on a
                // 1000-pixel pager. With no iAnimClose set, it always springs back.
                if (dy > getHeight() / 4f && iAnimClose != null) {
                    iAnimClose.onCloseWithView(currentShowView);
                } else {
                    currentShowView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1);
                }
                return true;
            default:
                // While a drag runs, every other action is consumed too.
                return true;
        }
    }

    public interface IAnimClose {
        void onCloseClicked();

        void onCloseWithView(View view);
    }

    public interface ChangeListener {
        void onPageSelected(int position);
    }
}
