/*
 * Converts touch events into signed scroll distances for a ScrollListener and animates flings and
 * smooth scrolls with a Scroller stepped by Handler messages. Message code 0 drives a fling or
 * smooth scroll; when it finishes, onFlingFinished tells the listener and switches to code 1,
 * whose end calls onScrollFinished. Only one frame chain runs at a time because scheduleFrame
 * cancels both codes before posting. The running flag pairs each onScrollBegin with one
 * onScrollEnd. Subclasses choose the axis and start the Scroller; most methods first ask
 * PatchDispatcher and return its result when it reports isSupported.
 */
package ui.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * 该类使用一些标准的Android类（比如Scroller或GestureDetector）来处理滚动手势，并在时间线动画中使用它们
 */
abstract public class ScrollController {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the controller
     * must be created on a thread that has one.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (PatchDispatcher.dispatch(new Object[]{msg}, this, false, 5620, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(49318);
            // Each frame advances the Scroller, reports the change since the previous frame and
            // reposts the same code until the Scroller finishes. Example: lastPosition 0 and currX
            // -20 report an offset of 20.
            scroller.computeScrollOffset();
            int currX = getCurrentX();

            int offset = lastPosition - currX;
            lastPosition = currX;
            if (offset != 0) {
                listener.onScrolled(offset);
            }

            // scroll is finished when less than 1px is left
            if (Math.abs(currX - getFinalX()) < 1) {
                scroller.forceFinished(true);
            }

            if (!scroller.isFinished()) {
                scrollHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == 0) {
                onFlingFinished();
            } else {
                onScrollFinished();
            }
            AppMethodBeat.o(49318);
        }
    };

    /** 如果正在运行滚动动画，则为真 */
    public boolean running;

    /**
     * onScrolled gets signed pixel deltas, positive when the touch moves toward larger event
     * coordinates.
     */
    static public interface ScrollListener {
        /** end scroll */
        void onScrollEnd();

        /** touch up */
        void onTouchUp();

        /** end fling */
        void onFlingEnd();

        /** touch down */
        void onTouchDown();

        /** start the scroll */
        void onScrollBegin();

        /** scrolling distance */
        void onScrolled(final int distance);
    }

    public ScrollListener listener;

    public GestureDetector gestureDetector;

    public Scroller scroller;

    /**
     * Scroller position at the previous frame; zeroed whenever a new fling or smooth scroll starts
     * from 0.
     */
    public int lastPosition;

    /**
     * Event coordinate where the last reported move ended.
     */
    public float lastTouch;

    public Context context;

