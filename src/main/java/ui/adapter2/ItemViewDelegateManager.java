package ui.adapter2;

import androidx.collection.SparseArrayCompat;

import app.adapter3.BaseViewHolder;
import entity.MultiItemEntity;

/**
 * One ItemViewDelegate per view type; an item is bound by the delegate of its own item type.
 */
public class ItemViewDelegateManager<T extends MultiItemEntity> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    /** A second delegate for one view type is refused with IllegalArgumentException. */
    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = "
                    + viewType + ". Already registered ItemViewDelegate is " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /** Null when no delegate is registered for viewType. */
    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    /** A null item, or one whose type has no delegate, leaves the row unbound. */
    public void convert(BaseViewHolder holder, T item, int position) {
        if (item == null) {
            return;
        }
        ItemViewDelegate<T> delegate = delegates.get(item.getItemType());
        if (delegate != null) {
            delegate.convert(holder, item, position);
        }
    }
}
