/*
 * Serializable preview data for an image message. It holds local and remote locations for both the
 * thumbnail and the original, and picks one of them to display.
 */
package com.bx.im.actions.image

import android.net.Uri
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.imservice.IMessage
import java.io.Serializable

data class PreviewInfo(val message: IMessage, var thumbUrl: String?, var thumbPath: String?,
                       var path: String?, var originalUrl: String?, var uri: Uri?) : Serializable {

    init {
        AppMethodBeat.i(135957)
        AppMethodBeat.o(135957)
    }

    fun getUrl(): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 553, 0)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(135947)
        // Takes the first non-empty source in the order path, originalUrl, thumbPath, thumbUrl.
        // For example, with path null and originalUrl "a", it returns "a" even when thumbPath is
        // set.
        when {
            !path.isNullOrEmpty() -> {
                AppMethodBeat.o(135947)

                return path
            }
            !originalUrl.isNullOrEmpty() -> {
                AppMethodBeat.o(135947)

                return originalUrl
            }
            !thumbPath.isNullOrEmpty() -> {
                AppMethodBeat.o(135947)

                return thumbPath
            }
            else -> {
                AppMethodBeat.o(135947)

                // When every source is null or empty, an empty string is returned instead of null.
                return if (thumbUrl.isNullOrEmpty()) "" else thumbUrl
            }
        }
    }
}
