/*
 * Reads the app's own version name and checks whether a package is installed, both through
 * PackageManager.getPackageInfo with no flags.
 */
package app.util7;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.h5.page.H5Services;

public class AppInfoUtils {

    /**
     * 获取app版本名称
     */
    public static String getVersionName() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 4099, 0);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(29117);
        String result;
        try {
            // The context comes from H5Services.getContext(); any exception along this chain, such
            // as a missing package, makes the result an empty string.
            result = H5Services.getContext().getPackageManager().getPackageInfo(H5Services.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            AppMethodBeat.o(29117);
            return "";
        }
        AppMethodBeat.o(29117);
        return result;
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context, packageName}, null, true, 4099, 1);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(29118);
        // The context must be non-null, since it is dereferenced before the try.
        PackageManager pm = context.getPackageManager();
        try {
            // A found package gives true; NameNotFoundException is printed and falls through to
            // false.
            if (pm.getPackageInfo(packageName, 0) != null) {
                AppMethodBeat.o(29118);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(29118);
        return false;
    }
}
