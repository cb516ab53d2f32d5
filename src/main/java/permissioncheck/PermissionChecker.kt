package permissioncheck

import android.app.Activity
import app.util4.PermissionChecker as PackagePermissions

/**
 * Asks, for one activity, whether the app holds a runtime permission.
 */
class PermissionChecker(private val activity: Activity) {

    fun isGranted(permission: String): Boolean = PackagePermissions.hasPermission(activity, permission)
}
