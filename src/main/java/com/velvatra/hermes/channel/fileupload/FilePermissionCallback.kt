/*
 * Handles the result of a permission request. If granted, it runs the optional grantCallback. If
 * denied and a rationale should be shown for WRITE_EXTERNAL_STORAGE, it shows a toast asking the
 * user to enable storage; otherwise it does nothing.
 */
package com.velvatra.hermes.channel.fileupload

import android.Manifest
import android.app.Activity
import app.lux2.LuxToast
import app.permission.PermissionRequester
import com.bx.soraka.trace.core.AppMethodBeat

class FilePermissionCallback(private val grantCallback: Runnable?, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        AppMethodBeat.i(83262);
        if (granted) {
            grantCallback?.run()
        } else if (PermissionRequester
                .shouldShowRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            LuxToast.show("请先开启应用存储权限")
        }
        AppMethodBeat.o(83262);
    }
}
