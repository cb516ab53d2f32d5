/*
 * Declares the contract for a view whose background tint color list and tint blend mode can be set
 * and read; either may be null.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface TintableBackgroundView {
    void setSupportBackgroundTintList(@Nullable ColorStateList tint);

    @Nullable
    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode);

    @Nullable
    PorterDuff.Mode getSupportBackgroundTintMode();
}
