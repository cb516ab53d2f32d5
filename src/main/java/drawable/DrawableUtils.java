/*
 * Two static drawable helpers. One sets a RippleDrawable's radius on any API level from 21,
 * failing loudly if that is not possible. The other builds a tint colour filter for a drawable's
 * current state, or returns null when no tint is given.
 */
package drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.lang.reflect.InvocationTargetException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableUtils {
    @TargetApi(21)
    public static void setRippleRadius(@Nullable RippleDrawable rippleDrawable, int radius) {
        AppMethodBeat.i(16167);
        // API 23 and later have a public setRadius; older levels go through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rippleDrawable.setRadius(radius);
        } else {
            // Before API 23 the radius can only be set through the hidden setMaxRadius method
            try {
                RippleDrawable.class.getDeclaredMethod("setMaxRadius", Integer.TYPE).invoke(rippleDrawable, Integer.valueOf(radius));
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                IllegalStateException illegalStateException = new IllegalStateException("Couldn't set RippleDrawable radius", e);
                AppMethodBeat.o(16167);
                throw illegalStateException;
            }
        }
        AppMethodBeat.o(16167);
    }

    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList colorStateList, @Nullable PorterDuff.Mode mode) {
        AppMethodBeat.i(16163);
        // Both the colour list and the mode are needed; if either is null, no filter is made.
        if (colorStateList == null || mode == null) {
            AppMethodBeat.o(16163);
            return null;
        }
        // Picks the colour for the drawable's current state, for example its pressed colour while
        // pressed, and uses 0 (transparent) when no state in the list matches.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(colorStateList.getColorForState(drawable.getState(), 0), mode);
        AppMethodBeat.o(16163);
        return porterDuffColorFilter;
    }
}
