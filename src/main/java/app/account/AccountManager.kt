/*
 * Holds the one current account and tells each registered observer, on the caller's thread, when
 * login or logout changes it. Adding, removing and notifying all take one lock on the observer
 * list.
 */
package app.account

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.sdk.HermesSDK
import java.util.concurrent.CopyOnWriteArrayList

object AccountManager {

    private var accountInfo: AccountInfo? = null

    private val observers = CopyOnWriteArrayList<AccountObserver>()

    fun isLogin(): Boolean {
        AppMethodBeat.i(83181)
        // Reports false while no account has been set, and after logout.
        val result = accountInfo?.isLogin() ?: false
        AppMethodBeat.o(83181)
        return result
    }

    fun login(info: AccountInfo) {
        AppMethodBeat.i(83180)
        accountInfo = info
        // The field is assigned first, so an observer calling isLogin during the callback sees the
        // new account.
        notifyObservers(info, LoginReason)
        AppMethodBeat.o(83180)
    }

    fun logout() {
        AppMethodBeat.i(83178)
        // Observers receive the departing account before the field is cleared.
        notifyObservers(accountInfo, LogoutReason)
        accountInfo = null
        AppMethodBeat.o(83178)
    }

    // Falls back to "10" when the SDK has no config or no id.
    fun getChannel(): String {
        AppMethodBeat.i(83194)
        var channel = "10"
        HermesSDK.getConfig()?.appId?.let {
            channel = it
        }
        AppMethodBeat.o(83194)
        return channel
    }

    fun addObserver(observer: AccountObserver) {
        AppMethodBeat.i(83185)
        // The lock makes the contains check and the add one step, so an observer is never
        // registered twice.
        synchronized(observers) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        }
        AppMethodBeat.o(83185)
    }

    fun removeObserver(observer: AccountObserver) {
        AppMethodBeat.i(83188)
        synchronized(observers) {
            val index = observers.indexOf(observer)
            if (index != -1) {
                observers.removeAt(index)
            }
        }
        AppMethodBeat.o(83188)
    }

    fun notifyObservers(accountInfo: AccountInfo?, reason: AccountReason) {
        AppMethodBeat.i(83190)
        // The list iterates over a snapshot, so an observer added or removed during a callback
        // does not change this round.
        synchronized(observers) {
            observers.forEach {
                it.onAccountChanged(accountInfo, reason)
            }
        }
        AppMethodBeat.o(83190)
    }

    interface AccountObserver {

        fun onAccountChanged(accountInfo: AccountInfo?, reason: AccountReason)
    }
}
