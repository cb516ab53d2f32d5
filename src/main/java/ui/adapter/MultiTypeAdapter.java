/*
 * Feeds an AdapterView from a list of items whose rows may use different holder classes. The
 * TypeProvider chooses the ItemHolder class for each position and supplies the type count. The
 * adapter instantiates holders, stores each on its row view's tag and rebinds reused views. Holder
 * classes get small integer view types in first-seen order, and bound holders are tracked until
 * recycleView removes them.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

/**
 * 多样式适配器
 *
 * @param <T>
 */
public class MultiTypeAdapter<T> extends BaseAdapter implements ViewRecycleCallback {
    public final Context context;
    public final List<T> items;
    public final TypeProvider typeProvider;
    public final Map<Class<?>, Integer> viewTypeMap;
    public final LayoutInflater inflater;
    /**
     * Holders bound at least once and not yet recycled; because this is a set, rebinding the same
     * holder adds nothing.
     */
    public Set<RecyclableItem> recycledHolders;
    /**
     * 向Adapter中传递附加的数据
     */
    public Object extra;

    /**
     * Adapter 构造函数
     *
     * @param context      构造item时的context
     * @param items        Adapter数据源
     * @param typeProvider item样式提供类
     */
    public MultiTypeAdapter(Context context, List<T> items, TypeProvider typeProvider) {
        AppMethodBeat.i(82412);
        this.context = context;
        this.items = items;
        this.typeProvider = typeProvider;
        inflater = LayoutInflater.from(context);
        // typeProvider must be assigned first because getViewTypeCount reads it here.
        viewTypeMap = new HashMap<>(getViewTypeCount());
        recycledHolders = new HashSet<>();
        AppMethodBeat.o(82412);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(82414);
        int count = items == null ? 0 : items.size();
        AppMethodBeat.o(82414);
        return count;
    }

    @Override
    public T getItem(int position) {
        AppMethodBeat.i(82416);
        T t = null;
        // Only the upper bound is checked: a position at or past the count gives null, which
        // bindData then receives.
        if (position < getCount()) {
            t = items.get(position);
        }
        AppMethodBeat.o(82416);
        return t;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        AppMethodBeat.i(82418);
        // Every row shares one answer: rows are enabled when the provider reports a single type.
        boolean b = typeProvider.isSingleType();
        AppMethodBeat.o(82418);
        return b;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(82420);
        convertView = bindView(position, convertView);
        AppMethodBeat.o(82420);
        return convertView;
    }

    public final View bindView(int position, View convertView) {
        AppMethodBeat.i(82422);
        if (convertView == null) {
            convertView = createViewHolder(position);
        }
        // A reused convertView is expected to carry a holder on its tag, as every view from
        // createViewHolder does.
        ItemHolder holder = (ItemHolder) convertView.getTag();
        holder.onPositionChanged(position);
        // A RuntimeException from bindData or onItemBound is logged, and the row is still
        // returned, possibly only partly bound.
        try {
            holder.bindData(this.getItem(position));
            onItemBound(position);
        } catch (RuntimeException e) {
            Logger2.error("TAdapter", "refresh viewholder error. " + e);
        }
        // 加入回收
        if (holder instanceof RecyclableItem) {
            recycledHolders.add((RecyclableItem) holder);
        }
        AppMethodBeat.o(82422);
        return convertView;
    }

    public void onItemBound(int position) {
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(82424);
        // With one type every position is 0, and the provider is not asked for a class.
        if (getViewTypeCount() == 1) {
            AppMethodBeat.o(82424);
            return 0;
        }
        Class<? extends ItemHolder> viewHolderClass = typeProvider.getViewHolderClass(position);
        if (viewTypeMap.containsKey(viewHolderClass)) {
            int viewType = viewTypeMap.get(viewHolderClass);
            AppMethodBeat.o(82424);
            return viewType;
        } else {
            // A new class takes the next free number in first-seen order. Example: with 3 types
            // and classes A, B, C, D seen in that order, A gets 0, B gets 1 and C gets 2. D finds
            // size 3, which is not below 3, so it gets 0 and is not stored.
            int viewType = viewTypeMap.size();
            if (viewType < getViewTypeCount()) {
                viewTypeMap.put(viewHolderClass, viewType);
                AppMethodBeat.o(82424);
                return viewType;
            } else {
                AppMethodBeat.o(82424);
                return 0;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        AppMethodBeat.i(82423);
        int a = typeProvider.getTypeCount();
        AppMethodBeat.o(82423);
        return a;
    }

    public final View createViewHolder(int position) {
        AppMethodBeat.i(82428);
        View convertView = null;
        try {
            @SuppressWarnings("unchecked")
            ItemHolder holder = typeProvider.getViewHolderClass(position).newInstance();
            holder.setAdapter(this);
            holder.setContext(context);
            convertView = holder.createView(inflater);
            // The tag is how bindView and recycleView find this holder again.
            convertView.setTag(holder);
        } catch (Exception e) {
            AppMethodBeat.o(82428);
            throw new RuntimeException("create view holder error at position " + position, e);
        }
        AppMethodBeat.o(82428);
        return convertView;
    }

    @Override
    public final void recycleView(View view) {
        AppMethodBeat.i(82425);
        if (view == null) {
            AppMethodBeat.o(82425);
            return;
        }
        // Views without a holder tag are skipped; otherwise the holder gets onRecycle and stops
        // being tracked.
        ItemHolder holder = (ItemHolder) view.getTag();
        if (holder != null) {
            holder.onRecycle();
            recycledHolders.remove(holder);
        }
        AppMethodBeat.o(82425);
    }

    public final List<T> getItems() {
        return items;
    }

    public final void setExtra(Object extra) {
        this.extra = extra;
    }

    public final Object getExtra() {
        return extra;
    }
}
