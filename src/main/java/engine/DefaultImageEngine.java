/*
 * Implements ImageEngine with Glide, each call sizing the request with override before loading
 * into the view.
 */
package engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The picker's image engine on Glide.
 */
public class DefaultImageEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a still frame even for GIFs; centerCrop fills the resize square,
        // cutting the overflow.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // fitCenter keeps the aspect ratio, fitting inside width x height.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(width, height).fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGif(Context context, int width, int height, ImageView imageView, Uri uri) {
        // asGif loads the animated drawable so it plays in the view.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions().override(width, height).fitCenter())
                .into(imageView);
    }
}
