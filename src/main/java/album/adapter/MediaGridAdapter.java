/*
 * Shows album media in a grid: each cursor row is read as an AlbumItem and drawn either as a
 * capture tile (view type 1) or a media thumbnail (type 2). Tile check marks, numbers and enabled
 * states come from the SelectedMedia held in the shared selectionHolder LiveData. A check-box tap
 * goes through onCheckViewClick, which rejects missing files, image/video mixes and out-of-range
 * videos or sends long videos to a crop screen; toggleSelection then adds or removes the item,
 * redraws the whole grid and writes the selection back. Thumbnail and capture taps are only
 * forwarded to their listeners.
 */
package album.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.imagepicker.imagepick.ImagePicker;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.utils.IncapableCause;
import com.bx.imagepicker.imagepick.imagepicker.widget.AlbumMediaGrid;
import com.bx.imagepicker.imagepick.imagepicker.widget.CheckView;
import com.bx.imagepicker.imagepick.repository.model.AlbumBannerBO;
import com.bx.imagepicker.imagepick.video.VideoCropActivity;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.lux2.LuxToast;

import androidx.lifecycle.MutableLiveData;

import analytics.UriChecker;

import picker.PickerConfig;

import callback.MediaSelectListener;

import media.SelectedMedia;

import res.R;

public class MediaGridAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> implements AlbumMediaGrid.OnMediaGridClickListener {
    /**
     * Told the new total of selected items after each toggle from a check-box tap.
     */
    public MediaSelectListener selectionCallback;
    /**
     * Shared selection; methods that read it return early when its value is null, except
     * canSelect, which relies on toggleSelection having checked first.
     */
    public final MutableLiveData<SelectedMedia> selectionHolder;
    /**
     * isSelectable() switches the selection paths between numbered checks (checkedNumOf and
     * setCheckedNum) and a plain checked flag.
     */
    public PickerConfig config;
    public OnMediaClickListener mediaClickListener;
    public OnCaptureClickListener captureClickListener;
    public OnCheckListener checkListener;
    public OnPreviewListener previewListener;
    /**
     * Cached tile width in pixels; 0 means getColumnWidth has not computed it yet.
     */
    public int columnWidth;
    public int spanCount;
    /**
     * Picks the enabled or disabled capture icon; only when true can the capture tile's alpha
     * change.
     */
    public boolean showCapture;
    /**
     * Called from refreshAndNotify after each grid redraw caused by a selection change.
     */
    public OnDataChangedListener updateListener;

    public Fragment fragment;
    public final Drawable placeholder;

    public interface OnDataChangedListener {
        void onUpdate();
    }

    public void onBannerUpdate(AlbumBannerBO banner) {

    }

    public interface OnMediaClickListener {
        /**
         * onThumbnailClick passes null for album and the holder's current adapter position, which
         * is RecyclerView.NO_POSITION when the holder has no position.
         */
        void onMediaClick(Album album, AlbumItem item, int adapterPosition);
    }

    public interface OnCaptureClickListener {
        void onClick();
    }

    public interface OnCheckListener{

    }

    public interface OnPreviewListener{

    }

    public MediaGridAdapter(MutableLiveData<SelectedMedia> holder, int spanCount, boolean showCapture, Fragment fragment) {
        // No cursor yet: getItemCount is 0 until swapCursor supplies one.
        super(null);
        AppMethodBeat.i(142812);
        this.showCapture = showCapture;
        this.selectionHolder = holder;
        this.config = PickerConfig.getDefault();
        this.spanCount = spanCount;
        this.fragment = fragment;
        // One drawable shared by every media tile through BindInfo.
        this.placeholder = new ColorDrawable(Color.parseColor("#eeeeee"));
        AppMethodBeat.o(142812);
    }

