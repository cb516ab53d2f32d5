/*
 * Small device helpers: a check that external storage is mounted and a dp-to-pixel conversion,
 * each overridable through PatchDispatcher.
 */
package app.media2;

import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class DisplayUtils {

  public static boolean isExternalStorageMounted() {
    PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 3959, 2);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    AppMethodBeat.i(148370);
    boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    AppMethodBeat.o(148370);
    return mounted;
  }

  public static int dpToPx(Context ctx, float dp) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{ctx, new Float(dp)}, null, true, 3959, 4);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    AppMethodBeat.i(148372);
    // applyDimension multiplies by display density and the cast truncates toward zero. For
    // example, 3 dp at density 1.5 gives 4.5, which is returned as 4.
    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        ctx.getResources().getDisplayMetrics());
    AppMethodBeat.o(148372);
    return px;
  }
}
