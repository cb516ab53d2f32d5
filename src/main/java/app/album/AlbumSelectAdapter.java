/*
 * Binds a list of album items to RecyclerView cells and keeps a second, ordered list of the items
 * the user has checked. getItemViewType packs each item's width/height ratio into the view type.
 * RecyclerView hands that type back to onCreateViewHolder, so AlbumViewHolder can give the cell a
 * fixed 190dp height and a width that follows the image's shape. Tapping a check toggles the item
 * in selectedItems, up to 9 items. It then redraws every cell so the order numbers stay correct
 * and tells selectionListener; tapping the thumbnail goes to itemClickListener. Most methods first
 * ask PatchDispatcher and, when it reports isSupported, return its result instead of running their
 * own body.
 */
package app.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image2.RequestManagers;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.lux2.LuxToast;
import app.text2.DensityUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.widget.CheckView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

/**
 * @Desc: 相册列表页适配器
 */
public class AlbumSelectAdapter extends RecyclerView.Adapter {

    /**
     * The rows shown, in adapter order; the caller's list is stored as is, so the count and
     * positions follow whatever the caller puts in it.
     */
    public List<AlbumItem> albumItems;
    /**
     * Checked items in the order they were picked; an item's index plus one is the number its
     * CheckView shows. This is the caller's own list object, so its owner sees every change made
     * here, and only toggleSelection enforces the limit of 9.
     */
    public List<AlbumItem> selectedItems;
    /**
     * Receives thumbnail taps; while it is null, taps do nothing.
     */
    public ItemSelectListener itemClickListener;
    /**
     * Told only after a check tap has actually changed selectedItems; while it is null, no one is
     * told.
     */
    public PopupNotifyModel selectionListener;


    public AlbumSelectAdapter(List<AlbumItem> albumItems, List<AlbumItem> selectedItems) {
        this.albumItems = albumItems;
        this.selectedItems = selectedItems;
    }

