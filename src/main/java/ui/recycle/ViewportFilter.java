package ui.recycle;

import android.graphics.Rect;

/**
 * 判断是否在可视区域内
 */
public interface ViewportFilter {

    /**
     * 是否可见
     */
    boolean isVisibleIn(Rect viewport);

    /**
     * 能否接受数据
     */
    boolean accepts(Object item);
}
