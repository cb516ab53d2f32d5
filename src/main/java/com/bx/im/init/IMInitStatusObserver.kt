/*
 * Turns account login and logout events, plus a mode-change event, into onInit and onLogout2 calls
 * on registered listeners. The object's init block subscribes to the account service and the event
 * manager the first time the object is touched, so the first addListener or isLoggedIn call sets
 * up the subscriptions. A login sends onInit to every listener and a logout sends onLogout2. The
 * mode-change event sends whichever of the two matches the current login state.
 */
package com.bx.im.init

import account3.AccountStateListener
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.util.base.event.EventManager

import java.util.concurrent.CopyOnWriteArrayList

object IMInitStatusObserver {

    /**
     * Copy-on-write list: each forEach walks a snapshot, so a listener added during a notification
     * is only called from the next event on.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    init {
        AppMethodBeat.i(167952)
        AccountService.getInstance().addAccountListener(object : AccountStateListener {
            override fun onLogin(iAccountService: IAccountService?, loginType: LoginType?) {
                AppMethodBeat.i(167925)
                notifyInitListeners()
                AppMethodBeat.o(167925)
            }

            override fun onLogout(iAccountService: IAccountService?) {
                AppMethodBeat.i(167926)
                notifyLogoutListeners()
                AppMethodBeat.o(167926)
            }

            // Account updates do not reach listeners.
            override fun onUpdated(iAccountService: IAccountService?) {}

        })
        // The Boolean payload is ignored and the current login state picks the callback, e.g. a
        // mode change while logged out sends onLogout2 to all listeners.
        EventManager.addHandler("EVENT_LANLAVO_MODE_CHANGE", this, { _: Boolean? ->
            AppMethodBeat.i(167933)
            if (isLoggedIn()) {
                notifyInitListeners()
            } else {
                notifyLogoutListeners()
            }
            AppMethodBeat.o(167933)
        })
        AppMethodBeat.o(167952)
    }

    fun isLoggedIn(): Boolean {
        AppMethodBeat.i(167949)
        return AccountService.getInstance().isLogin().also {
            AppMethodBeat.o(167949)
        }
    }

    private fun notifyInitListeners() {
        AppMethodBeat.i(167945)
        listeners.forEach {
            it.onInit()
        }
        AppMethodBeat.o(167945)
    }

    fun addListener(listener: Listener) {
        AppMethodBeat.i(167940)
        listeners.add(listener)
        AppMethodBeat.o(167940)
    }

    private fun notifyLogoutListeners() {
        AppMethodBeat.i(167947)
        listeners.forEach {
            it.onLogout2()
        }
        AppMethodBeat.o(167947)
    }

    /**
     * onInit can arrive repeatedly, once per login and again on each mode change while logged in.
     */
    interface Listener {
        fun onInit()
        fun onLogout2()
    }
}
