/*
 * Checks and requests the WRITE_EXTERNAL_STORAGE permission. Scoped storage applies when both the
 * app's target and the device are Android 11 (R) or newer. In that case, if showDialog is false,
 * both the check and the request treat the permission as granted without asking. Otherwise the
 * check reads the current grant through the environment service's context. The request goes
 * through RxPermissions, runs the granted or denied callback, and can show AuthorityPopWindow
 * after a denial. Each method wraps its body in an AppMethodBeat.i and AppMethodBeat.o pair that
 * use the same number.
 */
package app.permission2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.util.permission.AuthorityPopWindow
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import androidx.core.content.ContextCompat

/**
 * @Description 存储权限工具类
 */
object StoragePermissionHelper {

    /**
     * 检查存储权限
     */
    @JvmStatic
    fun hasStoragePermission(): Boolean {
        AppMethodBeat.i(39561)
        // Passing false means this returns true on any scoped-storage setup, whatever the real
        // grant is.
        val result = checkStoragePermission(false)
        AppMethodBeat.o(39561)
        return result
    }

    /**
     * 检查存储权限；showDialog 为 false 且需适配分区存储时直接返回 true
     */
    @JvmStatic
    fun checkStoragePermission(showDialog: Boolean): Boolean {
        AppMethodBeat.i(39562)
        // Every return path must reach AppMethodBeat.o, which is why it is also called before this
        // early return.
        if (!showDialog && isScopedStorageRequired()) {
            AppMethodBeat.o(39562)
            return true
        }
        val service = EnvironmentService.getInstance()
        val result = ContextCompat.checkSelfPermission(service.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        AppMethodBeat.o(39562)
        return result
    }

    /**
     * 请求存储权限的通用方法
     */
    @JvmStatic
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun requestStoragePermission(
        showDialog: Boolean,
        activity: Activity,
        granted: Runnable?,
        denied: Runnable? = null,
        showDir: Boolean = true,
        defaultDialogText: String = ""
    ) {
        AppMethodBeat.i(39545)
        // When the activity is finishing or destroyed, neither granted nor denied runs.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (!showDialog && isScopedStorageRequired()) {
                granted?.run()
            } else {
                // requestEach emits one Permission per requested name, so accept runs once here
                // for the single permission. The subscription is not kept, which is what the
                // CheckResult suppression covers.
                RxPermissions(activity).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Permission> {
                        override fun accept(result: Permission) {
                            AppMethodBeat.i(39537)
                            when {
                                result.granted -> granted?.run()
                                // Both denial branches act the same way: denied runs first, then
                                // the popup if showDir is set. A denial that can still show a
                                // rationale is handled the same as one that cannot.
                                result.shouldShowRequestPermissionRationale -> {
                                    denied?.run()
                                    if (showDir) {
                                        AuthorityPopWindow.C0(activity, defaultDialogText)
                                    }
                                }
                                else -> {
                                    denied?.run()
                                    if (showDir) {
                                        AuthorityPopWindow.C0(activity, defaultDialogText)
                                    }
                                }
                            }
                            AppMethodBeat.o(39537)
                        }
                    })
            }
        }
        AppMethodBeat.o(39545)
    }

    /**
     * 请求存储权限（带回调）
     */
    @SuppressLint("CheckResult")
    @JvmOverloads
    fun requestStorageFull(
        activity: Activity,
        granted: Runnable?,
        denied: Runnable? = null,
        showDir: Boolean = true,
        defaultDialogText: String = ""
    ) {
        AppMethodBeat.i(39540)
        // showDialog is always false here, so on scoped-storage setups granted runs at once with
        // no prompt.
        requestStoragePermission(false, activity, granted, denied, showDir, defaultDialogText)
        AppMethodBeat.o(39540)
    }

    /**
     * 是否需适配 Android 11 分区存储
     * @return true表示需要使用Android11分区存储
     */
    fun isScopedStorageRequired(): Boolean {
        AppMethodBeat.i(39560)
        val service = EnvironmentService.getInstance()
        val context = service.context
        // Both values must be at least R (API 30). For example, targetSdkVersion 29 on an API 30
        // device gives false, so the real permission is checked.
        val result = context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R 
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        AppMethodBeat.o(39560)
        return result
    }
}
