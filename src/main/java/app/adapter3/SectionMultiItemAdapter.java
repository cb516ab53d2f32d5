/*
 * Builds a sectioned list adapter in which entities flagged isHeader get a header view type with
 * their own layout and are bound through convertHeader. All other rows use the layout passed to
 * the constructor and the base class's binding. Header rows are treated as a fixed view type and
 * are set to full span when bound. Each overriding method first asks PatchDispatcher, and returns
 * early with its result when it is marked supported.
 */
package app.adapter3;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.adapter.entity.SectionEntity;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

/**
 * 多头布局
 */
public abstract class SectionMultiItemAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * View type for header entities; it must differ from 0, the type given to every data row here.
     */
    public static final int TYPE_HEAD = 1092; //头部viewtype
    public int headerLayoutId;

    public SectionMultiItemAdapter(int LayoutResId, int headerLayoutId, List<T> data) {
        super(LayoutResId, data);
        this.headerLayoutId = headerLayoutId;
    }

    //每一个条目根据其 type 类型，进而根据对应类型显示不同的布局。
    @Override
    public int getDefItemViewType(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{position}, this, false, 8905, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Data rows return 0, so the base class creates them from the layout id given to the
        // constructor.
        return mData.get(position).isHeader ? TYPE_HEAD : 0;
    }

    // 给头部布局设置 为固定类型
    @Override
    public boolean isFixedViewType(int type) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{type}, this, false, 8905, 2);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Adds the header type to whatever types the base class already treats as fixed.
        return super.isFixedViewType(type) || type == TYPE_HEAD;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{parent, viewType}, this, false, 8905, 1);
        if (result.isSupported) {
            return (K) result.result;
        }
        // 是否是头部
        if (viewType == TYPE_HEAD) {
            // Header holders are inflated from headerLayoutId instead of the row layout.
            return createBaseViewHolder(getItemView(headerLayoutId, parent));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    public abstract void convertHeader(K helper, T item);

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, position}, this, false, 8905, 3).isSupported) {
            return;
        }
        //headview的holder 需要设置占满全屏
        if (holder.getItemViewType() == TYPE_HEAD) {
            setFullSpan(holder);
            // Adapter positions count header layouts first. With one header layout, adapter
            // position 3 maps to data item 2.
            T item = getItem(position - getHeaderLayoutCount());  // item index 通过减去头部逐步加1 从 0 开始
            convertHeader(holder, item);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
