/*
 * Adapts Glide's untyped RequestListener to a bitmap callback: a ready resource is cast to Bitmap
 * and handed to onBitmapReady, which subclasses override.
 */
package imageload;

import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bx.soraka.trace.core.AppMethodBeat;

import com.bumptech.glide.request.RequestListener;

public class BitmapRequestListener implements RequestListener {
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean
            isFirstResource) {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean
            isFirstResource) {
        AppMethodBeat.i(136333);
        // The cast holds for bitmap loads such as GlideUtils.loadImageWithTransform.
        boolean onBitmapReady = onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
        AppMethodBeat.o(136333);
        return onBitmapReady;
    }

    public boolean onBitmapReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                    boolean isFirstResource) {
        // The default true keeps Glide from setting the bitmap on the target itself.
        return true;
    }


}
