/*
 * Handles the storage-permission result in the camera flow. If permission is granted, it opens
 * camera capture through AlbumPicker and registers a PhotoResultCallback that holds this object.
 * If permission is denied, it may show a toast.
 */
package com.bx.im.group

import android.Manifest
import album.picker.AlbumPicker
import app.lux2.LuxToast
import app.permission.PermissionRequester
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class PhotoStorageCallback(val permissionCallback: CameraPermissionCallback) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(p1), this, false, 1115, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159242)
        if (p1) {
            // The activity is reached through the camera callback, which is this class's only link
            // to it.
            AlbumPicker.captureImage(permissionCallback.activity)
                .setCallback(PhotoResultCallback(this))
        } else {
            if (PermissionRequester.shouldShowRationale(
                    permissionCallback.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The toast asking the user to enable file storage and access permission appears
                // only when the WRITE_EXTERNAL_STORAGE rationale check returns true.
                LuxToast.show("请先开启文件存储和访问权限")
            }
        }
        AppMethodBeat.o(159242)
    }
}
