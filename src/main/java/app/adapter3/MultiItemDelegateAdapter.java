/*
 * Builds a multi-type list adapter in which each view type maps to a registered ItemViewDelegate.
 * The delegate supplies the layout when a holder is created and binds the row in convert. The item
 * type comes from the entity's getItemType. Expandable items form a tree that is flattened into
 * the data list, so removing an item also removes the visible children of an expanded item and
 * unlinks the item from its parent's sub items. Every method except the constructor and
 * isExpandable first asks PatchDispatcher, and returns early with the dispatcher's result when it
 * is marked supported.
 */
package app.adapter3;

import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

import ui.adapter2.ItemViewDelegate;
import ui.adapter2.ItemViewDelegateManager;
import xv.ExpandableItem;
import entity.MultiItemEntity;

/**
 * base的结构通用Adapter，一个ViewHolder封装
 */

public abstract class MultiItemDelegateAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {


    public MultiItemDelegateAdapter(List<T> data) {
        super(data);
    }


    /**
     * Holds the view-type-to-delegate registrations. A delegate must be added before holders of
     * its type are created, or getLayoutId falls back to LayoutIds.NONE.
     */
    private ItemViewDelegateManager<T> mItemViewDelegateManager = new ItemViewDelegateManager<>();
    public static final int TYPE_NOT_FOUND = -404;
    /**
     * View type used both for the default delegate and for null entries in the data list.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    @Override
    public void convert(@NonNull K holder, T item) {
        if (PatchDispatcher.dispatch(new Object[]{holder, item}, this, false, 8895, 0).isSupported) {
            return;
        }
        // Binding is handed to the delegate manager along with the holder's current adapter
        // position.
        mItemViewDelegateManager.convert(holder,item, holder.getAdapterPosition());
    }

    private int getLayoutId(int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{viewType}, this, false, 8895, 4);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ItemViewDelegate<T> delegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        // A view type with no registered delegate yields LayoutIds.NONE instead of failing.
        if (delegate==null)return LayoutIds.NONE;
        return delegate.getLayoutId();
    }

    /**
     * 添加默认的代理类ItemViewDelegate
     */
    public void setDefaultItemViewDelegate(ItemViewDelegate<T> delegat) {
        if (PatchDispatcher.dispatch(new Object[]{delegat}, this, false, 8895, 2).isSupported) {
            return;
        }
        // Registers the delegate under DEFAULT_VIEW_TYPE, the type getDefItemViewType returns for
        // null entries.
        addItemViewDelegate(DEFAULT_VIEW_TYPE, delegat);
    }

    /**
     * 添加多条目代理
     */
    public void addItemViewDelegate(int viewType, ItemViewDelegate<T> delegat) {
        if (PatchDispatcher.dispatch(new Object[]{viewType, delegat}, this, false, 8895, 5).isSupported) {
            return;
        }
        mItemViewDelegateManager.addDelegate(viewType, delegat);
    }

    /**
     * 根据viewType,获取ViewHolder
     * 默认itemType使用数据type
     */
    @Override
    public int getDefItemViewType(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{position}, this, false, 8895, 1);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        T entity = mData.get(position);
        // A null entry gets DEFAULT_VIEW_TYPE, so it is drawn by the delegate set through
        // setDefaultItemViewDelegate.
        if (entity != null) {
            return entity.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{parent, viewType}, this, false, 8895, 3);
        if (result.isSupported) {
            return (K) result.result;
        }
        // The layout id is looked up from the delegate registered for viewType.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    /**
     * 判断是否是可扩展的
     */
    @Override
    public boolean isExpandable(MultiItemEntity item) {
        // instanceof is already false for null, so the null test does not change the result.
        return item != null && item instanceof ExpandableItem;

    }

    /**
     * 获取所有数据的父布局的position
     */
    public int getParentPositionInAll(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{position}, this, false, 8895, 9);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        List<T> data = getData();
        T item = getItem(position);
        // An expandable item's parent is the nearest expandable item above it with a smaller
        // level. For example, with the item at position 5 on level 2, position 4 on level 2 and
        // position 3 on level 1, the scan skips 4 and returns 3.
        if (isExpandable(item)) {//如果是可展开的，需要比较levels
            ExpandableItem her = (ExpandableItem) item;
            for (int i = position - 1; i >= 0; --i) {
                T temp = data.get(i);
                if (isExpandable(temp)) {
                    if (her.getLevel() > ((ExpandableItem)temp).getLevel()) {
                        return i;
                    }
                }
            }
        } else {
            // A plain item's parent is the nearest expandable item above it, whatever that item's
            // level.
            for (int i = position - 1; i >= 0; --i) {
                T temp2 = data.get(i);
                if (isExpandable(temp2)) {
                    return i;
                }
            }
        }
        // Returns -1 when no candidate parent lies above position.
        return -1;
    }

    /**
     * remove a item
     */
    @Override
    public void remove(@IntRange(from = 0) int position) {
        if (PatchDispatcher.dispatch(new Object[]{position}, this, false, 8895, 6).isSupported) {
            return;
        }
        // Missing data or an out-of-range position is ignored without any change.
        if (null == mData || position < 0 || position >= mData.size()) {
            return;
        }
        T item = this.mData.get(position);
        // Children are removed first, while the item is still at position, so they occupy position
        // + 1 onward.
        if (item instanceof ExpandableItem) {
            removeAllChild((ExpandableItem) item, position);
        }
        // Unlinks the item from its parent's sub item list before its own row is removed.
        removeDataFromParent(item);
        super.remove(position);
    }

    /**
     * when remove a item, collapse this item all child
     */
    public void removeAllChild(ExpandableItem item, int position) {
        if (PatchDispatcher.dispatch(new Object[]{item, position}, this, false, 8895, 7).isSupported) {
            return;
        }
        // A collapsed item has no child rows in the list, so there is nothing to remove.
        if (!item.isExpanded()) {
            return;
        }
        List subItem = item.getSubItems();
        if (subItem == null || subItem.size() == 0) {
            return;
        }
        // Removes the row just after the item once per sub item. Each call goes through remove, so
        // an expanded child also takes its own child rows with it before the next sibling shifts
        // up into position + 1.
        for (int i = 0, n = subItem.size(); i < n; i++) {
            remove(position + 1);
        }
    }

    /**
     * remove a item child, remove a item's child from parent item
     */
    public void removeDataFromParent(T item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 8895, 8).isSupported) {
            return;
        }
        int parentPosition = getParentPosition(item);
        // A negative parent position means no parent was found, so nothing is unlinked.
        if (parentPosition < 0) {
            return;
        }
        ExpandableItem parent = (ExpandableItem) mData.get(parentPosition);
        // Stops when the lookup returns the item itself, so an item is never removed from its own
        // sub items.
        if (parent == item) {
            return;
        }
        List subItems = parent.getSubItems();
        subItems.remove(item);
    }

}
