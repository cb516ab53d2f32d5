/*
 * A DownloadTask that reports its outcome to an optional DownloadCallback. The base class handling
 * runs first. The callback is then told of success with the file, or of failure with the
 * exception.
 */
package com.velvatra.ceres.down

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import download.DownloadTask
import java.io.File

class CallbackDownloadTask(private val callback: CeresDownloadCenter.DownloadCallback?, url: String,
                           diskDir: String?, cacheSize: Long?) :
    DownloadTask(url, null, diskDir, cacheSize) {
    override fun onSuccess(url: String?, file: File?) {
        if (PatchDispatcher.dispatch(arrayOf(url, file), this, false, 6758, 0).isSupported) {
            return
        }
        AppMethodBeat.i(116358);
        // super runs first, so the base class has finished its success handling before the
        // listener sees the file.
        super.onSuccess(url, file)
        // A null callback is skipped and the download still completes normally.
        callback?.onDownloadSuccess(url, file)
        AppMethodBeat.o(116358);
    }

    override fun onError(url: String?, e: Exception?) {
        if (PatchDispatcher.dispatch(arrayOf(url, e), this, false, 6758, 1).isSupported) {
            return
        }
        AppMethodBeat.i(116360);
        super.onError(url, e)
        // On failure the exception and url may be null and are passed on as they are.
        callback?.onDownloadFailed(url, e)
        AppMethodBeat.o(116360);
    }


}
