/*
 * A singleton entry point that wraps each download request in a CallbackDownloadTask and hands it
 * to the NetworkHub instance to execute. Results arrive later through DownloadCallback, not as a
 * return value.
 */
package com.velvatra.ceres.down

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import download.NetworkHub
import java.io.File

class CeresDownloadCenter {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CeresDownloadCenter() }
    }


    /**
     * Listener for one download's outcome. Every argument is nullable, so implementations must
     * handle a null url, file or exception.
     */
    interface DownloadCallback {
        fun onDownloadSuccess(url: String?, file: File?)
        fun onDownloadFailed(url: String?, e: Exception?)
    }

    fun download(url: String, folderName: String?, cacheSize: Long?,
                 callback: DownloadCallback?) {
        if (PatchDispatcher.dispatch(arrayOf(url, folderName, cacheSize, callback), this, false, 6759, 3).isSupported) {
            return
        }
        AppMethodBeat.i(116383);
        // folderName becomes the task's disk directory. Nothing here checks for duplicates, so two
        // calls with the same url create two tasks.
        NetworkHub.getInstance().execute(CallbackDownloadTask(callback, url, folderName, cacheSize))
        AppMethodBeat.o(116383);
    }
}
