/*
 * Receives notifications from NotificationCenter once HMInit registers it, logs each one, and
 * passes type and body unchanged to CustomNotificationManager.
 */
package com.bx.im.init.hm

import notification.ResultCallback
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.soraka.trace.core.AppMethodBeat
import logging.Logger2

class NotificationForwarder : ResultCallback {

    override fun onResult(type: String, body: String) {
        AppMethodBeat.i(168168)
        Logger2.info("自建im 分发通知")
        CustomNotificationManager.getInstance().dispatchCustomEvent(type, body)
        AppMethodBeat.o(168168)
    }
}
