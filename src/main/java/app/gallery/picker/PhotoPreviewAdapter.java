/*
 * Supplies ViewPager pages that each show one photo of the list in a zoomable image view. The page
 * at initialPosition is loaded synchronously in instantiateItem; other pages are loaded through
 * workHandler and their bitmaps are handed to the view through mainHandler. Bitmaps come from
 * BitmapCache keyed by absolute path, with a default bitmap and a toast when the cache returns
 * null. Each page reports POSITION_NONE, so any data change rebuilds all pages.
 */
package app.gallery.picker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.qiyukf.nim.uikit.common.ui.imageview.MultiTouchZoomableImageView;

import java.util.List;

import bitmaputil.BitmapCache;
import bitmaputil.BitmapDecoder;
import app.util6.HandlerManager;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.toast.ToastUtils;

/**
 * 类描述：照片预览
 */

public final class PhotoPreviewAdapter extends PagerAdapter {
    public List<PhotoInfo> photos;
    public LayoutInflater inflater;
    public Handler workHandler;
    /**
     * new Handler() binds to the Looper of the constructing thread, so posts meant for the UI
     * thread need the adapter built on that thread.
     */
    public Handler mainHandler;
    public int initialPosition;

    public PhotoPreviewAdapter(int initialPosition, List<PhotoInfo> photos, LayoutInflater inflater) {
        AppMethodBeat.i(87452);
        this.initialPosition = initialPosition;
        this.photos = photos;
        this.inflater = inflater;
        this.workHandler = HandlerManager.getInstance().getDefaultHandler();
        this.mainHandler = new Handler();
        AppMethodBeat.o(87452);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(87453);
        View view = (View) object;
        // The object is the page root returned by instantiateItem, so the image view is found by
        // id before the root is removed.
        BaseZoomableImageView mImageView = (BaseZoomableImageView) view.findViewById(IdRes2.image);
        mImageView.m();
        container.removeView(view);
        AppMethodBeat.o(87453);
    }

    @Override
    public final int getCount() {
        AppMethodBeat.i(87454);
        // A null list counts as zero pages.
        int size = photos == null ? 0 : photos.size();
        AppMethodBeat.o(87454);
        return size;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page after notifyDataSetChanged
        // instead of keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        AppMethodBeat.i(87456);
        View v = inflater.inflate(LayoutRes2.photo_preview_item, null);
        final MultiTouchZoomableImageView imageView = (MultiTouchZoomableImageView) v.findViewById(IdRes2.image);
        // Only the initial page loads on the calling thread so it shows at once; the rest queue on
        // workHandler and may finish after the page is attached.
        if (position == initialPosition) {
            loadPhoto(imageView, position, true);
        } else {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(87449);
                    loadPhoto(imageView, position, false);
                    AppMethodBeat.o(87449);
                }
            });
        }
        container.addView(v);
        // The root view is both the page and the key object checked by isViewFromObject.
        v.setTag(position);
        AppMethodBeat.o(87456);
        return v;
    }

    public final void loadPhoto(final MultiTouchZoomableImageView view, final int position, boolean isPreload) {
        AppMethodBeat.i(87458);
        PhotoInfo photoInfo = photos.get(position);
        // Without a photo or a path there is nothing to look up, so the page stays empty.
        if (photoInfo == null || photoInfo.getAbsolutePath() == null) {
            AppMethodBeat.o(87458);
            return;
        }
        final Bitmap bitmap;
        Bitmap preloadBitmap = BitmapCache.load(photoInfo.getAbsolutePath());
        // A cache miss shows the default bitmap and a failure toast instead of a blank page.
        if (preloadBitmap == null) {
            bitmap = BitmapDecoder.getDefault();
            ToastUtils.showTextRes(StringIds.image_load_failed);
        } else {
            bitmap = BitmapDecoder.rotate(photoInfo.getAbsolutePath(), preloadBitmap);
        }
        // True only for the synchronous call from instantiateItem, so the bitmap is set directly;
        // the workHandler path passes false.
        if (isPreload) {
            view.f(bitmap);
        } else {
            // Loaded off the main thread; hand the bitmap back to the UI thread
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(87450);
                    view.f(bitmap);
                    AppMethodBeat.o(87450);
                }
            });
        }
        AppMethodBeat.o(87458);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity with the root view that instantiateItem returned.
        return view == object;
    }
}
