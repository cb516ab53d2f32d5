/*
 * Wraps a platform pointer icon in an untyped holder so callers can keep one on any API level; on
 * API 24 and later the system icon for the given style is fetched, otherwise the held icon stays
 * null.
 */
package app.compat;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

import androidx.annotation.RestrictTo;

public final class PointerIconCompat {

    public Object pointerIcon;

    public PointerIconCompat(Object pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    public static PointerIconCompat getSystemIcon(Context context, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconCompat(
                    PointerIcon.getSystemIcon(context, style));
        }
        return new PointerIconCompat(null);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public Object getPointerIcon() {
        return pointerIcon;
    }
}
