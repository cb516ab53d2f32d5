/*
 * PagerAdapter that builds each page object once per position, keeps it in a SparseArray keyed by
 * position, and binds it again every time the pager instantiates that position. Subclasses create,
 * bind and destroy views; cached entries are never removed here, so a destroyed position gets its
 * old object back.
 */
package ui.recycle;

import android.util.SparseArray;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 缓存View
 */
public abstract class CachingPagerAdapter extends PagerAdapter {
    public SparseArray<Object> cache = new SparseArray<Object>();

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyView(container, position, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object view = cache.get(position);
        if (view == null) {
            view = createView(container, position);
            cache.put(position, view);
        }
        bindView(container, view, position);
        return view;
    }

    /** 销毁View */
    public abstract void destroyView(ViewGroup container, int position, Object object);

    /** 创建View */
    public abstract Object createView(ViewGroup container, int position);

    /** 绑定View */
    public abstract void bindView(ViewGroup container, Object view, int position);
}
