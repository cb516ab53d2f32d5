package album.preview;

import android.view.View;
import android.view.ViewGroup;

import com.bx.album.ui.activity.ImageBrowserActivity;
import com.bx.album.ui.photo.zoom.PhotoView;
import com.bx.album.ui.photo.zoom.PhotoViewAttacher;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import app.meta.StringUtils;

import app.media4.ImageLoader2;
import androidx.viewpager.widget.PagerAdapter;

public class ImageBrowserAdapter extends PagerAdapter {

    /**
     * Used to check isFinishing and to receive long presses; while it is null, the tap and
     * long-press handlers do nothing.
     */
    public ImageBrowserActivity activity;
    /**
     * Starts empty and is replaced by the caller's list itself when one is given, so later changes
     * to that list show up here and the pager must then be told through notifyDataSetChanged.
     */
    public List<String> imageUrls = new ArrayList<>();
    public BrowserCallback listener;

    /**
     * A null uris keeps the empty list, so getCount returns 0 instead of failing.
     */
    public ImageBrowserAdapter(ImageBrowserActivity imageBrowserActivity, List<String> uris, String sessionId, BrowserCallback browserCallback) {
        AppMethodBeat.i(138396);
        if (uris != null) {
            this.imageUrls = uris;
        }
        this.activity = imageBrowserActivity;
        this.listener = browserCallback;
        AppMethodBeat.o(138396);
    }

    public String getImageUrl(int position) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[] {new Integer(position)}, this, false, 3194, 4);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(138407);
        String imageUrl = imageUrls.get(position);
        if (!StringUtils.isUrl(imageUrl)) {
            imageUrl = "file://" + imageUrl;
        }
        AppMethodBeat.o(138407);
        return imageUrl;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchDispatcher.dispatch(new Object[] {container, new Integer(position), object}, this, false, 3194, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(138406);
        // object is the view that instantiateItem returned, so the cast holds and this undoes the
        // addView in createPhotoView.
        container.removeView((View) object);
        AppMethodBeat.o(138406);
    }

    @Override
    public int getCount() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3194, 1);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(138400);
        int count = 0;
        // A null or empty list gives 0, so the pager shows no pages.
        if (imageUrls != null && imageUrls.size() > 0) {
            count = imageUrls.size();
        }
        AppMethodBeat.o(138400);
        return count;
    }

    /**
     * Builds the page, adds it to container and returns it; instantiateItem hands this same view
     * back to the pager as the page key.
     */
    public View createPhotoView(ViewGroup container, int position) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[] {container, new Integer(position)}, this, false, 3194, 2);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        AppMethodBeat.i(138404);
        PhotoView photoView = new PhotoView(container.getContext());
        // Same file-prefix rule as getImageUrl, applied inline, so both paths load the same string
        // for a given entry.
        if (StringUtils.isUrl(imageUrls.get(position))) {
            ImageLoader2.getInstance().loadUrl(imageUrls.get(position), photoView);
        } else {
            ImageLoader2.getInstance().loadUrl("file://" + imageUrls.get(position), photoView);
        }
        // The photo fills the container.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A tap closes the browser only when the activity exists, is not finishing and a callback
        // was given.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (PatchDispatcher.dispatch(new Object[] {view, new Float(x), new Float(y)}, this, false, 3192, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(138384);
                if (activity != null && !activity.isFinishing() && listener != null) {
                    listener.onClose();
                }
                AppMethodBeat.o(138384);
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PatchResult patchResult = PatchDispatcher.dispatch(new Object[] {v}, this, false, 3193, 0);
                if (patchResult.isSupported) {
                    return (Boolean) patchResult.result;
                }
                AppMethodBeat.i(138391);
                // position is the page this view was built for, captured when the listener was
                // created.
                if (activity != null && !activity.isFinishing()) {
                    activity.onImageLongClick(position);
                }
                AppMethodBeat.o(138391);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        AppMethodBeat.o(138404);
        return photoView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppMethodBeat.i(138408);
        View photoView = createPhotoView(container, position);
        AppMethodBeat.o(138408);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, matching what instantiateItem returns.
        return view == object;
    }

    public interface BrowserCallback {

        void onClose();
    }
}
