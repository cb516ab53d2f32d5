package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** Told when an image view's animated drawable has played its loops. */
public interface DrawableCallback {
    void onDrawable(@Nullable Drawable drawable);
}
