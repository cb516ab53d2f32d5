/*
 * Lays out a content child with a header pinned to the end edge, and turns a leftward drag at the
 * content's right scroll limit into a pull. onInterceptTouchEvent decides when to take the
 * gesture, onTouchEvent then tracks it in offset, and moveTo applies that offset to both views and
 * to the renderer. Pulls only work after setRefreshHeader has been called and enablePull is set,
 * because interception checks both.
 */
package com.bx.bxui.horizontalrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import ui.pager.callback.PageRenderer;
import ui.slidehint.SlideStateListener;

/**
 * Pull-for-more at the end of a horizontal list: once the content (its first child) can scroll no
 * further right, a pull to the left shows the header from the right edge. The header's renderer
 * hears the pull (applyScroll below its getCount() distance, detachView past it); let go past that
 * distance and the callback's onExpand runs, else onCollapse. The content springs back either way.
 */
public class BxHorizontalMoreLayout extends FrameLayout {
    private boolean enablePull;
    private PageRenderer header;
    private View headerView;
    private SlideStateListener callback;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float offset;
    /**
     * Set from the move that starts a pull until UP or CANCEL; onTouchEvent handles events itself
     * only while it is set.
     */
    private boolean pulling;

    public BxHorizontalMoreLayout(Context context) {
        this(context, null);
    }

    public BxHorizontalMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnablePull(boolean enablePull) {
        this.enablePull = enablePull;
    }

    /**
     * Replaces any earlier header view; the new one sits on the end edge, starts invisible, and is
     * bound with type once, here.
     */
    public void setRefreshHeader(PageRenderer header, int type) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.createView(this);
        addView(headerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        headerView.setVisibility(INVISIBLE);
        header.bindView(type, headerView);
    }

    public void setRefreshCallback(SlideStateListener callback) {
        this.callback = callback;
    }

    private View content() {
        // The content is the first child unless that child is the header; with only the header
        // added there is no content, and pulls are ignored.
        return getChildCount() > 0 && getChildAt(0) != headerView ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enablePull || header == null || content() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A pull starts only when the finger has moved left by more than the touch slop,
                // and more left than up or down, and the content cannot scroll further right.
                // Example: slop 16, dx -20 and dy 5 at the content's end start a pull.
                if (-dx > touchSlop && -dx > Math.abs(ev.getY() - downY) && !content().canScrollHorizontally(1)) {
                    pulling = true;
                    // Moves the origin to this point, so the offset counts from where the pull
                    // began and does not jump by the slop distance.
                    downX = ev.getX();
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
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is half the drag, capped at zero, so dragging back past the origin
                // cannot push the content right; a finger 100px left of the origin gives offset
                // -50.
                moveTo(Math.min(0, (ev.getX() - downX) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Decided before moveTo(0) clears offset; with getCount() 120, offset -130 expands
                // and -100 collapses.
                boolean expand = Math.abs(offset) >= header.getCount();
                moveTo(0);
                if (callback != null) {
                    if (expand) {
                        callback.onExpand();
                    } else {
                        callback.onCollapse();
                    }
                }
                return true;
            default:
                // Every other event during a pull is consumed, so children do not see it.
                return true;
        }
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        content().setTranslationX(offset);
        headerView.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        // The header rests one width to the right, just off the edge, and slides in by the pull; a
        // 200px header at offset -50 sits at 150.
        headerView.setTranslationX(headerView.getWidth() + offset);
        // Below the threshold the renderer gets the offset and the current origin; at or past it,
        // detachView is called instead.
        if (Math.abs(offset) < header.getCount()) {
            header.applyScroll(offset, downX, headerView);
        } else {
            header.detachView(headerView);
        }
    }
}
