/*
 * Tints an ImageView after Glide delivers an image, marking loads the monitor found costly.
 * onResourceReady hands the drawable to applyHighlight. applyHighlight fetches the ImageLoadRecord
 * that ImageMonitor.recordImageLoad stored, compares its byte size and source dimensions with the
 * drawable's intrinsic size, and then sets one color filter or clears it. Failed loads change
 * nothing.
 */
package imagemonitor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageHighlightListener implements RequestListener {

    /**
     * Stays null when the constructor gets a view that is not an ImageView; applyHighlight then
     * never touches a view.
     */
    public ImageView imageView;

    public ImageHighlightListener(View view) {
        if(view instanceof ImageView) {
            this.imageView = (ImageView)view;
        }
    }

    public final boolean isMissingSizeParams(String url) {
        return !url.contains("/w/") || !url.contains("/h/");
    }

    public boolean applyHighlight(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageLoadRecord record = MonitorReporter.getInstance().getLoadRecord(model);
        // When no record exists for this model, any filter already on the view is left as is.
        if(record != null) {
            int drawableWidth = resource.getIntrinsicWidth();
            int drawableHeight = resource.getIntrinsicHeight();
            boolean isLarge = isLargeImage(record.byteSize, record.animated);
            // A zero drawable dimension skips the comparison, so the image counts as not
            // oversized.
            boolean isOversize = drawableWidth != 0 && drawableHeight != 0 && isOversized(record.width, record.height, drawableWidth, drawableHeight);
            if(imageView != null) {
                if(isMissingSizeParams(record.imageUrl)) {
                    imageView.setColorFilter(Color.parseColor("#B3FF0000"));
                } else if(isLarge && isOversize) {
                    imageView.setColorFilter(Color.parseColor("#B3FF0000"));
                } else if(isLarge) {
                    imageView.setColorFilter(Color.parseColor("#B3FFFF00"));
                } else if (isOversize) {
                    imageView.setColorFilter(Color.parseColor("#B30000FF"));
                } else {
                    imageView.setColorFilter(null);
                }
            }
        }
        // Returning false lets Glide go on to put the resource into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes a Drawable request; any other resource type throws ClassCastException.
        return applyHighlight((Drawable) resource, model, target, dataSource, isFirstResource);
    }


    /**
     * The thresholds are fixed here and match ImageQualityRule's defaults, not its configured
     * values: 150,000 bytes still gives true, while the same size animated gives false.
     */
    public static boolean isLargeImage(long byteSize, boolean isAnimate) {
        if(isAnimate) {
            return 2097152 < byteSize;
        }else {
            return 102400 < byteSize;
        }
    }

    /**
     * True when the source is over twice the displayed size on either axis: a 1000x300 source at
     * 400x400 gives 1000 > 800, so true.
     */
    public static boolean isOversized(int sourceWidth, int sourceHeight, int drawableWidth, int drawableHeight) {
        return sourceHeight > 2 * drawableHeight || sourceWidth > 2 * drawableWidth;
    }
}
