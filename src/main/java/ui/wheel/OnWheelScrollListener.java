/*
 * Pair of wheel callbacks bracketing a scroll, each given the AbstractWheel concerned.
 */
package ui.wheel;

import com.elralix.ui.widget.spinnerwheel.AbstractWheel;

public interface OnWheelScrollListener {

    /** 滚轮开始滚动时调用 */
    public void onScrollingStarted(AbstractWheel wheel);

    /** 滚轮停止滚动时调用 */
    public void onScrollingFinished(AbstractWheel wheel);
}
