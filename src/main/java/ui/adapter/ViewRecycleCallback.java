package ui.adapter;

import android.view.View;

/**
 * MultiTypeAdapter implements this, and there a null view is ignored.
 */
public interface ViewRecycleCallback {
    /**
     * 子项回收的回调
     * @param view 被回收的item view
     */
    void recycleView(View view);
}
