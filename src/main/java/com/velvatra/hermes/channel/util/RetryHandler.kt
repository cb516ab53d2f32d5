/*
 * Runs when the retry timer fires, ignores the tick value and issues a fresh client-id request.
 */
package com.velvatra.hermes.channel.util

import io.reactivex.functions.Consumer
import com.velvatra.avenger.base.PatchDispatcher

internal object RetryHandler : Consumer<Long> {
    override fun accept(t: Long?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 6456, 0).isSupported) return
        MsgClientIdManager.fetchClientId()
    }
}
