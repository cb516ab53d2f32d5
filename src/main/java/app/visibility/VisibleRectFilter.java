package app.visibility;

import android.graphics.Rect;

/**
 * 可见性控制类
 */
public interface VisibleRectFilter {

    /**
     * 是否接受曝光事件
     *
     * @param view 需要曝光的控件
     * @return true 同意曝光
     */
    boolean accept(Object view);

    /**
     * 是否接受某个范围内的曝光
     *
     * @param rect 需要曝光的范围
     * @return true 同意曝光
     */
    boolean acceptRect(Rect rect);
}
