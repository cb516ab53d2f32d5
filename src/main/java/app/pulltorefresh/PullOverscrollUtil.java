/*
 * Turns raw overscroll deltas from a scrolling view into header or footer pull movement on a
 * PullToRefreshBase. The two shorter methods only fill in defaults and forward:
 * applyOverscrollBasic passes scrollXThreshold 0, and applyOverscrollDefaultScale passes
 * scrollYThreshold 0 and scale 1.0. applyOverscroll picks the pair of values for the current
 * scroll direction and adds the delta to the starting value. It then moves the header or footer
 * and marks the view OVERSCROLLING, or returns it to RESET once the pull comes back near rest or
 * the touch ends.
 */
package app.pulltorefresh;

import android.annotation.TargetApi;
import android.os.Build;

import com.bx.core.ui.pulltorefresh.PullToRefreshBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class PullOverscrollUtil {

    public static void applyOverscrollBasic(PullToRefreshBase<?> pullToRefreshBase, int scrollValue, int headerScrollValue, int footerScrollValue, int footerScrollRange, boolean lastTouchAction) {
        if (PatchDispatcher.dispatch(new Object[]{pullToRefreshBase, new Integer(scrollValue), new Integer(headerScrollValue), new Integer(footerScrollValue), new Integer(footerScrollRange), new Boolean(lastTouchAction)}, null, true, 2821, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(19624);
        applyOverscrollDefaultScale(pullToRefreshBase, scrollValue, headerScrollValue, footerScrollValue, footerScrollRange, 0, lastTouchAction);
        AppMethodBeat.o(19624);
    }

    public static void applyOverscrollDefaultScale(PullToRefreshBase<?> pullToRefreshBase, int scrollValue, int headerScrollValue, int footerScrollValue, int footerScrollRange, int scrollXThreshold, boolean lastTouchAction) {
        if (PatchDispatcher.dispatch(new Object[]{pullToRefreshBase, new Integer(scrollValue), new Integer(headerScrollValue), new Integer(footerScrollValue), new Integer(footerScrollRange), new Integer(scrollXThreshold), new Boolean(lastTouchAction)}, null, true, 2821, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(19630);
        applyOverscroll(pullToRefreshBase, scrollValue, headerScrollValue, footerScrollValue, footerScrollRange, scrollXThreshold, 0, 1.0f, lastTouchAction);
        AppMethodBeat.o(19630);
    }

    public static void applyOverscroll(PullToRefreshBase<?> pullToRefreshBase, int scrollValue, int headerScrollValue, int footerScrollValue, int footerScrollRange, int scrollXThreshold, int scrollYThreshold, float scale, boolean lastTouchAction) {
        if (PatchDispatcher.dispatch(new Object[]{pullToRefreshBase, new Integer(scrollValue), new Integer(headerScrollValue), new Integer(footerScrollValue), new Integer(footerScrollRange), new Integer(scrollXThreshold), new Integer(scrollYThreshold), new Float(scale), new Boolean(lastTouchAction)}, null, true, 2821, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(19635);
        int itemDimension;
        // Horizontal pulls keep scrollValue and headerScrollValue as given and measure from the
        // current scrollX.
        switch (pullToRefreshBase.getPullToRefreshScrollDirection()) {
            case HORIZONTAL:
                itemDimension = pullToRefreshBase.getScrollX();
                break;
            case VERTICAL:
            default:
                // vertical pulls use the second pair of values
                itemDimension = pullToRefreshBase.getScrollY();
                // footerScrollValue becomes the delta and footerScrollRange the starting value, so
                // the horizontal pair passed in is ignored.
                headerScrollValue = footerScrollRange;
                scrollValue = footerScrollValue;
                break;
        }
        // Nothing moves while overscroll is off or a refresh is running.
        if (pullToRefreshBase.isOverScrollEnabled() && !pullToRefreshBase.isRefreshing()) {
            PullToRefreshBase.Mode mode = pullToRefreshBase.getMode();
            // Acts only mid-gesture with a non-zero delta; for example, a delta of -30 from a
            // start of 10 gives newScrollValue -20.
            if (mode.permitsPullToRefresh() && !lastTouchAction && scrollValue != 0) {
                int newScrollValue = headerScrollValue + scrollValue;
                // Going below -scrollYThreshold is a pull past the start: with a threshold of 0,
                // -20 qualifies, and with the view at 0 the header scroll becomes (0 + -20) * 1.0
                // = -20.
                if (newScrollValue < (-scrollYThreshold)) {
                    if (mode.showHeaderLoadingLayout()) {
                        // OVERSCROLLING is set only while the view's own offset is 0, which marks
                        // the start of the overscroll.
                        if (0 == itemDimension) {
                            pullToRefreshBase.setState(PullToRefreshBase.State.OVERSCROLLING);
                        }
                        pullToRefreshBase.setHeaderScroll((int) (((float) (itemDimension + newScrollValue)) * scale));
                    }
                } else if (newScrollValue > scrollXThreshold + scrollYThreshold) {
                    if (mode.showFooterLoadingLayout()) {
                        if (0 == itemDimension) {
                            pullToRefreshBase.setState(PullToRefreshBase.State.OVERSCROLLING);
                        }
                        pullToRefreshBase.setHeaderScroll((int) (((float) ((newScrollValue + itemDimension) - scrollXThreshold)) * scale));
                    }
                } else if (Math.abs(newScrollValue) <= scrollYThreshold || Math.abs(newScrollValue - scrollXThreshold) <= scrollYThreshold) {
                    pullToRefreshBase.setState(PullToRefreshBase.State.RESET);
                }
            } else if (lastTouchAction && PullToRefreshBase.State.OVERSCROLLING == pullToRefreshBase.getState()) {
                pullToRefreshBase.setState(PullToRefreshBase.State.RESET);
            }
        }
        AppMethodBeat.o(19635);
    }
}
