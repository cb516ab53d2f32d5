/*
 * Binds multi-type list items by routing each view type through a GaiaAdapterDelegate built from
 * the container. Types at or above CROSS_MODULE_TYPE_BASE use the delegate's own create and bind
 * path. Lower types get a layout from an ItemViewDelegate registered with addItemElement or
 * addItemViewDelegate and are bound through the delegate's convert. Those registrations therefore
 * have to happen before rows of those types are created. Every method first asks PatchDispatcher;
 * when it reports support, its result replaces the method body.
 */
package com.elralix.gaia.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.gaia.R;
import com.elralix.gaia.elements.GaiaContainer;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

import ui.adapter2.ItemViewDelegate;

import entity.MultiItemEntity;

import app.adapter3.BaseViewHolder;

public class GaiaBaseAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Equals -255 and is returned for null items. Being below CROSS_MODULE_TYPE_BASE, it is
     * resolved through getLayoutId.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;
    /**
     * View types at or above this value skip layout lookup and go through the delegate's
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int CROSS_MODULE_TYPE_BASE = 10000;

    /**
     * Created in the constructor from the same container, and used by every view-type path below.
     */
    public GaiaAdapterDelegate<T> gaiaAdapterDelegate;
    public GaiaContainer gaiaContainer;

    /**
     * Resolves the layout for a view type below CROSS_MODULE_TYPE_BASE from the registered
     * ItemViewDelegate.
     */
    private int getLayoutId(int viewType) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(viewType)}, this, false, 8456, 2);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(108549);
        ItemViewDelegate<T> delegate = gaiaAdapterDelegate.getItemViewDelegate(viewType);
        // An unregistered type, including DEFAULT_VIEW_TYPE unless a delegate was added for it,
        // falls back to the error-type layout instead of failing.
        if (delegate == null) {
            AppMethodBeat.o(108549);
            return R.layout.ypp_adapter_base_quick_item_error_type;
        }
        int layoutId = delegate.getLayoutId();
        AppMethodBeat.o(108549);
        return layoutId;
    }

    /**
     * Converts an adapter position into an index into the data list by removing header rows.
     */
    private int getRealPosition(int position) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 8456, 4);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(108551);
        // NO_POSITION is passed through unchanged, not shifted by the header count.
        if (position == RecyclerView.NO_POSITION) {
            AppMethodBeat.o(108551);
            return RecyclerView.NO_POSITION;
        }
        // For example, with 2 header views, adapter position 5 maps to data index 3.
        int realPosition = position - getHeaderLayoutCount();
        AppMethodBeat.o(108551);
        return realPosition;
    }

    public GaiaBaseAdapter(GaiaContainer gaiaContainer, @Nullable List<T> data) {
        super(data);
        AppMethodBeat.i(108545);
        this.gaiaContainer = gaiaContainer;
        gaiaAdapterDelegate = new GaiaAdapterDelegate<>(gaiaContainer);
        AppMethodBeat.o(108545);
    }


    /**
     * A null item is left unbound. The position handed to the delegate is the raw adapter
     * position, not shifted by headers.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        if (PatchDispatcher.dispatch(new Object[]{helper, item}, this, false, 8456, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(108547);
        if (item == null) {
            AppMethodBeat.o(108547);
            return;
        }
        int viewType = item.getItemType();
        // The split here must match the one in onCreateDefViewHolder so a holder is bound by the
        // same path that created it.
        if (viewType >= CROSS_MODULE_TYPE_BASE) {
            gaiaAdapterDelegate.onBindViewHolder(helper, helper.getAdapterPosition(), item);
        } else {
            gaiaAdapterDelegate.convert(helper, item, helper.getAdapterPosition());
        }
        AppMethodBeat.o(108547);
    }

    @Override
    public int getDefItemViewType(int position) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 8456, 5);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(108553);
        // The position indexes mData directly, so it is a data index, not an adapter position.
        // Items must implement MultiItemEntity or the cast fails.
        MultiItemEntity item = (MultiItemEntity) mData.get(position);
        if (item != null) {
            int itemType = item.getItemType();
            AppMethodBeat.o(108553);
            return itemType;
        }
        AppMethodBeat.o(108553);
        return DEFAULT_VIEW_TYPE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder result;
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{parent, new Integer(viewType)}, this, false, 8456, 1);
        if (patchResult.isSupported) {
            return (BaseViewHolder) patchResult.result;
        }
        AppMethodBeat.i(108548);
        // Cross-module types let the delegate inflate its own holder. Lower types inflate the
        // layout chosen by getLayoutId.
        if (viewType >= CROSS_MODULE_TYPE_BASE) {
            result = gaiaAdapterDelegate.onCreateViewHolder(parent, viewType);
        } else {
            result = createBaseViewHolder(parent, getLayoutId(viewType));
        }
        AppMethodBeat.o(108548);
        return result;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (PatchDispatcher.dispatch(new Object[]{holder}, this, false, 8456, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(108550);
        super.onViewDetachedFromWindow(holder);
        // The superclass runs first. The delegate then receives the header-adjusted position, or
        // NO_POSITION if the holder is no longer bound.
        gaiaAdapterDelegate.onViewDetachedFromWindow(holder, getRealPosition(holder.getAdapterPosition()));
        AppMethodBeat.o(108550);
    }

    /**
     * Registers an element type described by a JSON string and returns this adapter for chaining.
     */
    public GaiaBaseAdapter<T> addItemElement(int viewType, String jsonString) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(viewType), jsonString}, this, false, 8456, 6);
        if (patchResult.isSupported) {
            return (GaiaBaseAdapter) patchResult.result;
        }
        AppMethodBeat.i(108554);
        gaiaAdapterDelegate.addElementType(viewType, jsonString);
        AppMethodBeat.o(108554);
        return this;
    }

    /**
     * Registers the delegate that supplies the layout for a view type below CROSS_MODULE_TYPE_BASE
     * and returns this adapter for chaining.
     */
    public GaiaBaseAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(viewType), delegate}, this, false, 8456, 7);
        if (patchResult.isSupported) {
            return (GaiaBaseAdapter) patchResult.result;
        }
        AppMethodBeat.i(108555);
        gaiaAdapterDelegate.addDelegate(viewType, delegate);
        AppMethodBeat.o(108555);
        return this;
    }

}
