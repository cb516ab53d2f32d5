/*
 * Reports whether this app's package holds a named permission, returning false for a null context,
 * an empty name or a missing PackageManager.
 */
package app.util4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class PermissionChecker {

  /**
   * 是否有某个权限
   *
   * @param permission {@link android.Manifest.permission}
   */
  public static boolean hasPermission(Context context, String permission) {
    AppMethodBeat.i(97134);
    // Every return path closes the trace opened above with the same number, so a new early return
    // needs its own o call.
    if (context == null || TextUtils.isEmpty(permission)) {
      AppMethodBeat.o(97134);
      return false;
    }
    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      String packageName = context.getApplicationInfo().packageName;
      // Any result other than PERMISSION_GRANTED gives false.
      if (packageManager.checkPermission(permission, packageName)
              == PackageManager.PERMISSION_GRANTED) {
        AppMethodBeat.o(97134);
        return true;
      }
      AppMethodBeat.o(97134);
      return false;
    } else {
      AppMethodBeat.o(97134);
      return false;
    }
  }
}
