/*
 * Reports whether coarse location permission is held. Below API 23 it answers from a static flag,
 * and from API 23 up it answers from the runtime permission check. The flag defaults to true and
 * changes only through setEnabled, so on newer devices setting it has no effect on the answer.
 */
package app.location;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

@Deprecated
public class LocationPermissionChecker {

    /**
     * API 23 以下时返回的值
     */
    public static boolean enabled = true;

    /**
     * 判断是否有定位权限
     */
    public static boolean hasCoarseLocationPermission() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], (Object) null, true, 2778, 0);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(18648);
        // Runtime permissions begin at API 23, so older devices get the configurable flag instead
        // of a system check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean z = enabled;
            AppMethodBeat.o(18648);
            return z;
        }
        // The environment context must be an Application or this cast throws.
        if (((Application) EnvironmentService.getInstance().getContext()).checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            AppMethodBeat.o(18648);
            return true;
        }
        AppMethodBeat.o(18648);
        return false;
    }

    /**
     * 设置有定位权限
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
