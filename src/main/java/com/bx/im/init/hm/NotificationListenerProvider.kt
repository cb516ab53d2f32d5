/*
 * Initializer for HMInit's lazy notification listener; each invoke builds a new
 * NotificationForwarder, which the Lazy keeps after the first call.
 */
package com.bx.im.init.hm

import com.bx.soraka.trace.core.AppMethodBeat

object NotificationListenerProvider : Function0<NotificationForwarder> {
    override fun invoke(): NotificationForwarder {
        AppMethodBeat.i(168175)
        val notificationForwarder = NotificationForwarder()
        AppMethodBeat.o(168175)
        return notificationForwarder
    }
}
