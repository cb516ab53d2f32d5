/*
 * A lazily created singleton that forwards each download request unchanged to
 * CeresDownloadCenter.instance, which runs it as a CallbackDownloadTask on NetworkHub.
 */
package com.velvatra.ceres

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.ceres.down.CeresDownloadCenter

class CeresDownloadService private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy builds the single instance under a lock on first access, so concurrent
         * first callers share one object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CeresDownloadService() }
    }


    fun download(url: String, folderName: String?, cacheSize: Long?,
                 callback: CeresDownloadCenter.DownloadCallback?) {
        // A supported dispatch result returns early, so no download is forwarded.
        if (PatchDispatcher.dispatch(arrayOf(url, folderName, cacheSize, callback), this, false, 6754, 3).isSupported) {
            return
        }
        AppMethodBeat.i(116337);
        CeresDownloadCenter.instance.download(url, folderName, cacheSize, callback)
        AppMethodBeat.o(116337);
    }

}
