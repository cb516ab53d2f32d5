/*
 * Base ViewPager listener that turns page selection into onPageChanged calls and skips a repeat of
 * the page already recorded.
 */
package app.media4;

import androidx.viewpager.widget.ViewPager;

import com.velvatra.avenger.base.PatchDispatcher;

/**
 * 监听ViewPager滑动的对象
 */
public abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Starts at -1 so the first selection, even of page 0, counts as a change.
     */
    public int currentPosition = -1;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 2749, 0).isSupported) {
            return;
        }
        // Selecting page 2 twice in a row calls onPageChanged(2) only once.
        if (currentPosition == position) {
            return;
        }
        currentPosition = position;
        onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    public abstract void onPageChanged(int position);
}
