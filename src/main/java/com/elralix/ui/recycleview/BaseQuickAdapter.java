/*
 * Binds a list of items to rows of one layout in a RecyclerView, with a subclass filling each row
 * in convert. onCreateViewHolder inflates the layout, builds the holder by reflection from the
 * ViewHolder type the subclass names in its generic arguments, and attaches a tap handler.
 * onBindViewHolder hands convert the holder and the item at its position. The data list is held by
 * reference: each mutator changes it in place and then sends the matching notify call so the
 * RecyclerView stays in step.
 */
package com.elralix.ui.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter.ViewHolder;

/**
 * A list adapter over a data list with one row layout: a subclass binds a row in convert. Rows
 * report taps to the item click listener.
 */
public abstract class BaseQuickAdapter<T, K extends ViewHolder> extends RecyclerView.Adapter<K> {
    protected final int layoutResId;
    /**
     * Never null: a null list from the constructor or setNewData becomes a new empty ArrayList. A
     * non-null list is kept as given, not copied, so edits made to it outside the adapter need
     * their own notify call.
     */
    protected List<T> data;
    private OnItemClickListener onItemClickListener;
    /** The context of the list the rows are shown in. */
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing: with 3 items, getItem(3) and
        // getItem(-1) are both null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T item) {
        data.add(item);
        // The new item is last, so with 2 items before the add it is inserted at position 2.
        notifyItemInserted(data.size() - 1);
    }

    public void addData(@NonNull Collection<? extends T> items) {
        data.addAll(items);
        // The start is computed after addAll: 5 items plus 3 added gives size 8 and notifies
        // positions 5 to 7.
        notifyItemRangeInserted(data.size() - items.size(), items.size());
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are rebound too: removing position 1 of 4
        // items leaves 3 and rebinds positions 1 and 2.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set on each holder creation, so it is null until the first row has been created.
        mContext = parent.getContext();
        K holder = createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, not at creation, because the holder is reused for other rows; taps
            // while the holder has no position are ignored.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, getItem(position));
    }

    /**
     * Builds the holder class the subclass names as K (ViewHolder when it names none).
     */
    @SuppressWarnings("unchecked")
    protected K createViewHolder(View view) {
        // The holder class needs a constructor taking a single View; setAccessible lets a
        // non-public one be used. A non-static inner class has no such constructor, so creation
        // fails with IllegalStateException.
        Class<?> holderClass = holderClass(getClass());
        if (holderClass != null && holderClass != ViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new ViewHolder(view);
    }

    private static Class<?> holderClass(Class<?> adapterClass) {
        // Walks from the concrete class up to, but not including, BaseQuickAdapter, and returns
        // the first type argument that is a Class assignable to ViewHolder. For class A extends
        // BaseQuickAdapter<User, UserHolder>, this gives UserHolder; a type variable argument is
        // not a Class and is skipped.
        for (Class<?> c = adapterClass; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        // No concrete holder class was named, so createViewHolder falls back to a plain
        // ViewHolder.
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
