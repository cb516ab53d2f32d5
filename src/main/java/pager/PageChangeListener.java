package pager;

/**
 * Page changes of a preview pager: scrolling, scroll state, and a finished switch with its
 * direction.
 */
public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSwitched(int position, int direction);
}
