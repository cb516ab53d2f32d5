/*
 * Declares what a view offers for shadow support: setting padding and a background, and reporting
 * enabled state.
 */
package ui.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Receives padding and a background drawable.
 */
public interface ShadowView {
    void setPadding(int horizontalPadding, int verticalPadding, int horizontalPadding2, int verticalPadding2);

    void setBackground(@Nullable Drawable drawable);

    boolean isEnabled();
}
