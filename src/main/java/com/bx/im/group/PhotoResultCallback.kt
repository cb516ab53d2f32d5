/*
 * Receives the outcome of the camera capture started by PhotoStorageCallback. A result goes to
 * GroupMessageActivity.sendPhotoOf together with the activity, reached through
 * storageCallback.permissionCallback. Errors are only logged.
 */
package com.bx.im.group

import album.picker.AlbumLoadListener
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2

class PhotoResultCallback(private val storageCallback: PhotoStorageCallback) : AlbumLoadListener.Callback<Any?> {
    override fun onError(t: Throwable?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 1114, 1).isSupported) {
            return
        }
        AppMethodBeat.i(159240)
        // Only the message is logged; a null throwable or a null message produces the text "null".
        Logger2.log("GroupMessageActivity capture,${t?.message}")
        AppMethodBeat.o(159240)
    }

    override fun onFinish() {
    }

    override fun onResult(t: Any?) {
        AppMethodBeat.i(159239)
        // The result is treated as a nullable String; any other type throws ClassCastException.
        savePhotoPath(t as String?)
        AppMethodBeat.o(159239)
    }

    private fun savePhotoPath(result: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 1114, 0).isSupported) {
            return
        }
        AppMethodBeat.i(159238)
        GroupMessageActivity.sendPhotoOf(storageCallback.permissionCallback.activity, result)
        AppMethodBeat.o(159238)
    }
}