    public ScrollController(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
                PatchResult result = PatchDispatcher.dispatch(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)},
                        this, false, 5619, 0);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                AppMethodBeat.i(49314);
                // Zeroing lastPosition matches the fling start of 0, so the first frame reports
                // only new movement.
                lastPosition = 0;
                fling(lastPosition, (int) velocityX, (int) velocityY);
                scheduleFrame(0);
                AppMethodBeat.o(49314);
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                // Drag distance is reported by onTouchEvent's own switch; this handler does
                // nothing else.
                return true;
            }
        });
        // With long press disabled, a touch held before dragging can still end in onFling.
        gestureDetector.setIsLongpressEnabled(false);

        this.scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    /**
     * Removing both codes means no frame from an earlier phase runs after a new one is scheduled.
     */
    public final void cancelFrames() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5621, 5).isSupported) {
            return;
        }
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
    }

    /**
     * @return 运行滚动进行中
     */
    abstract public int getCurrentX();

    /**
     * @return 滚动终点
     */
    abstract public int getFinalX();

    abstract public float getEventX(MotionEvent event);

    abstract public void fling(int start, int velocityX, int velocityY);

    abstract public void startScroll(int distance, int duration);

    /**
     * 滚动结束
     */
    public void onScrollFinished() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5621, 8).isSupported) {
            return;
        }
        // The running check limits onScrollEnd to once per onScrollBegin.
        if (running) {
            listener.onScrollEnd();
            running = false;
        }
    }

    /**
     * Runs at the end of a code-0 animation or on a release without a fling. Switching to code 1
     * means that if onFlingEnd starts a smooth scroll, its frames run under code 1 and
     * onScrollFinished fires when it ends; otherwise the next frame finds the Scroller finished
     * and ends the scroll at once.
     */
    public final void onFlingFinished() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5621, 6).isSupported) {
            return;
        }
        listener.onFlingEnd();
        scheduleFrame(1);
    }

    /**
     * 向控制器通知触摸事件的回调。
     */
    public boolean onTouchEvent(MotionEvent event) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{event}, this, false, 5621, 3);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (event.getAction()) {
            // A down stops any animation and pending frames before recording the touch, so
            // touching interrupts a fling at once.
            case MotionEvent.ACTION_DOWN: {
                lastTouch = getEventX(event);
                scroller.forceFinished(true);
                cancelFrames();
                listener.onTouchDown();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Truncation drops fractions and lastTouch moves only when a whole pixel is
                // reported, so small moves accumulate: moves of 0.4 then 0.7 report 0, then 1, and
                // lastTouch jumps to the new coordinate.
                int distance = (int) (getEventX(event) - lastTouch);
                if (distance != 0) {
                    markRunning();
                    listener.onScrolled(distance);
                    lastTouch = getEventX(event);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // onTouchUp fires only when no animation is running at release.
                if (scroller.isFinished()) {
                    listener.onTouchUp();
                }
                break;
            }
        }
        // The detector runs after the switch; when its result on ACTION_UP is false, as for a
        // release too slow to fling, onFlingFinished runs directly so the scroll still reaches its
        // end callbacks.
        boolean isFling = gestureDetector.onTouchEvent(event);
        if (!isFling && event.getAction() == MotionEvent.ACTION_UP) {
            onFlingFinished();
        }
        return true;
    }

    /**
     * 启动指定距离的平稳滚动。
     *
     * @param distance the distance to scroll 滚动距离
     * @param time     the duration 持续时间
     */
    public void smoothScrollTo(int distance, int time) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(distance), new Integer(time)}, this, false, 5621, 1).isSupported) {
            return;
        }
        // Any running animation is cut off first, and lastPosition is zeroed because startScroll
        // starts from 0.
        scroller.forceFinished(true);
        lastPosition = 0;
        int duration;
        // A time of 0 selects the default of 400.
        if (time == 0) {
            duration = 400;
        } else {
            duration = time;
        }
        startScroll(distance, duration);

        scheduleFrame(0);
        markRunning();
    }

    public void setInterpolator(Interpolator interpolator) {
        if (PatchDispatcher.dispatch(new Object[]{interpolator}, this, false, 5621, 0).isSupported) {
            return;
        }
        scroller.forceFinished(true);
        // The old Scroller is finished first; the new one applies to later flings and scrolls.
        scroller = new Scroller(context, interpolator);
    }

    /** 停止滚动。 */
    public void stopScroll() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5621, 2).isSupported) {
            return;
        }
        // Only the Scroller stops; a frame already queued then sees it finished and runs the end
        // callback for its code.
        scroller.forceFinished(true);
    }

    /**
     * 下一个时间线帧安排处理程序
     *
     * @param order 消息类型，0 或 1
     */
    public final void scheduleFrame(final int order) {
        // order is the message code: 0 for the fling or smooth-scroll phase, 1 for the phase after
        // it.
        if (PatchDispatcher.dispatch(new Object[]{new Integer(order)}, this, false, 5621, 4).isSupported) {
            return;
        }
        cancelFrames();
        scrollHandler.sendEmptyMessage(order);
    }

    /** 启动滚动动画  */
    public final void markRunning() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5621, 7).isSupported) {
            return;
        }
        if (!running) {
            running = true;
            listener.onScrollBegin();
        }
    }

}
