/*
 * Forwards tunnel status changes and outgoing messages to MercuryChannel, and turns JSON text into
 * custom notification events that run on the main thread. dispatchJsonMessage parses on the
 * caller's thread, then posts a PostNotificationTask to the main-looper handler. That task reads
 * the "type" and "data" strings and hands them to CustomNotificationManager. Each method first
 * calls PatchDispatcher.dispatch and returns early when the result reports isSupported; otherwise
 * its body runs between AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package com.bx.im.init

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.mercury.MercuryChannel
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import logging.Logger2
import mercury.MercuryMessage

object MessageDelegate {
    /**
     * Built on first access and reused afterwards; it is bound to the main looper, so posted tasks
     * run on the main thread whatever thread posts them.
     */
    val mainHandler: Handler by lazy {
        AppMethodBeat.i(168028)
        val handler = Handler(Looper.getMainLooper())
        AppMethodBeat.o(168028)
        handler
    }

    fun dispatchTunnelStatus(status: TunnelStatus) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(status), this, false, 1462, 1).isSupported) {
            return
        }
        AppMethodBeat.i(168079)
        MercuryChannel.onTunnelStatusChanged(status)
        AppMethodBeat.o(168079)
    }

    fun sendMessage(message: MercuryMessage) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 1462, 2).isSupported) {
            return
        }
        AppMethodBeat.i(168081)
        MercuryChannel.dispatchMessage(message)
        AppMethodBeat.o(168081)
    }

    fun dispatchJsonMessage(content: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(content), this, false, 1462, 3).isSupported) {
            return
        }
        AppMethodBeat.i(168084)
        try {
            // A parse failure is caught below and only logged, so no task is posted for malformed
            // text.
            val jsonObject = JSON.parseObject(content)
            mainHandler.post(PostNotificationTask(jsonObject))
        } catch (e: Exception) {
            Logger2.e("MessageDelegate", e.message)
        }
        AppMethodBeat.o(168084)
    }

    class PostNotificationTask(val jsonObject: JSONObject) : Runnable {
        override fun run() {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1459, 0).isSupported) {
                return
            }
            AppMethodBeat.i(168037)
            // This runs later on the main thread, outside the try in dispatchJsonMessage, so an
            // exception thrown here is not caught by it.
            CustomNotificationManager.getInstance().dispatchCustomEvent(jsonObject.getString("type"), jsonObject.getString("data"))
            AppMethodBeat.o(168037)
        }
    }
}
