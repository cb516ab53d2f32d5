/*
 * Converts between dp and px using the display density from the context that H5Services supplies,
 * and falls back to a factor of 3 when there is no context or no metrics.
 */
package app.util7;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.h5.page.H5Services;

/**
 * @Desc DensityUtils.java <----------------> px、像素
 */
public class DensityUtils {

    public static int dpToPx(int dp) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(dp)}, null, true, 4101, 0);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(29136);
        Context context = H5Services.getContext();
        if (context == null) {
            AppMethodBeat.o(29136);
            // The fallback multiplies by 3: 10 dp gives 30 px.
            return dp * 3;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null) {
            AppMethodBeat.o(29136);
            return dp * 3;
        }

        float scale = metrics.density;
        AppMethodBeat.o(29136);
        // Adding 0.5 before the int cast rounds half up for non-negative results: 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDp(int px) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(px)}, null, true, 4101, 1);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(29138);
        Context context = H5Services.getContext();
        if (context == null) {
            AppMethodBeat.o(29138);
            return (int) ((px / 3f) + 0.5f);
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics == null) {
            AppMethodBeat.o(29138);
            return (int) ((px / 3f) + 0.5f);
        }

        float scale = metrics.density;
        AppMethodBeat.o(29138);
        // The same rounding in reverse: 100 px at density 3 is 33.33 + 0.5, which gives 33 dp; the
        // fallback above divides by 3 the same way.
        return (int) ((px / scale) + 0.5f);
    }
}
