/*
 * A RecyclerView adapter places up to two fixed rows around the items of mData: a header row at
 * adapter position 0 and a footer row after the last item. When an empty view is set and mData is
 * empty, the whole list becomes that single row. Every mutator turns a data index into an adapter
 * position by adding getHeaderLayoutCount, which is 0 or 1 because all headers share one
 * LinearLayout. Rows are inflated from mLayoutResId, wrapped in a holder class found by reflection
 * and bound through the subclass's convert. Binding a row near the top can also ask for older
 * items, and click positions are reported back as data indices.
 */
package com.velvatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter3.BaseViewHolder;
import entity.MultiItemEntity;
import xv.ExpandableItem;

/**
 * A list adapter over mData with one row layout (or the rows a subclass creates): a subclass binds
 * a row in convert. An optional header layout comes before the rows and a footer layout after
 * them; positions given to the listeners count rows only.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These fixed types must not collide with any type a subclass returns from getDefItemViewType,
     * or its rows would be taken for fixed rows and left unbound.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept as it is, not copied, so changes the caller makes show up at the
     * next bind without any notify call.
     */
    protected List<T> mData;

    /**
     * One container holds all header views and one holds all footer views, so each takes at most
     * one adapter row however many views are added.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    /**
     * A zero layout id leaves mLayoutResId at 0, and a subclass that passes it must override
     * onCreateDefViewHolder to create its rows.
     */
    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // A position outside mData yields null instead of throwing, so convert can receive null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    public void setNewData(@Nullable List<? extends T> data) {
        this.mData = data == null ? new ArrayList<T>() : (List<T>) data;
        notifyDataSetChanged();
    }

    /** Takes newData as the list and applies the diff computed against the old list. */
    @SuppressWarnings("unchecked")
    public void setNewDiffData(@NonNull androidx.recyclerview.widget.DiffUtil.DiffResult diffResult, @NonNull List<? extends T> newData) {
        // mData is replaced before the updates are sent, because the notify calls can make
        // RecyclerView bind against the new list. Diff positions are data indices, so each is
        // shifted by the header count: with a header, an insert at diff position 0 becomes
        // notifyItemRangeInserted(1, count).
        this.mData = (List<T>) newData;
        final int offset = getHeaderLayoutCount();
        diffResult.dispatchUpdatesTo(new androidx.recyclerview.widget.ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + offset, count, payload);
            }
        });
    }

    public void addData(@NonNull T data) {
        // The empty state is read before the add, which makes mData non-empty. Going from the
        // single empty row to real rows changes the row count in a way no item insert describes,
        // so the whole set is refreshed.
        boolean wasEmptyView = showsEmptyView();
        mData.add(data);
        if (wasEmptyView) {
            notifyDataSetChanged();
        } else {
            // With a header and three items after the add, the new item sits at data index 2 and
            // adapter position 3.
            notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        }
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean wasEmptyView = showsEmptyView();
        mData.addAll(newData);
        if (wasEmptyView) {
            notifyDataSetChanged();
        } else {
            // The start is computed after addAll, so subtracting the added count gives the first
            // new row: five items after adding two start at data index 3.
            notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        }
    }

    public void addData(int position, @NonNull T data) {
        boolean wasEmptyView = showsEmptyView();
        // position is a data index handed to List.add without a check, so an out-of-range value
        // throws IndexOutOfBoundsException.
        mData.add(position, data);
        if (wasEmptyView) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position + getHeaderLayoutCount());
        }
    }

    public void addData(int position, @NonNull Collection<? extends T> newData) {
        boolean wasEmptyView = showsEmptyView();
        mData.addAll(position, newData);
        if (wasEmptyView) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        }
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Rows after the removed one move up by one and are rebound. mData.size() - position
        // counts from the removed slot to the end: removing index 1 from five items leaves four
        // and refreshes three rows, none of them the footer.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** The adapter position of the last data row (headers counted). */
    public int getBottomDataPosition() {
        // With no items this gives the header count minus one, so -1 or 0.
        return getHeaderLayoutCount() + mData.size() - 1;
    }

    public int getHeaderLayoutCount() {
        // A header container that exists but has been emptied counts as no row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only the first view creates the header row; later views grow the existing row through
        // the container's own layout, so they need no notify.
        boolean first = mHeaderLayout.getChildCount() == 0;
        mHeaderLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
        // The returned value is the view's index inside the header container, not an adapter
        // position.
        return mHeaderLayout.getChildCount() - 1;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean first = mFooterLayout.getChildCount() == 0;
        mFooterLayout.addView(footer);
        if (first) {
            // The footer row comes right after the last data row.
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.indexOfChild(footer) < 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        // The footer row leaves the count only when its last view goes, so a removal is notified
        // only then.
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    /** The view shown in place of the list (headers and footers too) while it holds no row. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A new empty view replaces the old one. The full refresh is needed because the row count
        // may switch between one row and the whole list.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        // The empty view shows only while one is set and mData is empty; headers and footers are
        // hidden meanwhile.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    /** Replaces whatever the footer holds with this one view. */
    public int setFooterView(View footer) {
        // Swapping views inside an existing footer keeps the row count, so a change notice is
        // enough and 0 is the new view's index. Otherwise the footer row is created.
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
            mFooterLayout.addView(footer);
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
            return 0;
        }
        return addFooterView(footer);
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        // For example, one header, four items and a footer give six rows.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        // adjPosition is the data index; any position past the data is the footer.
        int adjPosition = position - headers;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            // Each fixed container is a single view instance. It is taken out of any former parent
            // before being wrapped again, because a view can have only one parent and adding it
            // twice would throw.
            detach(mHeaderLayout);
            holder = createBaseViewHolder(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW) {
            detach(mFooterLayout);
            holder = createBaseViewHolder(mFooterLayout);
        } else if (viewType == EMPTY_VIEW) {
            detach(mEmptyLayout);
            holder = createBaseViewHolder(mEmptyLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            // Only data rows get the item click handler.
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /** Builds the holder class the subclass names as K (BaseViewHolder when it names none). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor;
                // A non-static inner holder class needs the enclosing adapter as a hidden first
                // constructor argument, so that form is chosen for it. Either way the holder must
                // declare a matching constructor, or an IllegalStateException is thrown.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> holderClass(Class<?> adapterClass) {
        // The walk goes from the concrete adapter up to BaseQuickAdapter and returns the first
        // type argument that is a BaseViewHolder subclass. For MyAdapter extends
        // BaseQuickAdapter<Msg, MsgHolder> it returns MsgHolder. An argument written as a type
        // variable is not a Class, so the search moves on to the superclass.
        for (Class<?> c = adapterClass; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }

    private void bindViewClickListener(final K holder) {
        View view = holder.itemView;
        view.setOnClickListener(v -> {
            // The position is read at click time, so it reflects moves made since binding.
            // NO_POSITION occurs while the row is being removed or a layout is pending, and such
            // clicks are dropped. The header count is subtracted so the listener gets a data
            // index.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // This runs before the fixed-row check, so binding the header row can also start a fetch.
        autoUpFetch(position);
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        // The adapter position is turned back into a data index for convert.
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** Asked for older items when a row near the top is bound (see setUpFetchEnable). */
    public interface UpFetchListener {
        void onUpFetch();
    }

    private boolean upFetchEnable;
    private boolean upFetching;
    /**
     * The default of 1 matches the first data row when a header occupies position 0.
     */
    private int startUpFetchPosition = 1;
    private boolean loadMoreEnable;
    private UpFetchListener upFetchListener;

    /** While enabled, binding a row at or above startUpFetchPosition asks the listener for more. */
    public void setUpFetchEnable(boolean enable) {
        upFetchEnable = enable;
    }

    /** True while older items are being fetched: no further request until set back to false. */
    public void setUpFetching(boolean fetching) {
        upFetching = fetching;
    }

    public void setStartUpFetchPosition(int position) {
        startUpFetchPosition = position;
    }

    public void setUpFetchListener(UpFetchListener listener) {
        upFetchListener = listener;
    }

    /** Whether the list loads more at its bottom end (the chat fetches only upwards). */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    private void autoUpFetch(int position) {
        // The position is an adapter position, with the header counted. The caller must set
        // upFetching to true while a request runs and back to false when it ends; otherwise every
        // bind near the top asks again.
        if (upFetchEnable && !upFetching && position <= startUpFetchPosition && upFetchListener != null) {
            upFetchListener.onUpFetch();
        }
    }

    /** The adapter's own rows (header, footer, empty view), which carry no item of mData. */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    /** Lets the row take the whole width of a staggered grid. */
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        // Only staggered-grid layout params have a span to set; rows under other layout managers
        // are left unchanged.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    /** True for an item that holds sub-items (an ExpandableItem). */
    public boolean isExpandable(MultiItemEntity item) {
        return item instanceof ExpandableItem;
    }

    /**
     * The position of item's parent: the nearest expandable item before it with a lower level;
     * its own position for a top-level (level 0) item, -1 when there is none or item is not
     * listed.
     */
    public int getParentPosition(@NonNull T item) {
        int position = mData.indexOf(item);
        if (position == -1) {
            return -1;
        }
        // A non-expandable item gets Integer.MAX_VALUE, so any expandable item above it with a
        // level of 0 or more can be its parent.
        int level = item instanceof ExpandableItem ? ((ExpandableItem) item).getLevel() : Integer.MAX_VALUE;
        if (level == 0) {
            return position;
        }
        if (level == -1) {
            return -1;
        }
        // The loop starts at the item itself, which never has a lower level than its own, so the
        // search moves upward. With levels 0, 1, 2 at indices 0 to 2, the item at index 2 gets
        // parent 1.
        for (int i = position; i >= 0; i--) {
            T temp = mData.get(i);
            if (temp instanceof ExpandableItem) {
                int tempLevel = ((ExpandableItem) temp).getLevel();
                if (tempLevel >= 0 && tempLevel < level) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    @Nullable
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
