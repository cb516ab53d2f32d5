/*
 * Checks and requests the Android permission to draw over other apps. The check reads the app-wide
 * context from EnvironmentService, while the request needs a caller-supplied Context because it
 * opens the system settings screen for this package. A failed launch is logged and reported to the
 * user with a toast.
 */
package overlay

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService

import app.lux2.LuxToast

class OverlayPermission {
    companion object {
        @JvmStatic
        fun hasOverlayPermission(): Boolean {
            AppMethodBeat.i(155868)
            // Before Android 6.0 (API 23) overlay permission is granted at install, so the check
            // returns true without asking Settings.
            val hasPermission: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                true
            } else {
                Settings.canDrawOverlays(EnvironmentService.getInstance().context)
            }
            AppMethodBeat.o(155868)
            return hasPermission
        }

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.M)
        fun requestOverlayPermission(context: Context) {
            AppMethodBeat.i(155869)
            try {
                // The package: URI opens this app's own overlay page instead of the list of all
                // apps.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${context.packageName}")
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any launch failure, such as no activity resolving the intent, ends here: the
                // trace is printed and a toast tells the user to enable the permission manually in
                // system settings.
                e.printStackTrace()
                LuxToast.show("浮窗权限获取失败，请尝试在“系统设置”中手动开启")
            }

            AppMethodBeat.o(155869)
        }
    }
}
