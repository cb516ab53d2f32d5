/*
 * Scroll host that reports its offset range and current scroll and maps an offset to an index.
 */
package ui.scroll;

public interface ScrollIndexer extends ScrollHost {

    int getScrollOffsetRange();
    int getCurrentScroll();
    int indexFor(int offset);

}
