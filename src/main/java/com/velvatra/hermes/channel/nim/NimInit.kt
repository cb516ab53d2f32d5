/*
 * Ties the NIM SDK into the app's account lifecycle. init starts the SDK, subscribes the account
 * observer to AccountManager and asks NimManager to register its observers. unregisterAuthObserver
 * removes the account observer and the NimManager observers but leaves the SDK initialized. The
 * observer sends login changes that carry a non-null account to onAccountLogin and logout changes
 * to onAccountLogout.
 */
package com.velvatra.hermes.channel.nim

import app.account.AccountInfo
import app.account.AccountManager
import app.account.AccountReason
import app.account.LoginReason
import app.account.LogoutReason
import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.NIMClient
import com.velvatra.avenger.base.PatchDispatcher
import app.im.session3.SessionInfoConverter
import app.hermes.log.HermesLogger

internal object NimInit {

    var listener: SessionInfoConverter? = null

    /**
     * 重登录监听
     */
    val authStatusObserver: AccountManager.AccountObserver by lazy {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6377, 0).apply { if (isSupported) return@lazy result as AccountManager.AccountObserver }
        AppMethodBeat.i(88405)
        // The lazy delegate builds this once, so init and unregisterAuthObserver hand
        // AccountManager the same instance, and removeObserver can match the one that was added.
        val observer = object : AccountManager.AccountObserver {
            override fun onAccountChanged(account: AccountInfo?, status: AccountReason) {
                PatchDispatcher.dispatch(arrayOf<Any?>(account, status), this, false, 6376, 0).apply { if (isSupported) return }
                AppMethodBeat.i(88402)
                // A login reason with a null account is ignored, and so is any reason that is
                // neither a login nor a logout.
                when (status) {
                    is LoginReason -> if (account != null) onAccountLogin(account.getAccId())
                    is LogoutReason -> onAccountLogout()
                    else -> {}
                }
                AppMethodBeat.o(88402)
            }
        }
        AppMethodBeat.o(88405)
        observer
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 6378, 3).apply { if (isSupported) return }
        AppMethodBeat.i(88414)
        // The SDK is initialized before any observer is attached.
        NIMClient.initSDK()
        AccountManager.addObserver(authStatusObserver)
        NimManager.registerObservers()
        AppMethodBeat.o(88414)
    }

    /**
     *
     * 反初始化
     */
    fun unregisterAuthObserver() {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6378, 4).apply { if (isSupported) return }
        AppMethodBeat.i(88415)
        AccountManager.removeObserver(authStatusObserver)
        NimManager.unregisterObservers()
        AppMethodBeat.o(88415)
    }

    fun onAccountLogin(accId: String) {
        PatchDispatcher.dispatch(arrayOf<Any?>(accId), this, false, 6378, 2).apply { if (isSupported) return }
        AppMethodBeat.i(88413)
        AppMethodBeat.o(88413)
    }

    fun onAccountLogout() {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6378, 1).apply { if (isSupported) return }
        AppMethodBeat.i(88412)
        // Logout only writes a log entry under the NimSdk tag and changes no SDK or observer state
        // here.
        HermesLogger.info("NimSdk", "logout NIM")
        AppMethodBeat.o(88412)
    }
}
