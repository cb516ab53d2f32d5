/*
 * Maps item view types to delegates and sends each bind call to the delegate registered for the
 * item's own type. addDelegate registers one delegate per type and refuses duplicates. convert
 * finds the delegate through getItemDelegate; when none matches, it throws in debug builds and
 * reports the mismatch otherwise. Each method first hands its arguments to PatchDispatcher and
 * runs its own body only when the returned result is not supported.
 */
package app.adapter2;

import androidx.collection.SparseArrayCompat;

import com.bx.soraka.trace.core.AppMethodBeat;
import app.meta.JsonUtils;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import report.ExceptionReporter;

import app.adapter.ViewHolder;

import entity.MultiItemEntity;

public class ItemDelegateManager<T extends MultiItemEntity> {


    /**
     * Keyed by view type; it starts empty and is filled only through addDelegate.
     */
    public SparseArrayCompat<ItemDelegate<T>> delegates;

    public ItemDelegateManager<T> addDelegate(int viewType, ItemDelegate<T> delegate) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(viewType), delegate}, this, false, 5462, 2);
        if (patch.isSupported) {
            return (ItemDelegateManager) patch.result;
        } else {
            AppMethodBeat.i(35507);
            // A second delegate for the same type is rejected rather than replacing the first, so
            // registering type 3 twice throws on the second call.
            if (delegates.get(viewType) != null) {
                IllegalArgumentException e = new IllegalArgumentException(
                        "An ItemViewDelegate is already registered for the viewType = "
                                + viewType
                                + ". Already registered ItemViewDelegate is "
                                + delegates.get(viewType)
                );
                // The trace is closed before the throw so that every enter call has a matching
                // exit.
                AppMethodBeat.o(35507);
                throw e;
            } else {
                delegates.put(viewType, delegate);
                AppMethodBeat.o(35507);
                return this;
            }
        }
    }

    public void convert(ViewHolder holder, T item, int position) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{holder, item, new Integer(position)}, this, false, 5462, 5);
        if (patch.isSupported) {
            ;
        } else {
            AppMethodBeat.i(35514);
            // The lookup uses the item's own type, not the holder's; a null item gets no delegate
            // and falls into the error branch.
            ItemDelegate<T> delegate = item == null ? null : getItemDelegate(item.getItemType());
            if (delegate != null) {
                delegate.convert(holder, item, position);
            } else {
                String errMsg = "Wrong data/type matches position=" + position + ", type: " + holder.getItemViewType() + ", data:" + JsonUtils.toJson(item);
                if (EnvironmentService.getInstance().isDebug()) {
                    IllegalArgumentException e = new IllegalArgumentException(errMsg);
                    AppMethodBeat.o(35514);
                    throw e;
                }
                // Outside debug builds the mismatch is only reported, and the row is left unbound
                // instead of crashing.
                ExceptionReporter.INSTANCE.report("BaseQuickAdapter", "ItemViewDelegateManager", "TYPE_NOT_FOUND", errMsg);
            }

            AppMethodBeat.o(35514);
        }
    }

    public ItemDelegate<T> getItemDelegate(int typeIndex) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(typeIndex)}, this, false, 5462, 6);
        if (patch.isSupported) {
            return (ItemDelegate) patch.result;
        } else {
            AppMethodBeat.i(35516);
            ItemDelegate delegate = delegates.get(typeIndex);
            AppMethodBeat.o(35516);
            return delegate;
        }
    }

    public ItemDelegateManager() {
        AppMethodBeat.i(35498);
        delegates = new SparseArrayCompat<>();
        AppMethodBeat.o(35498);
    }
}
