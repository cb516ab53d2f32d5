/*
 * Adapter that takes each row's layout and binding from delegates registered per item type.
 * getDefItemViewType reads the type from the item, getLayoutId maps that type to the stored
 * delegate's layout, and convert hands binding to the same manager. Every method first calls
 * PatchDispatcher with its arguments and its own index, and returns the dispatched result without
 * running its body when that result is supported.
 */
package app.adapter;

import android.view.ViewGroup;

import app.adapter2.ItemDelegate;
import app.adapter2.ItemDelegateManager;
import app.model.ItemTyped;
import com.velvatra.adapter.BaseQuickAdapter;
import entity.MultiItemEntity;
import report.ExceptionReporter;
import res.LayoutIds;

import app.meta.JsonUtils;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import java.util.List;

/**
 * 多类型组件的Adapter
 */
@Deprecated
public abstract class MultiItemAdapter<T extends MultiItemEntity, K extends ViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemDelegateManager<T> mItemViewDelegateManager = new ItemDelegateManager<>();
    /**
     * 找不到类型的标志
     */
    public static final int TYPE_NOT_FOUND = -404;
    /**
     * Type given to a null item, equal to -255; getLayoutId treats it like any other type.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    public MultiItemAdapter(List<T> data) {
        super(data);
    }

    /**
     * Registers delegate under viewType and returns this adapter for chaining; register every type
     * before rows are created so getLayoutId can find it.
     */
    public MultiItemAdapter addItemViewDelegate(int viewType, ItemDelegate<T> delegate) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(viewType), delegate}, this, false, 5432, 4);
        if (result.isSupported) {
            return (MultiItemAdapter) result.result;
        }
        mItemViewDelegateManager.addDelegate(viewType, delegate);
        return this;
    }

    @Override
    public int getDefItemViewType(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 5432, 1);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        T item = mData.get(position);
        // A null entry in mData gets DEFAULT_VIEW_TYPE rather than failing on getItemType().
        return null != item ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{parent, new Integer(viewType)}, this, false, 5432, 2);
        if (result.isSupported) {
            return (K) result.result;
        }
        // Turns the type chosen in getDefItemViewType into a layout through its delegate before
        // the holder is built.
        int layoutId = getLayoutId(viewType);
        return createBaseViewHolder(parent, layoutId);
    }

    @Override
    public void convert(K holder, T item) {
        if (PatchDispatcher.dispatch(new Object[]{holder, item}, this, false, 5432, 0).isSupported) {
            return;
        }
        mItemViewDelegateManager.convert(holder, item, holder.getAdapterPosition());
    }


    private int getLayoutId(int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(viewType)}, this, false, 5432, 3);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ItemDelegate<T> itemViewDelegate = mItemViewDelegateManager.getItemDelegate(viewType);
        // No delegate for this type: when EnvironmentService reports debug this throws, otherwise
        // it reports a warning naming the type and all of mData as JSON, for example type=7, and
        // falls back to LayoutIds.fallbackItem.
        if (itemViewDelegate == null) {
            String errorMsg = "TYPE_NOT_FOUND, type=" + viewType + ", data: " + JsonUtils.toJson(mData);
            if (EnvironmentService.getInstance().isDebug()) {
                throw new RuntimeException(errorMsg);
            }
            ExceptionReporter.instance.w("BaseQuickAdapter", "BaseMultiItemQuickAdapter",
                    "TYPE_NOT_FOUND", errorMsg);
            return LayoutIds.fallbackItem;
        }
        return itemViewDelegate.getLayoutId();
    }
}
