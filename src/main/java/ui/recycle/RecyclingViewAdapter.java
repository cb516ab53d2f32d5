/*
 * Keeps a ViewGroup's children in step with a data list: refresh grows or shrinks the active views
 * to the item count, then binds view i to item i. Removed views go into a pool of up to 12, and
 * obtainView reuses a pooled view before calling createView, so any view may be rebound to a
 * different item.
 */
package ui.recycle;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import uikit.TagIds;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 *
 * ViewGroup内根据数据复用View
 *
 * 持有数据列表
 * 持有活动的Views
 * 持有池化的Views工作
 */
public abstract class RecyclingViewAdapter<T, V extends View> {

    /**
     * ViewGroup
     */
    public ViewGroup parent;
    /**
     * 池化处理过的Views
     */
    public Pool<V> pool;
    /**
     * 数据列表
     */
    public List<T> items = new ArrayList<>();
    /**
     * 活动的Views
     */
    public List<V> activeViews = new ArrayList<>();

    public RecyclingViewAdapter(ViewGroup parent) {
        this.parent = parent;
    }

    public RecyclingViewAdapter<T, V> addItem(T item) {
        this.items.add(item);
        return this;
    }

    /**
     * Empties the data and removes every active view from the parent, pooling them for later
     * reuse.
     */
    public void clear() {
        items.clear();
        recycleViews(this.activeViews.size());
    }

    /** 重页中清除N个Views */
    public void recycleViews(int count) {
        // Removes from the end of activeViews: with five active views and count 2, indices 4 and 3
        // go. The loop stops once the list is empty, so a count larger than the list is harmless.
        for (int i = activeViews.size(); i > 0 && count > 0; i--, count--) {
            final V discarded = activeViews.remove(i - 1);
            if (pool == null) {
                // Created lazily, so obtainView creates fresh views until the first recycle.
                pool = new SimplePool<V>(12);
            }

            //不重用的Views不放入池
            Object isTransiet = discarded.getTag(TagIds.transientTag);
            // Only a Boolean true tag keeps a view out of the pool; a missing tag or false pools
            // it. Either way the view leaves the parent.
            if (null == isTransiet || !(Boolean) isTransiet) {
                try {
                    // SimplePool.release drops the view when all 12 slots are full and throws for
                    // a view already pooled; the catch swallows that.
                    pool.release(discarded);
                } catch (Exception e) {

                }
            }

            parent.removeView(discarded);
        }
    }

    public T getItem(int position) {
        if (items == null) {
            return null;
        } else if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** 从池中拿View */
    public final V obtainView() {
        V obj = this.pool != null ? this.pool.acquire() : null;
        if (obj == null) {
            obj = createView(this.parent);
        }
        return obj;
    }

    /**
     * 得到已经渲染了的View
     */
    public List<V> getActiveViews() {
        return this.activeViews;
    }

    /**
     * Afterwards activeViews.size() equals items.size(). Example: 3 items and 5 views recycle the
     * last two; 5 items and 3 views append two obtained views to both the parent and activeViews.
     */
    public void refresh() {
        int itemCount = this.items.size();
        int viewCount = this.activeViews.size();
        if (viewCount > itemCount) {
            this.recycleViews(viewCount - itemCount);
        } else if (viewCount < itemCount) {
            for (int i = 0; i < itemCount - viewCount; i++) {
                final V view = obtainView();
                this.parent.addView(view);
                this.activeViews.add(view);
            }
        }

        for (int i = 0; i < itemCount; i++) {
            final View view = this.activeViews.get(i);
            bindView(items.get(i), (V) view, i);
        }

        this.parent.invalidate();
        this.parent.requestLayout();
    }

    /**
     * 创建View
     */
    public abstract V createView(ViewGroup parent);

    /**
     * 绑定View
     */
    public abstract void bindView(T item, V view, int position);
}
