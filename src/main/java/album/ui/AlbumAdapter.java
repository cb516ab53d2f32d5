/*
 * Binds a cursor of album rows to a RecyclerView grid, turning each row into an AlbumItem and
 * showing it either as a capture tile (view type 1) or as a media cell (view type 2). Taps on a
 * media cell come back through the grid listener. Thumbnail taps go to the media click listener.
 * Check taps toggle the item in the shared QueryArgsBuilder and then rebind the whole grid, so
 * counts and disabled states stay consistent across cells. Items rejected by the configured media
 * filters ignore both kinds of tap. Most methods first offer the call to PatchDispatcher and
 * return its result instead when it reports support.
 */
package album.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.utils.IncapableCause;
import com.bx.imagepicker.imagepick.imagepicker.widget.AlbumMediaGrid;
import com.bx.imagepicker.imagepick.imagepicker.widget.CheckView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.LuxIconFont;

import album.picker.PickerConfig;

import album.filter.MediaFilter;
import album.adapter.CursorRecyclerAdapter;
import selection.SelectionListener;
import loader.QueryArgsBuilder;

import album.res.DimenIds;
import album.res.LayoutIds;
import album.res.StringIds;
import album.res.ViewIds;

import java.io.InputStream;

public class AlbumAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> implements AlbumMediaGrid.OnMediaGridClickListener {
    /**
     * Chooses which of two icon strings the capture tile shows; it does not hide the tile.
     */
    public boolean capturable;
    /**
     * Cell edge in pixels, filled lazily by getImageSize; 0 means not yet computed.
     */
    public int cachedItemWidth;
    /**
     * Holds the current selection; every selection read and write in this adapter goes through it,
     * and bindCursorViewHolder skips selection state when it is null.
     */
    public final QueryArgsBuilder selectionManager;
    /**
     * One color drawable, created once in the constructor and shared by every media cell as its
     * placeholder.
     */
    public final Drawable placeholderDrawable;

    public SelectionListener selectionListener;
    public OnPlaceholderClickListener placeholderClickListener;
    public OnMediaClickListener mediaClickListener;

    /**
     * Taken from the PickerConfig singleton at construction; its countable flag picks between
     * numbered and plain check marks in setupGrid and toggleSelection.
     */
    public PickerConfig selectionSpec;
    /**
     * Its layout manager must be a GridLayoutManager, because getImageSize casts it to one to read
     * the span count.
     */
    public RecyclerView recyclerView;

    public AlbumAdapter(Context context, QueryArgsBuilder selectionManager,
                        RecyclerView recyclerView, boolean capturable) {
        super(null);
        AppMethodBeat.i(13570);
        this.capturable = capturable;
        this.selectionManager = selectionManager;
        this.selectionSpec = PickerConfig.getInstance();
        this.recyclerView = recyclerView;

        placeholderDrawable = new ColorDrawable(Color.parseColor("#eeeeee"));
        AppMethodBeat.o(13570);
    }

