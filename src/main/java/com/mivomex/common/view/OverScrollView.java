/*
 * A NestedScrollView that, once scrolled to the bottom, lets an upward drag pull its first child
 * up by a quarter of the finger's travel and springs it back to zero on release.
 * dispatchTouchEvent drives the pull from atBottom, which updateAtBottom recomputes on every touch
 * event and scroll change. onFinishInflate must run first, since it takes the first child as
 * content and builds the spring. An OverScrollListener hears the pull offset, whether it is past a
 * 24 dp threshold, and each spring frame; a ScrollChangeListener hears overscroll positions.
 */
package com.mivomex.common.view;

import app.meta.ScreenUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bx.soraka.trace.core.AppMethodBeat;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * Over scrolling scrollview.
 *
 */

public class OverScrollView extends NestedScrollView {

    public boolean atBottom = false;
    public float touchStartY;
    /**
     * Pull distance in pixels, converted once from 24 dp; above it the listener gets onPullStart,
     * at or below it onPullRelease.
     */
    public static final float OVERSCROLL_THRESHOLD;
    public float releaseOffset;

    public View content;

    @Nullable
    public ScrollChangeListener scrollChangeListener;
    @Nullable
    public OverScrollListener scrollingListener;

    public SpringAnimation springAnimation;

    static {
        AppMethodBeat.i(147281);
        OVERSCROLL_THRESHOLD = ScreenUtils.dpToPx(24.0F);
        AppMethodBeat.o(147281);
    }

    public interface OverScrollListener {
        void onPullStart();

        void onPullRelease();

        void onSpringOffset(float offset);

        void onPullOffset(float offset);
    }

    public interface ScrollChangeListener {
        void onCustomScrollChanged(int scrollX, int scrollY, int oldx, int oldy);
    }

    public OverScrollView(@NonNull Context context) {
        this(context, null);
    }

    public OverScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports the animated translation on every spring update.
     */
    private void onSpringUpdate(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
        AppMethodBeat.i(147279);
        if (scrollingListener != null) {
            scrollingListener.onSpringOffset(value);
        }
        AppMethodBeat.o(147279);
    }

    public final void initSpring() {
        AppMethodBeat.i(147259);
        // Animates content's translationY back to a final position of 0; stiffness 800 with
        // damping ratio 0.8 gives a quick return with a slight overshoot.
        springAnimation = new SpringAnimation(content, DynamicAnimation.TRANSLATION_Y, 0f);
        springAnimation.getSpring().setStiffness(800f);
        springAnimation.getSpring().setDampingRatio(0.8f);
        springAnimation.addUpdateListener((dynamicAnimation, value, velocity) -> onSpringUpdate(dynamicAnimation, false, value, velocity));
        AppMethodBeat.o(147259);
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    public final void updateAtBottom() {
        AppMethodBeat.i(147266);
        // Viewport bottom in content coordinates; e.g. height 1000, no padding, scrollY 1500 and
        // content 2500 give 2500 == 2500, so atBottom is true.
        int scrollViewLength = getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom();
        int contentLength = content.getHeight();
        // Content shorter than the viewport is raised to the viewport length, so a view that
        // cannot scroll counts as at bottom.
        if (contentLength < scrollViewLength) {
            contentLength += scrollViewLength - contentLength;
        }

        atBottom = scrollViewLength == contentLength;
        AppMethodBeat.o(147266);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(147263);
        updateAtBottom();

        if (isAtBottom() && content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only recorded while at bottom; MOVE deltas are measured from it.
                    touchStartY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ev.getRawY() - touchStartY < 0) {
                        // Quarter-strength drag, e.g. a finger 200 px above its start gives -50
                        // px. Returning true below keeps the superclass from scrolling during the
                        // pull.
                        float offset = (ev.getRawY() - touchStartY) / 4f;
                        content.setTranslationY(offset);

                        if (scrollingListener != null) {
                            if (Math.abs(offset) > OVERSCROLL_THRESHOLD) {
                                scrollingListener.onPullStart();
                            } else {
                                scrollingListener.onPullRelease();
                            }
                            scrollingListener.onPullOffset(offset);
                        }
                        AppMethodBeat.o(147263);
                        return true;
                    } else {
                        // A downward or zero move ends the pull: any running spring stops, the
                        // child snaps back, and normal scrolling resumes.
                        springAnimation.cancel();
                        content.setTranslationY(0);
                        boolean result = super.dispatchTouchEvent(ev);
                        AppMethodBeat.o(147263);
                        return result;
                    }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Read before handing off to the spring; the UP or CANCEL
                    // is consumed, so the superclass does not see it.
                    releaseOffset = content.getTranslationY();
                    if (releaseOffset != 0f) {
                        springAnimation.start();
                        AppMethodBeat.o(147263);
                        return true;
                    } else {
                        // No pull happened, so the start point is reset and the event reaches the
                        // superclass.
                        touchStartY = 0;
                    }
                    break;
            }

        }

        boolean result = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(147263);
        return result;
    }

    @Override
    public void onFinishInflate() {
        AppMethodBeat.i(147256);
        super.onFinishInflate();
        // initSpring needs content to be set, so the lookup comes before it; only the first child
        // is pulled and animated.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }

        initSpring();
        AppMethodBeat.o(147256);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        AppMethodBeat.i(147269);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollChangeListener != null) {
            // Old coordinates are not tracked here and are passed as 0.
            scrollChangeListener.onCustomScrollChanged(scrollX, scrollY, 0, 0);
        }
        AppMethodBeat.o(147269);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(147271);
        super.onScrollChanged(l, t, oldl, oldt);

        // Recomputed after every scroll change as well as on each touch event.
        updateAtBottom();
        AppMethodBeat.o(147271);
    }

    public void setOnCustomScrollChangeListener(@Nullable ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setOnscrollingEnter(@Nullable OverScrollListener listener) {
        this.scrollingListener = listener;
    }
}
