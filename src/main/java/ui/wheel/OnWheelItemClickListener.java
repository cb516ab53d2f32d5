package ui.wheel;

import com.elralix.ui.widget.spinnerwheel.AbstractWheel;

/**
 * Reports the index of the clicked item.
 */
public interface OnWheelItemClickListener {

    /**
     * 在轮车上单击项目时调用
     *
     * @param wheel     the wheel view whose state has changed
     * @param itemIndex the index of clicked item
     */
    public void onItemClicked(AbstractWheel wheel, int itemIndex);
}
