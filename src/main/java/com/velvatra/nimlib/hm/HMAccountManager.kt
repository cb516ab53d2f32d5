/*
 * Implements the IM account manager on top of the NIM SDK and merges NIM's online status with the
 * state of a separate socket channel. Logins go through the private login, which succeeds at once
 * when NIM already reports LOGINED and drops a repeated token-less login for an account still in
 * flight. Otherwise it hands off to UserManager with a LoginCallback that clears the pending entry
 * and notifies IMService's login listener. registerOrUnRegisterObserver feeds ChannelStatusMixer,
 * which merges both sources and notifies only on change, while registerOrUnRegisterStatusListener
 * forwards raw NIM status per listener. Every method returns early when PatchDispatcher reports
 * the call as supported.
 */
package com.velvatra.nimlib.hm

import account.IMAccountManager
import autologin.AutoLoginCallback
import channel.state.ChannelSocket
import channel.state.Connected
import channel.state.ConnectionState
import channel.state.StateObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.AutoLoginService
import com.velvatra.imservice.IMService
import com.velvatra.imservice.constant.StatusCodeEnum
import com.velvatra.imservice.sdk.IMObserver
import app.im.convert.ImTypeConverter
import account2.NimLoginInfo
import im.listener.ChatEventListener
import im.recent.ResultCallback
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object HMAccountManager : IMAccountManager {
    private val TAG = HMAccountManager::class.java.simpleName

    /**
     * Keeps the NIM wrapper made for each listener so that unregistering can pass that same
     * instance to observeOnlineStatus; it also lets a second registration of the same listener be
     * ignored.
     */
    private val observerMap =
        ConcurrentHashMap<IMObserver<StatusCodeEnum>, Observer<StatusCode>>()

    /**
     * One mixer is shared by every merged-status observer, and it subscribes to NIM and the
     * channel only while it has at least one observer.
     */
    private val channelStatusMixer = ChannelStatusMixer()
    /**
     * Holds accounts with a token-less login in flight; login adds them, LoginCallback removes
     * them on any outcome, and logout clears them all.
     */
    private val pendingAccounts = HashSet<String>()

    /**
     * Every outcome first frees the account in pendingAccounts so a later login is not skipped,
     * then notifies the caller, then IMService's login listener.
     */
    class LoginCallback(
        private val account: String,
        private val callback: ResultCallback<Void>?
    ) : ResultCallback<Void?> {

        override fun onSuccess(result: Void?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 5903, 0).isSupported) {
                return
            }
            AppMethodBeat.i(20564);
            pendingAccounts.remove(account)
            callback?.onSuccess(null)
            // The caller receives null as the result, while the listener receives only the
            // account.
            IMService.getInstance().getLoginListener().onLoginSuccess(account)
            AppMethodBeat.o(20564);
        }

        override fun onException(e: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 5903, 2).isSupported) {
                return
            }
            AppMethodBeat.i(20568);
            pendingAccounts.remove(account)
            callback?.onException(e)
            IMService.getInstance().getLoginListener().onLoginFailed(account, null)
            AppMethodBeat.o(20568);
        }

        override fun onFailed(code: Int) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 5903, 1).isSupported) {
                return
            }
            AppMethodBeat.i(20566);
            pendingAccounts.remove(account)
            callback?.onFailed(code)
            // The failure code reaches the listener as text, so code 302 becomes "302";
            // onException passes null instead.
            IMService.getInstance().getLoginListener().onLoginFailed(account, code.toString())
            AppMethodBeat.o(20566);
        }
    }

    /**
     * Merges NIM status and socket channel state into one StatusCodeEnum and fans it out to
     * observers. A change in either source triggers a recompute that pairs it with the other
     * source's current value.
     */
    class ChannelStatusMixer {
        /**
         * Holds the last value computed or delivered; null means nothing is cached, which makes
         * getCurrentStatus recompute, and it resets to null when the last observer leaves.
         */
        var lastStatus: StatusCodeEnum? = null
        /**
         * Copy-on-write, so updateStatus can iterate while observers register or unregister.
         */
        val observers = CopyOnWriteArrayList<IMObserver<StatusCodeEnum>>()
        val nimStatusObserver: Observer<StatusCode> = object : Observer<StatusCode> {
            override fun onEvent(status: StatusCode?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(status), this, false, 5899, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(20524);
                // Null NIM events are dropped; otherwise the new NIM status is paired with the
                // channel state read now.
                status?.let { nm ->
                    updateStatus(nm, getChannelStatus())
                }
                AppMethodBeat.o(20524);
            }
        }

        val socketChannelListener: StateObserver = object : StateObserver {
            override fun onStateChanged(channelState: ConnectionState) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(channelState), this, false, 5900, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(20529);
                // A channel change is paired with the NIM status read at this moment.
                updateStatus(getNimStatus(), channelState)
                AppMethodBeat.o(20529);
            }
        }

        fun registerObserver(imObserver: IMObserver<StatusCodeEnum>, register: Boolean) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(imObserver, register), this, false, 5901, 5).isSupported) {
                return
            }
            AppMethodBeat.i(20547);
            if (register) {
                // A duplicate registration neither re-subscribes nor receives a second initial
                // status.
                if (observers.contains(imObserver)) {
                    AppMethodBeat.o(20547);
                    return
                }

                // The first observer subscribes both sources, and every later observer shares
                // those subscriptions.
                if (observers.isEmpty()) {
                    NIMClient.getService(AuthServiceObserver::class.java)
                        .observeOnlineStatus(nimStatusObserver, true)
                    HermesSDK.getService(ChatEventListener::class.java)
                        .handleAccept(ChannelSocket, socketChannelListener)
                }

                // The new observer gets the current status before it joins the list, so its first
                // value comes from here rather than from updateStatus.
                imObserver.onEvent(channelStatusMixer.getCurrentStatus())

                observers.add(imObserver)
            } else {
                observers.remove(imObserver)

                // Once the last observer is gone, both sources are unsubscribed and the cache is
                // dropped, so a later registration computes from fresh values instead of one that
                // may have gone stale while nothing was listening.
                if (observers.isEmpty()) {
                    NIMClient.getService(AuthServiceObserver::class.java)
                        .observeOnlineStatus(nimStatusObserver, false)
                    HermesSDK.getService(ChatEventListener::class.java)
                        .handleReject(ChannelSocket, socketChannelListener)
                    lastStatus = null
                }
            }
            AppMethodBeat.o(20547);
        }

        fun getCurrentStatus(): StatusCodeEnum {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5901, 1)
            if (result.isSupported) {
                return result.result as StatusCodeEnum
            }
            AppMethodBeat.i(20537);
            // Returns the cached value when it is set; otherwise it computes from the current NIM
            // and channel values and caches the result. Because updateStatus compares against this
            // cache, a value returned here is not delivered to observers again.
            val status = lastStatus ?: convertStatus(getNimStatus(), getChannelStatus())
                .let {
                    lastStatus = it
                    it
                }
            AppMethodBeat.o(20537);
            return status
        }

        fun getNimStatus(): StatusCode {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5901, 3)
            if (result.isSupported) {
                return result.result as StatusCode
            }
            AppMethodBeat.i(20542);
            val nimStatus = NIMClient.getStatus()
            AppMethodBeat.o(20542);
            return nimStatus
        }

        fun getChannelStatus(): ConnectionState {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5901, 4)
            if (result.isSupported) {
                return result.result as ConnectionState
            }
            AppMethodBeat.i(20544);
            val buildResult =
                HermesSDK.getService(ChatEventListener::class.java).buildResult(ChannelSocket)
            AppMethodBeat.o(20544);
            return buildResult
        }

        /**
         * A Connected channel overrides four NIM states: LOGINED, NET_BROKEN, LOGINING or UNLOGIN
         * with Connected all yield LOGINED, so NIM NET_BROKEN plus a Connected channel gives
         * LOGINED. Without Connected, and for any other NIM code, the converter's mapping of the
         * NIM code alone applies.
         */
        private fun convertStatus(
            nimStatusCode: StatusCode,
            socketChannelStatus: ConnectionState?
        ): StatusCodeEnum {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(nimStatusCode, socketChannelStatus), this, false, 5901, 2)
            if (result.isSupported) {
                return result.result as StatusCodeEnum
            }
            AppMethodBeat.i(20539);
            val statusCodeEnum = when (nimStatusCode) {
                StatusCode.LOGINED,
                StatusCode.NET_BROKEN,
                StatusCode.LOGINING,
                StatusCode.UNLOGIN -> if (socketChannelStatus == Connected)
                    StatusCodeEnum.LOGINED
                else
                    ImTypeConverter.toStatusCodeEnum(nimStatusCode)
                else -> ImTypeConverter.toStatusCodeEnum(nimStatusCode)
            }
            AppMethodBeat.o(20539);
            return statusCodeEnum
        }

        private fun updateStatus(
            nimStatusCode: StatusCode,
            socketChannelStatus: ConnectionState
        ) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(nimStatusCode, socketChannelStatus), this, false, 5901, 0).isSupported) {
                return
            }
            AppMethodBeat.i(20535);
            val nm = convertStatus(nimStatusCode, socketChannelStatus)
            // Observers hear only changes: if NIM moves from LOGINING to LOGINED while the channel
            // stays Connected, both map to LOGINED and no event is sent.
            if (nm == lastStatus)
                Unit
            else {
                lastStatus = nm
                observers.forEach {
                    it.onEvent(nm)
                }
            }
            AppMethodBeat.o(20535);
        }

    }

    /**
     * Uses isUserToken true, so the pending-account check does not apply.
     */
    override fun login(account: String, token: String, callback: ResultCallback<Void>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(account, token, callback), this, false, 5904, 1).isSupported) {
            return
        }
        AppMethodBeat.i(20586);
        login(account, token, true, callback)
        AppMethodBeat.o(20586);
    }

    /**
     * Uses isUserToken false, so a second call for the same account while the first is still
     * pending is dropped without its callback ever being invoked.
     */
    override fun loginWithoutUserToken(account: String, token: String, callback: ResultCallback<Void>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(account, token, callback), this, false, 5904, 0).isSupported) {
            return
        }
        AppMethodBeat.i(20583);
        login(account, token, false, callback)
        AppMethodBeat.o(20583);
    }

    override fun logout() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5904, 6).isSupported) {
            return
        }
        AppMethodBeat.i(20602);
        // Clearing the pending set lets the next login of any account proceed, even if an earlier
        // attempt never reported back.
        pendingAccounts.clear()
        NIMClient.getService(AuthService::class.java).logout()
        AppMethodBeat.o(20602);
    }

    override fun getStatus(): StatusCodeEnum {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5904, 8)
        if (result.isSupported) {
            return result.result as StatusCodeEnum
        }
        AppMethodBeat.i(20606);
        // Uses NIM status alone and ignores the channel state, so the result can differ from what
        // merged observers receive, for example NET_BROKEN with a Connected channel.
        val convertStatus = NIMClient.getStatus().let {
            ImTypeConverter.toStatusCodeEnum(it)
        }
        AppMethodBeat.o(20606);
        return convertStatus
    }

    override fun registerOrUnRegisterObserver(imObserver: IMObserver<StatusCodeEnum>, register: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(imObserver, register), this, false, 5904, 11).isSupported) {
            return
        }
        AppMethodBeat.i(20611);
        channelStatusMixer.registerObserver(imObserver, register)
        AppMethodBeat.o(20611);
    }

    /**
     * Unlike registerOrUnRegisterObserver, each listener gets its own NIM subscription, and every
     * NIM event is converted and forwarded with no channel merging and no change filtering.
     */
    override fun registerOrUnRegisterStatusListener(imObserver: IMObserver<StatusCodeEnum>, register: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(imObserver, register), this, false, 5904, 10).isSupported) {
            return
        }
        AppMethodBeat.i(20609);
        val isCallBackInterface = register
        if (isCallBackInterface) {
            if (observerMap.containsKey(imObserver)) {
                AppMethodBeat.o(20609);
                return
            }
            val statusCodeEnumObserver = object : Observer<StatusCode> {
                override fun onEvent(code: StatusCode?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 5902, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(20558);
                    imObserver.onEvent(
                        ImTypeConverter.toStatusCodeEnum(code)
                    )
                    AppMethodBeat.o(20558);
                }
            }
            NIMClient.getService(AuthServiceObserver::class.java)
                .observeOnlineStatus(statusCodeEnumObserver, isCallBackInterface)
            observerMap[imObserver] = statusCodeEnumObserver
        } else {
            // Looks up the wrapper stored at registration, which is removed from the map only
            // after unsubscribing.
            val statusCodeEnum = observerMap[imObserver]
            NIMClient.getService(AuthServiceObserver::class.java)
                .observeOnlineStatus(statusCodeEnum, isCallBackInterface)
            observerMap.remove(imObserver)
        }
        AppMethodBeat.o(20609);
    }

    override fun isAccountLogged(): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5904, 7)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(20605);
        // Only an exact LOGINED counts and the channel state is ignored, so LOGINING returns
        // false.
        val accountLogged = NIMClient.getStatus() == StatusCode.LOGINED
        AppMethodBeat.o(20605);
        return accountLogged
    }


    private fun login(
        accountName: String,
        token: String,
        isUserToken: Boolean,
        callback: ResultCallback<Void>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(accountName, token, isUserToken, callback), this, false, 5904, 2).isSupported) {
            return
        }
        AppMethodBeat.i(20589);
        // When NIM already reports LOGINED, the callback succeeds at once, with no UserManager
        // call and no login listener notification, whatever account or token was given.
        if (isAccountLogged()) {
            callback?.onSuccess(null)
            Logger2.log(TAG, "")
            AppMethodBeat.o(20589);
            return
        }
        // Skip a login for an account that already has one in progress
        if (!isUserToken) {
            if (!pendingAccounts.add(accountName)) {
                Logger2.log(TAG, "")
                AppMethodBeat.o(20589);
                return
            }
        }
        // The token flag travels in NimLoginInfo, and the caller's callback is reached only
        // through LoginCallback.
        UserManager
            .loginNimWithConfig(NimLoginInfo(accountName, token, isUserToken),
                LoginCallback(accountName, callback))
        AppMethodBeat.o(20589);
    }

    override fun autoLogin(callBack: AutoLoginCallback) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(callBack), this, false, 5904, 5).isSupported) {
            return
        }
        AppMethodBeat.i(20599);
        // Resolves AutoLoginService through ARouter on each call and logs when the chain yields
        // null, which includes when no implementation is found.
        ARouter.getInstance().navigation(AutoLoginService::class.java)?.autoLogin(callBack)
            ?: Logger2.d("AutoLoginService no impl")
        AppMethodBeat.o(20599);
    }

    override fun autoLogin() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5904, 4).isSupported) {
            return
        }
        AppMethodBeat.i(20596);
        // Follows the same lookup and null handling as the overload that takes a callback.
        ARouter.getInstance().navigation(AutoLoginService::class.java)?.autoLogin()
            ?: Logger2.d("AutoLoginService no impl")
        AppMethodBeat.o(20596);
    }
}