    @Override
    public void onThumbnailClick(ImageView imageView, AlbumItem item, RecyclerView.ViewHolder holder) {
        // When the dispatcher reports the call as supported, this method returns at once and
        // nothing below runs; the same guard opens most methods in this class.
        if (PatchDispatcher.dispatch(new Object[]{imageView, item, holder}, this, false, 4973, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(13583);
        // Filtered items ignore taps; isFiltered may also read the image size from storage during
        // this call.
        if (isFiltered(item)) {
            AppMethodBeat.o(13583);
            return;
        }
        if (mediaClickListener != null) {
            // No album is passed here, only the item and the holder's current adapter position.
            mediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
        }
        AppMethodBeat.o(13583);
    }

    @Override
    public void onCheckViewClick(CheckView checkView, AlbumItem item, RecyclerView.ViewHolder holder) {
        if (PatchDispatcher.dispatch(new Object[]{checkView, item, holder}, this, false, 4973, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(13584);
        if (isFiltered(item)) {
            AppMethodBeat.o(13584);
            return;
        }
        // toggleSelection may refuse an add when the selection manager reports a cause; the count
        // below is still reported after every unfiltered tap, whether or not the selection
        // changed.
        toggleSelection(item, holder);
        if (selectionListener != null) {
            selectionListener.onSelectCountChanged(selectionManager.getSelectedCount());
        }
        AppMethodBeat.o(13584);
    }

    @Override
    public void bindCursorViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{holder, cursor}, this, false, 4973, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(13571);
        // The holder class, chosen in onCreateViewHolder from the getItemType value, decides how
        // the cursor row is bound.
        if (holder instanceof CaptureViewHolder) {
            AlbumItem item = AlbumItem.valueOf(cursor);
            // Only capture rows set the icon: with capturable true the tile shows the
            // capturableIcon string, otherwise the captureIcon string.
            if (item.isCapture()) {
                if (capturable) {
                    CaptureViewHolder.getIconFont(((CaptureViewHolder) holder))
                            .setText(LuxResourcesKt.getString(StringIds.capturableIcon));
                } else {
                    CaptureViewHolder.getIconFont(((CaptureViewHolder) holder))
                            .setText(LuxResourcesKt.getString(StringIds.captureIcon));
                }
            }
        } else if (holder instanceof MediaViewHolder) {
            AlbumItem item = AlbumItem.valueOf(cursor);
            // The bind info carries the cell size from getImageSize, the shared placeholder, the
            // countable flag and the holder itself.
            MediaViewHolder.getMediaGrid(((MediaViewHolder) holder)).setBindInfo(new AlbumMediaGrid.BindInfo(
                    getImageSize(MediaViewHolder.getMediaGrid(((MediaViewHolder) holder)).getContext()),
                    placeholderDrawable, selectionSpec.isCountable(), holder));
            MediaViewHolder.getMediaGrid(((MediaViewHolder) holder)).bindMedia(item, null);
            // The adapter itself handles both thumbnail and check taps for every media cell.
            MediaViewHolder.getMediaGrid(((MediaViewHolder) holder)).setOnMediaGridClickListener(this);
            // Without a selection manager, no check, count or disabled state is applied to the
            // cell.
            if (selectionManager != null) {
                setupGrid(item, MediaViewHolder.getMediaGrid(((MediaViewHolder) holder)));
            }
        }
        AppMethodBeat.o(13571);
    }

    @Override
    public int getItemType(int i, Cursor cursor) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(i), cursor}, this, false, 4973, 2);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        AppMethodBeat.i(13575);
        // Returns 1 for capture rows and 2 for all others, the same two values onCreateViewHolder
        // switches on.
        int i2 = AlbumItem.valueOf(cursor).isCapture() ? 1 : 2;
        AppMethodBeat.o(13575);
        return i2;
    }

