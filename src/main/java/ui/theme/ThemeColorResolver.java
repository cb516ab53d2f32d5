/*
 * Reads one color attribute from a context's theme and returns it as an int, or 0 when the
 * attribute holds no color.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class ThemeColorResolver {

    public static int resolveThemeColor(Context context, int attribute) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context, new Integer(attribute)}, null, true, 5565, 1);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result);
        }
        AppMethodBeat.i(45027);
        TypedValue value = new TypedValue();
        // A fresh TypedValue has data 0, so no style resource is passed and the attribute is read
        // from the context's theme.
        TypedArray array = context.obtainStyledAttributes(value.data, new int[]{attribute});
        int themeColor = array.getColor(0, 0);
        // The array must not be used after recycle, so the color is read first.
        array.recycle();
        AppMethodBeat.o(45027);
        return themeColor;
    }
}
