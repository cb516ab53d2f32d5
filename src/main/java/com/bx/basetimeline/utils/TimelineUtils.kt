package com.bx.basetimeline.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: at once when already on it (runOnUiThread), or queued (post). */
object TimelineUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }

    @JvmStatic
    fun post(action: Runnable) {
        mainHandler.post(action)
    }
}
