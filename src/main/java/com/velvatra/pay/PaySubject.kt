/*
 * Fans out a loaded AccountBalance to every registered AccountBalanceListener through one lazily
 * created shared instance. Both adding and dispatching lock on the listener set itself, so an add
 * from another thread waits until a dispatch loop has finished. Because listeners are kept in a
 * set, adding an equal listener twice registers it once.
 */
package com.velvatra.pay

import pay.balance.AccountBalanceListener
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.pay.api.model.AccountBalance

internal class PaySubject {
    private val listeners: MutableSet<AccountBalanceListener> = mutableSetOf()

    fun addListener(listener: AccountBalanceListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun dispatchBalance(accountBalance: AccountBalance) {
        // When the dispatch result reports isSupported, the method returns at once and no listener
        // is called.
        if (PatchDispatcher.dispatch(arrayOf<Any>(accountBalance), this, false, 5151, 5).isSupported) {
            return
        }
        AppMethodBeat.i(59863)
        // Listeners run while the lock is held, so a slow listener delays other dispatches and any
        // addListener call from another thread.
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onBalanceLoaded(accountBalance)
            }
        }
        AppMethodBeat.o(59863)
    }

    companion object {
        val instance: PaySubject by lazy {
            // The lazy block returns the dispatched result, cast to PaySubject, when it is
            // supported, and otherwise builds a new instance; by default lazy runs this block only
            // on first access.
            PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 5149, 0).also { if (it.isSupported) return@lazy it.result as PaySubject }
            AppMethodBeat.i(59836)
            val subject = PaySubject()
            AppMethodBeat.o(59836)
            subject
        }
    }
}
