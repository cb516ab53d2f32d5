/*
 * Base for one list row. The adapter sets adapter and context, then calls createView to inflate
 * getLayoutId and run initViews. For each display it calls onPositionChanged and then bindData
 * with that row's item.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Adapter 单个子项类定义
 * @param <T>
 */
public abstract class ItemHolder<T> implements RecyclableItem {
    public Context context;
    public View rootView;
    public MultiTypeAdapter adapter;

    /**
     * 返回自定义布局，生成子项的view
     * @return int 布局layout id
     */
    public abstract int getLayoutId();

    /**
     * notice: 通过createView返回的rootView可以通过findView找到
     * @return View
     */
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent. rootView is assigned before initViews so that findView works
        // inside it.
        rootView = inflater.inflate(getLayoutId(), null);
        initViews();
        return rootView;
    }

    /**
     * 在此函数中获取需要的View对象，通过rootView findViewById来获取
     */
    public abstract void initViews();

    /**
     * 在此函数中将数据绑定到View
     * @param t 需要绑定的数据
     */
    public abstract void bindData(T t);

    public <T extends View> T findView(int id) {
        // Valid only after createView, since rootView is null until then.
        return rootView.findViewById(id);
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void onPositionChanged(int newPosition) {
    }

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void onRecycle() {
    }
}