    @Override
    public int getItemCount() {
        // When the dispatcher reports isSupported, its result replaces the body; the same guard
        // opens most methods below.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 198, 2);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(110858);
        int size = this.albumItems.size();
        AppMethodBeat.o(110858);
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 198, 0);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(110856);
        AlbumItem item = this.albumItems.get(position);
        // An item with a missing or non-positive width or height falls through to the default view
        // type, 0, which the holder sizes as a 190dp-wide cell.
        if (item != null && item.height > 0 && item.width > 0) {
            // the view type carries the width/height ratio scaled by 10000
            int ratio = (item.width * 10000) / item.height;
            AppMethodBeat.o(110856);
            return ratio;
        }
        int itemViewType = super.getItemViewType(position);
        AppMethodBeat.o(110856);
        return itemViewType;
    }

    public void bindItem(final AlbumViewHolder holder, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, new Integer(position)}, this, false, 198, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(110859);
        final AlbumItem item = this.albumItems.get(position);
        if (item != null) {
            // Loads the image from cropUri and uses albumPlaceholder both while loading and on
            // error.
            RequestManagers.with(holder.thumbnail.getContext()).asBitmap().load(item.cropUri).placeholder(DrawableRes2.albumPlaceholder).error(DrawableRes2.albumPlaceholder).into(holder.thumbnail);
            // A selected item shows its 1-based pick order, so index 2 shows 3; an unselected item
            // gets Integer.MIN_VALUE instead.
            int checkedNum = indexOfSelected(item);
            if (checkedNum > -1) {
                holder.checkView.setCheckedNum(checkedNum + 1);
            } else {
                holder.checkView.setCheckedNum(Integer.MIN_VALUE);
            }
            // The listeners are set on every bind so that a recycled holder acts on its current
            // item, not on the one it showed before.
            holder.checkView.setOnClickListener(v -> toggleSelection(item, v));
            holder.thumbnail.setOnClickListener(v -> dispatchItemClick(item, v));
        }
        AppMethodBeat.o(110859);
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup viewGroup, int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{viewGroup, new Integer(position)}, this, false, 198, 1);
        if (result.isSupported) {
            return (AlbumViewHolder) result.result;
        }
        AppMethodBeat.i(110857);
        // The int RecyclerView passes here is the view type from getItemViewType, not a position,
        // and the holder reads it as the size ratio.
        AlbumViewHolder holder = new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResIds.albumSelectItem, viewGroup, false), position);
        AppMethodBeat.o(110857);
        return holder;
    }

    public void setItemClickListener(ItemSelectListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectionListener(PopupNotifyModel listener) {
        this.selectionListener = listener;
    }

    private void dispatchItemClick(AlbumItem item, View itemView) {
        if (PatchDispatcher.dispatch(new Object[]{item, itemView}, this, false, 198, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(110864);
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemSelected(item);
        }
        AppMethodBeat.o(110864);
    }

    private void toggleSelection(AlbumItem item, View checkView) {
        if (PatchDispatcher.dispatch(new Object[]{item, checkView}, this, false, 198, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(110865);
        // Deselecting is always allowed; adding is allowed only while fewer than 9 items are
        // selected, so a tap on a tenth item only shows the limit toast.
        boolean isSelected = indexOfSelected(item) != -1;
        if (this.selectedItems.size() < 9 || isSelected) {
            if (updateSelection(item, isSelected)) {
                // A full refresh, not a single-item update, because removing one item shifts the
                // number shown on every item picked after it.
                notifyDataSetChanged();
                if (this.selectionListener != null) {
                    this.selectionListener.onSelectionChanged();
                }
            }
            AppMethodBeat.o(110865);
            return;
        }
        LuxToast.showText("最多可选择9张");
        AppMethodBeat.o(110865);
    }

    public final boolean updateSelection(@NonNull AlbumItem item, boolean isSelected) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item, new Boolean(isSelected)}, this, false, 198, 4);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppMethodBeat.i(110860);
        // With no list, nothing changes and false is returned, so toggleSelection neither
        // refreshes nor notifies.
        if (this.selectedItems == null) {
            AppMethodBeat.o(110860);
            return false;
        } else if (isSelected) {
            boolean remove = this.selectedItems.remove(item);
            AppMethodBeat.o(110860);
            return remove;
        } else {
            boolean add = this.selectedItems.add(item);
            AppMethodBeat.o(110860);
            return add;
        }
    }

    public final int indexOfSelected(AlbumItem item) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, this, false, 198, 5);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        AppMethodBeat.i(110861);
        // The lookup uses the list's equals-based contains and indexOf, so an equal but distinct
        // AlbumItem counts as selected. The result is -1 for no list, an empty list, a null item,
        // or an item not found.
        if (this.selectedItems == null || this.selectedItems.isEmpty()) {
            AppMethodBeat.o(110861);
            return -1;
        } else if (item == null) {
            AppMethodBeat.o(110861);
            return -1;
        } else if (this.selectedItems.contains(item)) {
            int indexOf = this.selectedItems.indexOf(item);
            AppMethodBeat.o(110861);
            return indexOf;
        } else {
            AppMethodBeat.o(110861);
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls these two entry points; they cast to AlbumViewHolder, the only holder
        // type createAlbumViewHolder makes, and hand off to the guarded methods.
        AppMethodBeat.i(110862);
        bindItem((AlbumViewHolder) holder, position);
        AppMethodBeat.o(110862);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        AppMethodBeat.i(110863);
        AlbumViewHolder createViewHolder = createAlbumViewHolder(viewGroup, position);
        AppMethodBeat.o(110863);
        return createViewHolder;
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public CheckView checkView;
        public ImageView thumbnail;


        public AlbumViewHolder(View view, int viewType) {
            super(view);
            int width;
            AppMethodBeat.i(110855);
            this.thumbnail = (ImageView) view.findViewById(ViewIds.albumThumbnail);
            this.checkView = (CheckView) view.findViewById(ViewIds.albumCheckView);
            // Every cell is 190dp tall and only its width varies; type 0, for an item of unknown
            // size, gives a square 190dp cell.
            if (viewType == 0) {
                width = DensityUtils.dp2px(190.0f);
            } else if (viewType >= 17368) {
                width = DensityUtils.dp2px(330.0f);
            } else if (viewType <= 4736) {
                width = DensityUtils.dp2px(90.0f);
            } else {
                // Example: a ratio of 5625 gives 5625*190/10000 = 106.875dp before the conversion
                // to pixels.
                width = DensityUtils.dp2px((((float) viewType) * 1.0f * 190.0f) / 10000.0f);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(width, DensityUtils.dp2px(190.0f)));
            this.checkView.setCountable(true);
            AppMethodBeat.o(110855);
        }
    }
}
