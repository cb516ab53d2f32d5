/*
 * Converts a dp length to whole pixels using the system display density, unless the dispatcher
 * supplies the result first.
 */
package app.demo;

import android.content.res.Resources;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dp) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Float(dp)}, null, true, 4662, 1);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(108001);
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        int i = (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(108001);
        return i;
    }

}
