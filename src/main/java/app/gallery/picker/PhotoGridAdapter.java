/*
 * Binds a list of PhotoInfo to grid cells showing a square thumbnail and an optional tappable
 * checkbox area. Cell size is derived from the screen width, a sixth when columnCount equals the
 * landscape orientation constant and a quarter otherwise, and onConfigChanged recomputes it. A tap
 * on the checkbox area flips the photo's choose flag, keeps selectedCount within maxCount, redraws
 * only that cell through gridView and reports the change to selectListener. Thumbnails load
 * asynchronously, and each callback checks the image view's tag so a recycled cell keeps its newer
 * picture.
 */
package app.gallery.picker;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nim.uikit.common.media.picker.activity.CheckboxImageView;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.util.List;

import imageloader.ImageLoader2;
import imageutil.BitmapRotator;
import imageutil.ImageKeyBuilder;
import picker.PhotoPicker.PhotoSelectListener;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.text2.DensityUtils;
import app.toast.ToastUtils;

/**
 * 类描述：照片展示grid
 */

public final class PhotoGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<PhotoInfo> photos;
    // 选择器
    public PhotoSelectListener selectListener;
    /**
     * When false, getView hides the checkbox area with GONE, so no tap can change a selection.
     */
    public boolean showCheckbox;
    /**
     * Used by updateCheckbox to find the on-screen cell for a position.
     */
    public GridView gridView;
    public int maxCount;
    /**
     * Starting value is a quarter of the screen width, for example 270 px on a 1080 px wide
     * screen; the constructor and onConfigChanged overwrite it.
     */
    public int itemSize = DensityUtils.getScreenWidth() / 4;

    /**
     * The click handler's limit check reads this counter, so a caller that changes choose flags
     * elsewhere has to set it here to keep the two matching.
     */
    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int selectedCount = 0;
    /**
     * Holds an orientation constant, not a count: onConfigChanged stores config.orientation here
     * and the size logic compares it with ORIENTATION_LANDSCAPE.
     */
    public int columnCount = 1;

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos, GridView gridView, boolean showCheckbox, int selectedCount, int maxCount, int columnCount) {
        AppMethodBeat.i(87436);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.gridView = gridView;
        this.showCheckbox = showCheckbox;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
        this.columnCount = columnCount;
        if (selectListener == null) {
            // The context must implement PhotoSelectListener, otherwise this cast throws
            // ClassCastException.
            selectListener = (PhotoSelectListener) context;
        }
        // With a 1080 px screen width, landscape gives 1080 / 6 = 180 px and any other value gives
        // 1080 / 4 = 270 px.
        if (this.columnCount == Configuration.ORIENTATION_LANDSCAPE) {
            itemSize = DensityUtils.getScreenWidth() / 6;
        } else {
            itemSize = DensityUtils.getScreenWidth() / 4;
        }
        AppMethodBeat.o(87436);
    }

    /**
     * Redraws one cell without rebinding the grid. Child indices count from the first visible
     * position, so position 12 with first visible 8 is child 4; a position off screen has no child
     * and getChildAt returns null there.
     */
    private void updateCheckbox(int position) {
        AppMethodBeat.i(87447);
        int visibleFirstPos = gridView.getFirstVisiblePosition();
        PhotoViewHolder holder = (PhotoViewHolder) gridView.getChildAt(position - visibleFirstPos).getTag();
        holder.checkbox.b(photos.get(position).isChoose());
        AppMethodBeat.o(87447);
    }

    public final void onConfigChanged(Configuration config) {
        AppMethodBeat.i(87443);
        // The orientation is stored even without a grid, but itemSize is recomputed only when
        // gridView is set; the new size reaches cells as they are bound again.
        columnCount = config.orientation;
        if (gridView != null) {
            if (columnCount == Configuration.ORIENTATION_LANDSCAPE) {
                itemSize = DensityUtils.getScreenWidth() / 6;
                AppMethodBeat.o(87443);
                return;
            } else {
                itemSize = DensityUtils.getScreenWidth() / 4;
            }
        }
        AppMethodBeat.o(87443);
    }

    @Override
    public final int getCount() {
        AppMethodBeat.i(87437);
        int size = photos.size();
        AppMethodBeat.o(87437);
        return size;
    }

    @Override
    public final Object getItem(int position) {
        AppMethodBeat.i(87438);
        PhotoInfo photoInfo = photos.get(position);
        AppMethodBeat.o(87438);
        return photoInfo;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int pos, View convertView, ViewGroup parent) {
        AppMethodBeat.i(87442);
        final PhotoViewHolder holder;
        View v = convertView;
        if (convertView == null) {
            holder = new PhotoViewHolder();
            v = inflater.inflate(LayoutRes2.photo_gridview_item, null);
            holder.image = (ImageView) v.findViewById(IdRes2.photo_image);
            holder.checkbox = (CheckboxImageView) v.findViewById(IdRes2.photo_checkbox);
            holder.checkboxContainer = (RelativeLayout) v.findViewById(IdRes2.photo_checkbox_container);
            v.setTag(holder);
        } else {
            holder = (PhotoViewHolder) v.getTag();
        }
        if (showCheckbox) {
            holder.checkboxContainer.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxContainer.setVisibility(View.GONE);
        }
        // The tap target is a square of half the cell size, for example 135 px for a 270 px cell.
        ViewGroup.LayoutParams params = holder.checkboxContainer.getLayoutParams();
        params.width = itemSize / 2;
        params.height = itemSize / 2;
        holder.checkboxContainer.setLayoutParams(params);
        // A new listener is set on every bind so it captures the current pos; the previous one
        // would still toggle the photo the recycled cell showed before.
        holder.checkboxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(87411);
                PhotoInfo photoInfo = photos.get(pos);
                // The flag changes before updateCheckbox so the redraw reads the new state, and
                // the listener hears last. Deselecting has no limit.
                if (photoInfo.isChoose()) {
                    photoInfo.setChoose(false);
                    selectedCount--;
                    updateCheckbox(pos);
                    selectListener.onPhotoSelectChanged(photoInfo);
                } else if (selectedCount < maxCount) {
                    photoInfo.setChoose(true);
                    selectedCount++;
                    updateCheckbox(pos);
                    selectListener.onPhotoSelectChanged(photoInfo);
                } else {
                    ToastUtils.showText(String.format(context.getResources().getString(StringIds.photo_select_limit), maxCount));
                }
                AppMethodBeat.o(87411);
            }
        });
        // The current choose flag goes to the checkbox on every bind, because a recycled cell
        // still carries the previous photo's state.
        holder.checkbox.b(photos.get(pos).isChoose());

        ViewGroup.LayoutParams par = holder.image.getLayoutParams();
        // The image view is forced to an itemSize square, the same size requested from the loader
        // below.
        par.width = par.height = itemSize;
        holder.image.setLayoutParams(par);
        final PhotoInfo photo = photos.get(pos);
        if (photo != null) {
            // The key both tags the view and names the load, which lets the callback detect that
            // the cell was rebound.
            final String key = ImageKeyBuilder.build(photo.getImageId(), photo.getFilePath());
            holder.image.setTag(key);
            holder.image.setImageResource(DrawableRes2.default_icon);
            ImageLoader2.load(key, itemSize, itemSize, new ImageLoaderListener() {
                @Override
                public void onLoadComplete(@NonNull Bitmap bitmap) {
                    AppMethodBeat.i(87419);
                    // Skip results for a view that has since been recycled for another photo
                    if (key.equals(holder.image.getTag())) {
                        // Rotation is worked out from the absolute path, while the key is built
                        // from the image id and file path.
                        Bitmap bitmap1 = BitmapRotator.rotate(bitmap, photo.getAbsolutePath());
                        holder.image.setImageBitmap(bitmap1);
                    }
                    AppMethodBeat.o(87419);
                }

                @Override
                public void onLoadFailed(Throwable e) {
                }
            });
        }

        AppMethodBeat.o(87442);
        return v;
    }

    public final class PhotoViewHolder {
        public ImageView image;
        public CheckboxImageView checkbox;
        public RelativeLayout checkboxContainer;
    }
}
