/*
 * Reads app resources through the context held by the EnvironmentService singleton, which is
 * looked up again on every call. Colors go through ContextCompat and strings through
 * Context.getString with format arguments.
 */
package app.util;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;
import androidx.core.content.ContextCompat;

public class ResourceUtils {

    @ColorInt
    public static int getColor(@ColorRes int resId) {
        AppMethodBeat.i(142065);
        Context ctx = getAppContext();
        // An id with no matching resource makes this lookup throw Resources.NotFoundException.
        int color = ContextCompat.getColor(ctx, resId);
        AppMethodBeat.o(142065);
        return color;
    }

    public static Context getAppContext() {
        AppMethodBeat.i(142060);
        EnvironmentService service = EnvironmentService.getInstance();
        Context context = service.getContext();
        AppMethodBeat.o(142060);
        return context;
    }

    /**
     * args fill the string resource's format specifiers, as String.format would.
     */
    public static String getString2(@StringRes int resId, Object... args) {
        AppMethodBeat.i(142068);
        Context ctx = getAppContext();
        String s = ctx.getString(resId, args);
        AppMethodBeat.o(142068);
        return s;
    }

}