    @Override
    public void bindCursorViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        Object[] objArr = new Object[]{holder, cursor};
        // A supported dispatch result replaces the body here, as in the other dispatching methods.
        if (PatchDispatcher.dispatch(objArr, this, false, 3877, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(142815);
        if (holder instanceof CaptureViewHolder) {
            AlbumItem item = AlbumItem.valueOf(cursor);
            // A capture holder only changes when the row really is a capture row.
            if (item.isCapture()) {
                if (this.showCapture) {
                    CaptureViewHolder.getImageView((CaptureViewHolder) holder).setImageResource(R.drawable.ic_capture_enabled);
                    if (!(this.selectionHolder == null || this.selectionHolder.getValue() == null)) {
                        // Dimmed to 0.7 when the selection disallows capture; with no selection
                        // the tile keeps whatever alpha it last had.
                        holder.itemView.setAlpha(this.selectionHolder.getValue().canCapture() ? 1.0f : 0.7f);
                    }
                } else {
                    CaptureViewHolder.getImageView((CaptureViewHolder) holder).setImageResource(R.drawable.ic_capture_disabled);
                }
            }
        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder holder1 = (MediaViewHolder) holder;
            AlbumItem item2 = AlbumItem.valueOf(cursor);
            // BindInfo carries the cached column width, the shared placeholder, the selection mode
            // and the holder.
            MediaViewHolder.getGrid(holder1).setBindInfo(new AlbumMediaGrid.BindInfo(getColumnWidth(MediaViewHolder.getGrid(holder1).getContext()), placeholder, config.isSelectable(), holder));
            MediaViewHolder.getGrid(holder1).bindMedia(item2, fragment);
            // This adapter receives every tile's thumbnail and check-box taps.
            MediaViewHolder.getGrid(holder1).setOnMediaGridClickListener(this);
            if (!(this.selectionHolder == null || this.selectionHolder.getValue() == null)) {
                updateGridState(item2, MediaViewHolder.getGrid(holder1));
            }
        }
        AppMethodBeat.o(142815);
    }

    // 1 is the capture entry, 2 is a media item
    @Override
    public int getItemType(int i, Cursor cursor) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(i), cursor}, this, false, 3877, 3);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        AppMethodBeat.i(142824);
        // The cursor already sits on row i, moved there by getItemViewType, so i itself is not
        // read.
        int type = AlbumItem.valueOf(cursor).isCapture() ? 1 : 2;
        AppMethodBeat.o(142824);
        return type;
    }

    /**
     * Videos of 3000 ms or less, or of 600000 ms or more, fail; non-videos always pass.
     * These bounds match the ones the check handler applies.
     */
    public final boolean isValidVideoDuration(AlbumItem item) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{item}, this, false, 3877, 2);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        AppMethodBeat.i(142823);
        // For example, a 2500 ms or a 600000 ms video fails, a 45000 ms video passes, and an image
        // passes whatever its duration field holds.
        boolean isValid = true;
        if (item.isVideo()) {
            long videoLength = item.duration;
            if (videoLength >= 600000 || videoLength <= 3000) {
                isValid = false;
            }
        }
        AppMethodBeat.o(142823);
        return isValid;
    }

    public final void updateGridState(AlbumItem item, AlbumMediaGrid grid) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{item, grid}, this, false, 3877, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(142822);
        // Each exit calls AppMethodBeat.o with the id used in AppMethodBeat.i, so any new return
        // must too.
        if (this.selectionHolder.getValue() == null) {
            AppMethodBeat.o(142822);
            return;
        }
        boolean isSelected = this.selectionHolder.getValue().isTypeConflict(item);
        // needBlock is true when the item does not clash in type with the current picks; only then
        // can an unpicked tile be enabled.
        boolean needBlock = !isSelected;
        if (this.config.isSelectable()) {
            int count = this.selectionHolder.getValue().checkedNumOf(item);
            // An already picked item shows its number and stays enabled even when the maximum is
            // reached.
            if (count > 0) {
                grid.setCheckEnabled(true);
                grid.setCheckedNum(count);
                grid.setItemEnable(true);
            } else if (this.selectionHolder.getValue().maxSelectableReached()) {
                grid.setCheckEnabled(false);
                // Integer.MIN_VALUE marks an unnumbered tile; toggleSelection reads the same value
                // from checkedNumOf as not picked.
                grid.setCheckedNum(Integer.MIN_VALUE);
                // At the maximum a video may stay enabled, because toggleSelection clears the
                // selection before adding a video when the maximum is reached; images are
                // disabled.
                if (item.isVideo()) {
                    grid.setItemEnable(needBlock && isValidVideoDuration(item));
                } else {
                    grid.setItemEnable(false);
                }
            } else {
                grid.setCheckEnabled(true);
                grid.setCheckedNum(count);
                grid.setItemEnable(needBlock && isValidVideoDuration(item));
            }
        } else if (this.selectionHolder.getValue().isSelected(item)) {
            grid.setCheckEnabled(true);
            grid.setChecked(true);
            grid.setItemEnable(true);
        } else if (this.selectionHolder.getValue().maxSelectableReached()) {
            // Unlike numbered mode, plain mode disables every unpicked tile at the maximum, videos
            // included.
            grid.setCheckEnabled(false);
            grid.setChecked(false);
            grid.setItemEnable(false);
        } else {
            grid.setCheckEnabled(true);
            grid.setChecked(false);
            grid.setItemEnable(needBlock && isValidVideoDuration(item));
        }
        AppMethodBeat.o(142822);
    }

    @Override
    public void onThumbnailClick(ImageView imageView, AlbumItem item, RecyclerView.ViewHolder holder) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{imageView, item, holder}, this, false, 3877, 5);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(142828);
        // With no listener set, a thumbnail tap does nothing.
        if (this.mediaClickListener != null) {
            this.mediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
        }
        AppMethodBeat.o(142828);
    }

    @Override
    public void onCheckViewClick(CheckView checkView, AlbumItem item, RecyclerView.ViewHolder holder) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{checkView, item, holder}, this, false, 3877, 6);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(142830);
        // Checks run in this order: null item, no selection, missing file, type clash, then video
        // length; the first failing step ends the call and the later steps do not run.
        if (item == null) {
            AppMethodBeat.o(142830);
        } else if (this.selectionHolder.getValue() == null) {
            AppMethodBeat.o(142830);
        } else if (!UriChecker.exists(item.uri)) {
            LuxToast.showText("文件不存在");
            AppMethodBeat.o(142830);
        } else if (this.selectionHolder.getValue().isTypeConflict(item)) {
            LuxToast.showText("图片和视频不能同时选择");
            AppMethodBeat.o(142830);
        } else {
            if (item.isVideo()) {
                long videoLength = item.duration;
                // Same bounds as isValidVideoDuration, but each side gets its own message: exactly
                // 3000 ms is too short, exactly 600000 ms too long.
                if (videoLength <= 3000) {
                    LuxToast.showText(LuxResourcesKt.getFormattedString(R.string.video_too_short, 3));
                    AppMethodBeat.o(142830);
                    return;
                }
                if (videoLength >= 600000) {
                    LuxToast.showText(LuxResourcesKt.getString(R.string.video_too_long));
                    AppMethodBeat.o(142830);
                    return;
                }
                // videos over the configured length are sent to the crop screen instead of being selected
                if (videoLength >= ((long) (ImagePicker.getInstance().getMaxVideoDuration() * 1000))) {
                    Context context = checkView.getContext();
                    // Without an Activity context nothing happens, neither a crop screen nor a
                    // selection change; the crop result returns to that Activity's
                    // onActivityResult under request code 8193.
                    if (context instanceof Activity) {
                        Intent intent = new Intent(context, VideoCropActivity.class);
                        intent.putExtra("DATA", item);
                        ((Activity) context).startActivityForResult(intent, 8193);
                    }
                    AppMethodBeat.o(142830);
                    return;
                }
            }
            toggleSelection(item);
            if (this.selectionCallback != null) {
                // Reports the size after the toggle, even if the toggle added or removed nothing.
                this.selectionCallback.onSelectedCountChanged(this.selectionHolder.getValue().getSelectedItems().size());
            }
            AppMethodBeat.o(142830);
        }
    }

    public final boolean canSelect(AlbumItem item) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{item}, this, false, 3877, 8);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        AppMethodBeat.i(142832);
        // checkIncapable returns null when the item may be added; handleCause is called with the
        // cause even when it is null.
        IncapableCause cause = this.selectionHolder.getValue().checkIncapable(item);
        IncapableCause.handleCause(cause);
        boolean result = cause == null;
        AppMethodBeat.o(142832);
        return result;
    }

    public final void toggleSelection(AlbumItem item) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{item}, this, false, 3877, 7);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(142831);
        SelectedMedia pair = this.selectionHolder.getValue();
        if (pair == null) {
            AppMethodBeat.o(142831);
            return;
        }
        if (this.config.isSelectable()) {
            // Integer.MIN_VALUE means not yet picked, so the item is added; any other number means
            // picked, so it is removed.
            if (pair.checkedNumOf(item) == Integer.MIN_VALUE) {
                if (item.isVideo() && pair.maxSelectableReached()) {
                    // Picking a video at the maximum first empties the selection, so the video
                    // replaces earlier picks; with a maximum of 9 and 9 picks, the selection drops
                    // to 0 before canSelect is asked.
                    pair.clear();
                }
                if (canSelect(item)) {
                    pair.add(item);
                    refreshAndNotify();
                }
            } else {
                pair.remove(item);
                refreshAndNotify();
            }
        } else if (pair.isSelected(item)) {
            pair.remove(item);
            refreshAndNotify();
        } else if (canSelect(item)) {
            pair.add(item);
            refreshAndNotify();
        }
        // Written back even when nothing changed, so observers see the same SelectedMedia object
        // after every toggle; LiveData.setValue must run on the main thread.
        this.selectionHolder.setValue(pair);
        AppMethodBeat.o(142831);
    }

    public final void refreshAndNotify() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3877, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(142833);
        // A full redraw is needed because one pick can change other tiles too, such as disabling
        // the rest when the maximum is reached; each rebind re-runs updateGridState.
        notifyDataSetChanged();
        if (this.updateListener != null) {
            this.updateListener.onUpdate();
        }
        AppMethodBeat.o(142833);
    }

    // column width = (screen width - gaps between columns) / span count, scaled by the config
    public final int getColumnWidth(Context context) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{context}, this, false, 3877, 10);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        AppMethodBeat.i(142836);
        // Computed once and cached, so later changes to screen width or spanCount are not picked
        // up; a spanCount of 0 would throw ArithmeticException.
        if (this.columnWidth == 0) {
            // For example 1080 px wide, 4 px spacing, spanCount 4: 1080 - 3*4 = 1068, divided by 4
            // is 267, times a thumbnailScale of 0.5 gives 133.
            int spanPx = context.getResources().getDisplayMetrics().widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.media_grid_spacing) * (this.spanCount - 1));
            this.columnWidth = spanPx / this.spanCount;
            this.columnWidth = (int) (this.columnWidth * this.config.thumbnailScale);
        }
        int i = this.columnWidth;
        AppMethodBeat.o(142836);
        return i;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{viewGroup, new Integer(viewType)}, this, false, 3877, 4);
        if (patch.isSupported) {
            return (RecyclerView.ViewHolder) patch.result;
        }
        AppMethodBeat.i(142826);
        // Only capture tiles get a click listener here; media tiles get theirs when bound, through
        // setOnMediaGridClickListener.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_capture, viewGroup, false);
            holder = new CaptureViewHolder(itemView);
            holder.itemView.setOnClickListener(v -> MediaGridAdapter.this.onCaptureClick(v));
            AppMethodBeat.o(142826);
            return holder;
        } else if (viewType == 2) {
            holder = new MediaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_grid, viewGroup, false));
            AppMethodBeat.o(142826);
            return holder;
        } else {
            AppMethodBeat.o(142826);
            return null;
        }
    }

    private void onCaptureClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3877, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(142844);
        // With no listener set, a capture tap does nothing.
        if (this.captureClickListener != null) {
            this.captureClickListener.onClick();
        }
        AppMethodBeat.o(142844);
    }

    public void setCaptureClickListener(OnCaptureClickListener captureClickListener) {
        this.captureClickListener = captureClickListener;
    }

    public void setMediaClickListener(OnMediaClickListener mediaClickListener) {
        this.mediaClickListener = mediaClickListener;
    }

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setPreviewListener(OnPreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setSelectionCallback(MediaSelectListener selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public static class CaptureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CaptureViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(142794);
            // item_capture must contain capture_image, or imageView stays null.
            this.imageView = (ImageView) itemView.findViewById(R.id.capture_image);
            AppMethodBeat.o(142794);
        }

        public static ImageView getImageView(CaptureViewHolder holder) {
            return holder.imageView;
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public AlbumMediaGrid gridView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(142800);
            // The root of item_media_grid must be an AlbumMediaGrid, or this cast throws
            // ClassCastException.
            this.gridView = (AlbumMediaGrid) itemView;
            AppMethodBeat.o(142800);
        }

        public static AlbumMediaGrid getGrid(MediaViewHolder holder) {
            return holder.gridView;
        }
    }
}
