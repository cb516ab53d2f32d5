package ui.wheel;

import com.elralix.ui.widget.spinnerwheel.AbstractWheel;

public interface OnWheelChangedListener {

    /**
     * 当当前项目改变时调用
     *
     * @param wheel     the wheel view whose state has changed
     * @param oldValue  the old value of current item
     * @param newValue  the new value of current item
     */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
