/*
 * Scroll host that can also scroll to a position, stop, and report scroll range, position and
 * content height.
 */
package ui.scroll;

public interface ScrollController extends ScrollHost {
    void scrollTo(int pos);

    void stop();

    int getScrollOffsetRange();

    int getCurrentScroll();

    int getContentHeight();
}
