/*
 * Provides one entry point per runtime permission group, and each returns a Disposable for the
 * pending request. Every method first passes its arguments, in parameter order, to
 * PatchDispatcher.dispatch with its own index. When the returned object reports isSupported, its
 * result is returned and the body is skipped. Otherwise the body runs between AppMethodBeat.i and
 * AppMethodBeat.o with a matching id, calls o on every return path, and delegates to
 * YppPermissionImpl with a fixed permission array. Storage and clipboard requests can instead
 * report true at once and return Disposables.empty() without prompting.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.permission.YppPermissionImpl
import app.permission3.PermissionUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Declared as an object, so every caller shares the one instance and no construction is needed.
 */
object PermissionRequester {
    
    /**
     * 请求录音权限
     */
    fun requestRecordAudioPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        // The result is cast to Disposable on trust; the same early-return guard opens every
        // method in this object, with Boolean casts for the two query methods.
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 1).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6507)
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.RECORD_AUDIO), callback)
        AppMethodBeat.o(6507)
        return result
    }

    /**
     * Unlike the other audio request, this one goes through the single-permission
     * requestPermission, and its callback receives two Boolean values whose meaning is set by
     * YppPermissionImpl.
     */
    fun requestRecordAudioPermissionWithResult(activity: Activity?, scene: String, callback: ((Boolean ,Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 2).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6508)
        val result = YppPermissionImpl.requestPermission(activity, scene, Manifest.permission.RECORD_AUDIO, callback)
        AppMethodBeat.o(6508)
        return result
    }

    /**
     * 请求摄像机权限
     */
    fun requestCameraPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 3).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6509)
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.CAMERA), callback)
        AppMethodBeat.o(6509)
        return result
    }

    /**
     * 请求打电话权限
     */
    fun requestCallPhonePermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 4).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6511)
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.CALL_PHONE), callback)
        AppMethodBeat.o(6511)
        return result
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 5).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6514)
        // Coarse and fine location are requested together, and the callback gets one Boolean for
        // the combined request.
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), callback)
        AppMethodBeat.o(6514)
        return result
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 6).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6517)
        // Always passes checkUserInfo as false, so the legacy-storage check in
        // requestStoragePermissionWithCheck runs without the user-info variant.
        val result = requestStoragePermissionWithCheck(activity, scene, false, callback)
        AppMethodBeat.o(6517)
        return result
    }

    /**
     * 请求存储权限，不需要请求时直接回调成功
     */
    fun requestStoragePermissionWithCheck(activity: Activity?, scene: String, checkUserInfo: Boolean, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, checkUserInfo, callback), this, false, 7227, 7).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6520)
        // When legacy storage cannot be used, no prompt is shown. The callback, if present,
        // receives true, and an empty Disposable is returned, so disposing it has no effect.
        if (!PermissionUtils.canUseLegacyStorage(checkUserInfo)) {
            callback?.invoke(true)
            AppMethodBeat.o(6520)
            // AppMethodBeat.o is called before this early return so that the i/o pair stays
            // balanced on both exits.
            return Disposables.empty()
        }

        // Write and read access are requested in one call and answered with a single Boolean.
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), callback)
        AppMethodBeat.o(6520)
        return result
    }
    
    /**
     * 请求粘贴板权限
     */
    fun requestClipboardPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 14).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6533)
        // The prompt is shown only when PermissionUtils.isDisabled() is true; otherwise success is
        // reported immediately, as in the storage short-circuit.
        if (!PermissionUtils.isDisabled()) {
            callback?.invoke(true)
            AppMethodBeat.o(6533)
            return Disposables.empty()
        }

        // The permission is given as a literal string because no Manifest constant is used for it.
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf("android.permission.READ_CLIPBOARD_IN_BACKGROUND"), callback)
        AppMethodBeat.o(6533)
        return result
    }

    /**
     * 请求指定的权限
     */
    fun requestPermissions(activity: Activity?, scene: String, permissionArray: Array<String>, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, permissionArray, callback), this, false, 7227, 15).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6534)
        // The caller's array is passed through unchanged, so its contents and order decide exactly
        // what is requested.
        val result = YppPermissionImpl.requestPermissions(activity, scene, permissionArray, callback)
        AppMethodBeat.o(6534)
        return result
    }
    
    /**
     * 请求悬浮窗权限
     */
    fun requestOverlayPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 13).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6532)
        // SYSTEM_ALERT_WINDOW goes through the same runtime request path as the ordinary
        // permissions in this object.
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW), callback)
        AppMethodBeat.o(6532)
        return result
    }
    
    /**
     * 请求电话状态权限
     */
    fun requestPhoneStatePermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 12).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6530)
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.READ_PHONE_STATE), callback)
        AppMethodBeat.o(6530)
        return result
    }

    /**
     * 请求日历的读写权限
     */
    fun requestCalendarPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 11).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6528)
        // Read and write calendar access share one request and one Boolean result.
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), callback)
        AppMethodBeat.o(6528)
        return result
    }

    /**
     * 请求摄像机和录音权限
     */
    fun requestRecordAudioAndCameraPermission(activity: Activity?, scene: String, callback: ((Boolean) -> Unit)?): Disposable {
        PatchDispatcher.dispatch(arrayOf(activity, scene, callback), this, false, 7227, 10).let { if (it.isSupported) return it.result as Disposable }
        AppMethodBeat.i(6527)
        // Camera and audio are asked for in one request, so the callback cannot tell which of the
        // two was refused.
        val result = YppPermissionImpl.requestPermissions(activity, scene, arrayOf(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO), callback)
        AppMethodBeat.o(6527)
        return result
    }
    
    fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        PatchDispatcher.dispatch(arrayOf(activity, permission), this, false, 7227, 21).let { if (it.isSupported) return it.result as Boolean }
        AppMethodBeat.i(6548)
        // Below API 23 there are no runtime permission prompts, so the activity is not asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = activity.shouldShowRequestPermissionRationale(permission)
            AppMethodBeat.o(6548)
            return result
        }
        // Reached only below API 23; AppMethodBeat.o is still called so the trace pair is closed
        // before returning false.
        AppMethodBeat.o(6548)
        return false
    }
    
    
    /**
     * Unlike shouldShowRationale, this accepts a null activity and passes it to PermissionUtils
     * unchanged.
     */
    fun hasPermission(activity: Activity?, permission: String): Boolean {
        PatchDispatcher.dispatch(arrayOf(activity, permission), this, false, 7227, 18).let { if (it.isSupported) return it.result as Boolean }
        AppMethodBeat.i(6540)
        val result = PermissionUtils.hasPermission(activity, permission)
        AppMethodBeat.o(6540)
        return result
    }

}
