/*
 * Handles the camera-permission result for GroupMessageActivity. If permission is granted, it
 * starts a storage-permission request whose PhotoStorageCallback holds this object, so later steps
 * can reach the activity. If permission is denied, it may show a toast.
 */
package com.bx.im.group

import android.Manifest
import app.lux2.LuxToast
import app.permission.PermissionRequester
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class CameraPermissionCallback(val activity: GroupMessageActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(p1), this, false, 1116, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159244)
        if (p1) {
            // A finishing activity starts no new request. AppMethodBeat.o runs before this early
            // return so the i call stays paired.
            if (activity.isFinishing) {
                AppMethodBeat.o(159244)
                return
            }
            PermissionRequester.requestStoragePermission(
                activity, "bxNormal", PhotoStorageCallback(this))
        } else {
            // The toast asking the user to enable camera permission appears only when the
            // rationale check returns true; otherwise a denial is silent.
            if (PermissionRequester.shouldShowRationale(activity, Manifest.permission.CAMERA)) {
                LuxToast.show("请先开启相机权限")
            }
        }
        AppMethodBeat.o(159244)
    }
}