    /**
     * Returns true when any configured media filter whose constraint types include the item's mime
     * type rejects it; a null item or a null filter list gives false. Example: with one filter
     * constrained to images, a video item is never passed to it, while an image with width 0 first
     * gets its size read by readImageSize, so the filter sees the real dimensions.
     */
    public final boolean isFiltered(AlbumItem item) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{item}, this, false, 4973, 5);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        AppMethodBeat.i(13581);
        if (item == null) {
            AppMethodBeat.o(13581);
            return false;
        }
        if (PickerConfig.getInstance().mediaFilters != null) {
            for (MediaFilter mediaFilter : PickerConfig.getInstance().mediaFilters) {
                if (MimeType.isContains(mediaFilter.constraintTypes(), item.mimeType)) {
                    // A 0 in either dimension triggers a bounds-only decode whose result is stored
                    // on the item, so a successful read is not repeated on later checks.
                    if (item.width == 0 || item.height == 0) {
                        readImageSize(item);
                    }
                    // The first rejecting filter ends the loop; the remaining filters are not
                    // consulted.
                    if (mediaFilter.filter(item)) {
                        AppMethodBeat.o(13581);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(13581);
        return false;
    }

    /**
     * Returns the cell edge in pixels: screen width minus the gaps between spans, divided by the
     * span count, then scaled by thumbnailScale. Example: width 1080, gridSpacing 4 pixels and 3
     * spans give (1080 - 4*2)/3 = 357 after integer division, which is then multiplied by the
     * scale.
     */
    public final int getImageSize(Context context) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{context}, this, false, 4973, 11);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        AppMethodBeat.i(13588);
        // Computed only once; later calls return the cached value even if the span count or the
        // screen width changes.
        if (cachedItemWidth == 0) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            cachedItemWidth = (context.getResources().getDisplayMetrics().widthPixels
                    - context.getResources().getDimensionPixelSize(
                            DimenIds.gridSpacing) * (spanCount - 1)) / spanCount;
            // The compound assignment stores the scaled product back in the int field.
            cachedItemWidth *= selectionSpec.thumbnailScale;
        }
        int i = cachedItemWidth;
        AppMethodBeat.o(13588);
        return i;
    }

    /**
     * Fills item.width and item.height for images only, reading from their cropUri; other items
     * and null are left unchanged.
     */
    public final void readImageSize(AlbumItem item) {
        if (PatchDispatcher.dispatch(new Object[]{item}, this, false, 4973, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(13578);
        if (item == null) {
            AppMethodBeat.o(13578);
            return;
        }
        if (item.isImage()) {
            try (InputStream inputStream = EnvironmentService.getInstance().getContext().getContentResolver()
                        .openInputStream(item.cropUri)) {

                // Decode only the bounds to read the image size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);
                int width = options.outWidth;
                int height = options.outHeight;
                // BitmapFactory reports -1 for dimensions it could not read; clamping stores 0
                // instead, so isFiltered tries the read again next time.
                item.width = Math.max(0, width);
                item.height = Math.max(0, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            item.isVideo();
        }
        AppMethodBeat.o(13578);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{parent, new Integer(viewType)}, this, false, 4973, 3);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        AppMethodBeat.i(13577);
        // Type 1 is the capture tile, whose whole item view forwards taps to the placeholder
        // listener.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.captureItem, parent, false);
            RecyclerView.ViewHolder holder = new CaptureViewHolder(view);
            holder.itemView.setOnClickListener(v -> {
                notifyPlaceholderClick(v);
            });
            AppMethodBeat.o(13577);
            return holder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.mediaGridItem, parent, false);
            RecyclerView.ViewHolder holder = new MediaViewHolder(view);

            AppMethodBeat.o(13577);
            return holder;
        }
        AppMethodBeat.o(13577);
        return null;
    }

    /**
     * Forwards capture tile taps; the tapped view is not passed on.
     */
    private void notifyPlaceholderClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4973, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(13589);
        if (placeholderClickListener != null) {
            placeholderClickListener.onClick();
        }
        AppMethodBeat.o(13589);
    }

    public final void refresh() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4973, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(13587);
        // Rebinding every item reruns setupGrid on each cell. This is needed because one selection
        // change can alter other cells: their count numbers, or their enabled state once the
        // maximum is reached.
        this.notifyDataSetChanged();
        AppMethodBeat.o(13587);
    }

    /**
     * Returns true only when the selection manager reports no incapable cause; the cause, null or
     * not, is handed to IncapableCause.show with the given context first.
     */
    public final boolean canSelect(Context context, AlbumItem item) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{context, item}, this, false, 4973, 9);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        AppMethodBeat.i(13586);
        IncapableCause incapableCause = selectionManager.checkIncapable(item);
        IncapableCause.show(context, incapableCause);
        boolean canSelect = incapableCause == null ? true : false;
        AppMethodBeat.o(13586);
        return canSelect;
    }

    /**
     * Applies selection state to one cell. Selected items stay enabled; unselected items are
     * disabled once the selection manager reports its maximum reached, and enabled otherwise.
     */
    public final void setupGrid(AlbumItem item, AlbumMediaGrid mediaGrid) {
        if (PatchDispatcher.dispatch(new Object[]{item, mediaGrid}, this, false, 4973, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(13573);
        // Countable mode shows a number instead of a plain check; a count above 0 means the item
        // is selected.
        if (selectionSpec.isCountable()) {
            int checkedNum = selectionManager.checkedNumOf(item);
            if (checkedNum > 0) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setCheckedNum(checkedNum);
                mediaGrid.setItemEnable(true);
            } else if (selectionManager.maxSelectableReached()) {
                mediaGrid.setCheckEnabled(false);
                // The disabled cell gets Integer.MIN_VALUE as its number, the same value
                // toggleSelection treats as not selected.
                mediaGrid.setCheckedNum(Integer.MIN_VALUE);
                mediaGrid.setItemEnable(false);
            } else {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setCheckedNum(checkedNum);
                mediaGrid.setItemEnable(true);
            }
        } else {
            // Plain mode also swaps the image: selected cells get setImage, and every unselected
            // cell gets resetImage whether or not the limit is reached.
            boolean checked = selectionManager.isSelected(item);
            if (checked) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(true);
                mediaGrid.setImage(item);
                mediaGrid.setDisabledMask(false);
                mediaGrid.setItemEnable(true);
            } else {
                if (selectionManager.maxSelectableReached()) {
                    mediaGrid.setCheckEnabled(false);
                    mediaGrid.setChecked(false);
                    mediaGrid.setDisabledMask(true);
                    mediaGrid.setItemEnable(false);
                } else {
                    mediaGrid.setCheckEnabled(true);
                    mediaGrid.setChecked(false);
                    mediaGrid.setDisabledMask(false);
                    mediaGrid.setItemEnable(true);
                }
                mediaGrid.resetImage();
            }
        }
        AppMethodBeat.o(13573);
    }

    /**
     * Adds or removes the item, then rebinds the grid. In countable mode a checked number of
     * Integer.MIN_VALUE means not selected, and any other value removes the item. Adds go through
     * canSelect first, so a refused add changes nothing and skips the refresh.
     */
    public final void toggleSelection(AlbumItem item, RecyclerView.ViewHolder holder) {
        if (PatchDispatcher.dispatch(new Object[]{item, holder}, this, false, 4973, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(13585);
        if (selectionSpec.isCountable()) {
            int checkedNum = selectionManager.checkedNumOf(item);
            if (checkedNum == Integer.MIN_VALUE) {
                if (canSelect(holder.itemView.getContext(), item)) {
                    selectionManager.add(item);
                    refresh();
                }
            } else {
                selectionManager.remove(item);
                refresh();
            }
        } else {
            if (selectionManager.isSelected(item)) {
                selectionManager.remove(item);
                refresh();
            } else {
                if (canSelect(holder.itemView.getContext(), item)) {
                    selectionManager.add(item);
                    refresh();
                }
            }
        }
        AppMethodBeat.o(13585);
    }

    public void setOnPlaceholderClickListener(OnPlaceholderClickListener listener) {
        this.placeholderClickListener = listener;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.mediaClickListener = listener;
    }

    public void setOnSelectionChangedListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Receives thumbnail taps; this adapter passes null for the album.
     */
    public interface OnMediaClickListener {
        void onMediaClick(Album album, AlbumItem item, int adapterPosition);
    }

    public interface OnPlaceholderClickListener {
        void onClick();
    }

    /**
     * Holds the icon view of a capture tile, looked up by id once at construction.
     */
    public static class CaptureViewHolder extends RecyclerView.ViewHolder {
        public LuxIconFont iconFont;

        public CaptureViewHolder(View itemViiew) {
            super(itemViiew);
            AppMethodBeat.i(13554);
            iconFont = itemViiew.findViewById(ViewIds.captureIcon);
            AppMethodBeat.o(13554);
        }

        public static LuxIconFont getIconFont(CaptureViewHolder holder) {
            return holder.iconFont;
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public AlbumMediaGrid mediaGrid;

        public MediaViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat
                    .i(13559);
            // The inflated root itself must be an AlbumMediaGrid, or this cast throws
            // ClassCastException.
            mediaGrid = (AlbumMediaGrid) itemView;

            AppMethodBeat
                    .o(13559);
        }

        public static AlbumMediaGrid getMediaGrid(MediaViewHolder holder) {
            return holder.mediaGrid;
        }
    }
}
