/*
 * Answers permission questions for the app: whether a runtime permission is granted, whether
 * legacy storage access can be used under Android 11 rules, and which permission name stands in
 * for a related one. isDisabled is a constant false. The checks read the device SDK level and, for
 * storage, the app's targetSdkVersion from EnvironmentService's context.
 */
package app.permission3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService

/**
 * 权限验证工具
 */
object PermissionUtils {

    init {
        AppMethodBeat.i(6707)
        AppMethodBeat.o(6707)
    }

    /**
     * 权限检测是否禁用
     *
     */
    fun isDisabled(): Boolean {
        return false
    }

    /**
     * 检测是否已经获得访问权限
     *
     * @param permission 权限
     * @return true 已获取权限
     */
    fun hasPermission(context: Context?, permission: String): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context, permission), this, false, 7241, 5)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        val result: Boolean
        AppMethodBeat.i(6704)
        // Below Android 6.0 (M) permissions are granted at install, so the check is skipped and
        // true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppMethodBeat.o(6704)
            return true
        }
        // A null context gives false on M and later; otherwise the system's own check decides.
        result = (context != null) && (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
        AppMethodBeat.o(6704)
        return result
    }

    /**
     * 兼容Android 11 存储权限是否能用
     *
     * @param isOldReadWrite targetSdkVersion 与系统版本均不低于 30 时返回该值
     */
    fun canUseLegacyStorage(isOldReadWrite: Boolean): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(isOldReadWrite), this, false, 7241, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        val result: Boolean
        AppMethodBeat.i(6697)
        val context = EnvironmentService.getInstance().context
        // App的 targetSdkVersion >= 30
        if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R &&
            // 只针对 Android R 及以上版本生效
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both levels must be at least R for the caller's flag to matter; e.g.
            // targetSdkVersion 29 on an Android 11 device, or any app on Android 10, gets true.
            result = isOldReadWrite
            AppMethodBeat.o(6697)
            return result
        }
        AppMethodBeat.o(6697)
        return true
    }

    /**
     * map permission
     */
    fun mapPermission(permission: String?): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf(permission), this, false, 7241, 6)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        val result: String
        AppMethodBeat.i(6706)
        var writePermission: String? = permission
        // Related names are folded onto one: coarse location becomes fine location, write calendar
        // becomes read calendar, and read storage becomes write storage. Any other string passes
        // through unchanged.
        when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> writePermission = Manifest.permission.ACCESS_FINE_LOCATION
            Manifest.permission.ACCESS_FINE_LOCATION -> writePermission = Manifest.permission.ACCESS_FINE_LOCATION
            Manifest.permission.READ_CALENDAR -> writePermission = Manifest.permission.READ_CALENDAR
            Manifest.permission.WRITE_CALENDAR -> writePermission = Manifest.permission.READ_CALENDAR
            Manifest.permission.READ_EXTERNAL_STORAGE -> writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        // Only a null input reaches here, since every branch above assigns a non-null constant; it
        // becomes the literal "Empty" so the return type stays non-null.
        if (null == writePermission) {
            writePermission = "Empty"
        }
        result = writePermission
        AppMethodBeat.o(6706)
        return result
    }
}
