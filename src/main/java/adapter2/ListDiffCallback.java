/*
 * Base DiffUtil callback that compares an old and a new list of one element type. The subclass
 * supplies itemsMatch, contentsMatch and optionally buildChangePayload. The new list is fixed at
 * construction, but setOldList must be called before DiffUtil asks for sizes or items, because
 * oldList starts null and oldList.size() would then throw. Null lists are replaced with empty
 * ArrayLists, so a null input diffs as an empty list. Each override first consults PatchDispatcher
 * and returns its result when isSupported is set.
 */
package adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

/**
 * 比较 oldList 与 newList 的 DiffUtil 回调基类
 */
public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    public List<T> oldList;
    public List<T> newList;

    /**
     * The caller's list is stored by reference, not copied, so changes made to it before the diff
     * runs are seen by the comparison.
     */
    public ListDiffCallback(@Nullable List<T> newList) {
        this.newList = newList == null ? new ArrayList<>() : newList;
    }

    public void setOldList(@Nullable List<T> oldList) {
        if (PatchDispatcher.dispatch(new Object[]{oldList}, this, false, 8924, 0).isSupported) {
            return;
        }
        this.oldList = oldList == null ? new ArrayList<>() : oldList;
    }

    public List<T> getNewList() {
        return newList;
    }

    @Override
    public int getOldListSize() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], this, false, 8924, 1);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], this, false, 8924, 2);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, false, 8924, 3);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Positions come straight from DiffUtil and index the stored lists directly, so both lists
        // must not change size while the diff is being calculated.
        return itemsMatch(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, false, 8924, 4);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // DiffUtil asks this only for pairs that areItemsTheSame already matched, so contentsMatch
        // can assume both items stand for the same entity.
        return contentsMatch(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, false, 8924, 5);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // When the payload is null, the change is dispatched without a payload, which means a full
        // rebind of that row.
        return buildChangePayload(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    /**
     * 出现 old 和 new 下标处的 Item 是否需要相同
     * <p>
     * 若不相同，则需要重新绑定
     */
    public abstract boolean itemsMatch(@NonNull T oldItem, @NonNull T newItem);

    /**
     * 当 oldItem 和 newItem 绑定后，是否内容相同
     */
    public abstract boolean contentsMatch(@NonNull T oldItem, @NonNull T newItem);

    /**
     * 构建 Payloads，默认返回 null
     */
    @Nullable
    public Object buildChangePayload(@NonNull T oldItem, @NonNull T newItem) {
        // Subclasses override this to return a partial-update object for changed rows. Keeping the
        // default null means every changed row is fully rebound.
        return null;
    }
}
