/*
 * Handles a failed client-id request by printing and logging the throwable, then hands off to
 * scheduleRetry, which either retries or ends the sync.
 */
package com.velvatra.hermes.channel.util

import io.reactivex.functions.Consumer
import com.velvatra.avenger.base.PatchDispatcher
import app.hermes.log.HermesLogger

internal object ClientIdErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 6455, 0).isSupported) return
        t?.printStackTrace()
        HermesLogger.error("MsgClientIdManager", "error:${t?.message}}")
        MsgClientIdManager.scheduleRetry()
    }
}
