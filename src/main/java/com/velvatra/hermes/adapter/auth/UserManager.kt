/*
 * Keeps the signed-in account and, while an account is logged in, repeatedly fetches the NIM
 * config and logs into NIM when that config allows it. init must run before onLogin, because
 * onLogin opens the per-account database and session hub through onAuthLoggedIn, which throws
 * without a context. logout undoes that setup in reverse and clears the message listener.
 * loginNimWithConfig starts the polling loop through obtainNimConfig. Each fetch goes over the
 * socket (loopSocket) or through the repository (requestNimConfig), and each result schedules the
 * next fetch. Every method first asks PatchDispatcher whether to skip its body, then wraps the
 * body in a matching AppMethodBeat.i/o pair.
 */
package com.velvatra.hermes.adapter.auth

import android.content.Context

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.adapter.channel.ChannelManager
import com.velvatra.hermes.adapter.message.GlobalMessageObserver
import com.velvatra.hermes.channel.mercury.ConnectedManager
import com.velvatra.hermes.channel.mercury.MercuryChannel
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.nim.NimManager
import com.velvatra.hermes.channel.repository.model.ImYunxinConfig
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper

import java.util.concurrent.atomic.AtomicBoolean

import app.account.AccountManager
import im.recent.ResultCallback
import context.ContextHolder
import app.session.ImSessionHub
import app.meta.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.hermes.log.HermesLogger
import account2.AccountInfo
import account2.LoginRequest
import account2.NimLoginInfo
import app.im.session.ImSessionRepository
import im.session.Callback2
import im.session.isYunxinEnabled
import channel.state.Connected
import kotlinx.coroutines.Dispatchers

public object UserManager {

    /**
     * Set only by init and read by onAuthLoggedIn; while it is null, onLogin ends in an exception.
     */
    private var appContext: Context? = null
    /**
     * Assigned in onLogin and set to null by logout and clearSession; accountId and accountToken
     * read it, so both become empty strings after logout.
     */
    private var currentAccount: AccountInfo? = null

    public val accountId: String
        get() {
            // When the dispatcher reports the call as supported, its result is cast to String and
            // replaces the local body entirely.
            val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6070, 5)
            return if (patchCurr.isSupported) {
                patchCurr.result as String
            } else {
                AppMethodBeat.i(68609)
                val account = currentAccount
                val res = account?.getAccIdValue() ?: ""
                AppMethodBeat.o(68609)
                res
            }
        }

    public val accountToken: String
        get() {
            val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6070, 6)
            return if (patchCurr.isSupported) {
                patchCurr.result as String
            } else {
                AppMethodBeat.i(68610)
                val account = currentAccount
                val res = account?.getAccessToken() ?: ""
                AppMethodBeat.o(68610)
                res
            }
        }



    public fun init(appContext: Context) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(appContext), this, false, 6070, 0)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68603)
        this.appContext = appContext
        MessageCenter.setListener(GlobalMessageObserver)
        AppMethodBeat.o(68603)
    }

    /**
     * Comes from AccountManager rather than currentAccount, so every config callback checks the
     * login state AccountManager reports.
     */
    public val isLoggedIn: Boolean
        get() {
            val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6070, 3)
            return if (patchCurr.isSupported) {
                patchCurr.result as Boolean
            } else {
                AppMethodBeat.i(68607)
                val isLoggedIn = AccountManager.isLogin()
                AppMethodBeat.o(68607)
                isLoggedIn
            }
        }

    /**
     * Records the account, opens its session state, then logs in to AccountManager and the
     * channel, in that order. If onAuthLoggedIn throws, currentAccount is already replaced but
     * AccountManager.login and initChannel do not run.
     */
    public fun onLogin(accountInfo: AccountInfo) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(accountInfo), this, false, 6070, 7)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68611)
        HermesLogger.info("UserManager", "login ${accountInfo.getAccIdValue()} last=${currentAccount?.getAccIdValue()}")
        val oldAccount = currentAccount
        // 切换账号时先退出旧账号
        if (oldAccount != null && oldAccount != accountInfo) {
            loginInProgress.compareAndSet(true, false)
            cancelConfigJob()
            AccountManager.logout()
        }
        currentAccount = accountInfo
        MessageCenter.setListener(GlobalMessageObserver)
        onAuthLoggedIn(accountInfo)
        AccountManager.login(accountInfo)
        ChannelManager.initChannel()
        AppMethodBeat.o(68611)
    }

    /**
     * One shared tag object, passed with every repository config request.
     */
    private val requestTag = Any()

    /**
     * Holds the pending delayed fetch; obtainNimConfig cancels it before storing a new one, so at
     * most one scheduled fetch is kept here.
     */
    private var configJob: Job? = null

    /**
     * Set by loginNim and cleared by logout or an account switch; while it is true,
     * loginNimWithConfig logs in without reading the cached config.
     */
    private val loginInProgress = AtomicBoolean(false)

    public fun loginNim(loginWrapper: LoginRequest) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(loginWrapper), this, false, 6070, 15)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68624)
        // Acts only while the account is logged in and NIM is not, so repeated calls from each
        // poll result do nothing once NIM is up.
        if (isLoggedIn && !NimManager.isLoggedIn) {
            // Sets the flag whether or not it was already true; the result of compareAndSet is
            // ignored.
            loginInProgress.compareAndSet(false, true)
            CoroutinePool.scope.launch(Dispatchers.Main) {
                NimManager.login2(loginWrapper)
            }
        }
        AppMethodBeat.o(68624)
    }

    /**
     * Rejects the call through the callback when no account is logged in. Otherwise it starts
     * polling with a zero delay, then either logs in right away or waits for the cached config to
     * allow it.
     */
    public fun loginNimWithConfig(loginIfo: NimLoginInfo, callback: ResultCallback<Void?>?) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(loginIfo, callback), this, false, 6070, 9)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68613)
        if (!isLoggedIn) {
            callback?.onException(Exception("please login hermes first"))
            AppMethodBeat.o(68613)
            return
        }
        val loginWrapper = LoginRequest(loginIfo, callback)
        // 由 hermes 自动发起config请求
        obtainNimConfig(loginWrapper)
        // 如果是强制登陆，与配置无关，直接登陆
        if (loginIfo.isForceLogin() || loginInProgress.get()) {
            // 直接请求登录，不关心配置
            loginNim(loginWrapper)
        } else {
            // Reads the cached config off the calling thread; when the cache does not allow the
            // login, the login waits for a poll result that does.
            CoroutinePool.scope.launch {
                // 读取数据库中缓存的配置，云信可用时再登录
                val configStr = HDBHelper.getLoginNimConfig()
                HermesLogger.info("UserManager", "loginNim accId=${loginIfo.getAccId()} config=$configStr")
                if (isYunxinEnabled(JsonUtils.fromJson<ImYunxinConfig>(configStr, ImYunxinConfig::class.java))) {
                    loginNim(loginWrapper)
                }
            }
        }
        AppMethodBeat.o(68613)
    }

    /**
     * Stops polling before the account and channel are torn down, so a pending fetch cannot start
     * afterwards; fetches already sent still call back, but they stop at their login check.
     */
    public fun logout() {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6070, 8)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68612)
        HermesLogger.info("UserManager", "hermes logout ")
        loginInProgress.compareAndSet(true, false)
        cancelConfigJob()
        ConnectedManager.clear()
        AccountManager.logout()
        ChannelManager.clearChannel()
        clearSession()
        currentAccount = null
        // init and onLogin set the listener, so after logout it stays null until the next login.
        MessageCenter.setListener(null)
        AppMethodBeat.o(68612)
    }

    /**
     * Fetches the config through the repository. Both callbacks schedule the next fetch, so the
     * loop goes on after failures until the account logs out.
     */
    private fun requestNimConfig(loginWrapper: LoginRequest, delayTime: Int) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(loginWrapper, delayTime), this, false, 6070, 10)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68615)
        ImSessionRepository.getLoginNimConfig(requestTag, object : Callback2<Any, ImYunxinConfig?> {
            override fun onError(request: Any, t: Throwable?) {
                val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(request, t), this, false, 6065, 1)
                if (patchCurr.isSupported) {
                    return
                }
                AppMethodBeat.i(64894)
                val logger = HermesLogger
                logger.info("UserManager", "loopNet onFailure= exception=${t?.message}")
                // Inside the anonymous callback, this refers to the callback object, so the
                // manager is reached by name.
                val um = UserManager
                if (!um.isLoggedIn) {
                    logger.info("UserManager", "loopNet un login")
                    AppMethodBeat.o(64894)
                    return
                }
                // On failure it still tries the login and keeps the previous delay, so the retry
                // interval stays the same.
                um.loginNim(loginWrapper)
                um.obtainNimConfig(loginWrapper, delayTime)
                AppMethodBeat.o(64894)
            }

            override fun onResult(request: Any, response: ImYunxinConfig?) {
                val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(request, response), this, false, 6065, 0)
                if (patchCurr.isSupported) {
                    return
                }
                AppMethodBeat.i(64890)
                val logger = HermesLogger
                logger.info("UserManager", "loopNet onResponse= result=${JsonUtils.toJson(response)}")
                val um = UserManager
                if (!um.isLoggedIn) {
                    logger.info("UserManager", "loopNet un login")
                    AppMethodBeat.o(64890)
                    return
                }

                // 更新配置到 db 到 channel
                um.updateNimConfigAndChannel(response)
                if (isYunxinEnabled(response)) um.loginNim(loginWrapper)
                // The server's poll value replaces the delay. With poll 30 the next fetch runs 30
                // seconds later; with poll null and delayTime 0 it runs again at once.
                um.obtainNimConfig(loginWrapper, response?.poll ?: delayTime)
                AppMethodBeat.o(64890)
            }
        })
        AppMethodBeat.o(68615)
    }

    /**
     * Asks for the config over the socket; the callback stores it, logs in if allowed and
     * schedules the next fetch.
     */
    private fun loopSocket(loginWrapper: LoginRequest, lastDelayTime: Int) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(loginWrapper, lastDelayTime), this, false, 6070, 11)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68616)
        MercuryChannel.sendNimConfigMessage { success, result ->
            val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(success, result), this, false, 6066, 0)
            if (patchCurr.isSupported) {
                return@sendNimConfigMessage
            }
            AppMethodBeat.i(64906)
            HermesLogger.info("UserManager", "loopSocket success=${success} result=${result}")
            val um = UserManager
            if (!um.isLoggedIn) {
                HermesLogger.info("UserManager", "loopSocket un login")
                AppMethodBeat.o(64906)
                return@sendNimConfigMessage
            }

            var poll: Int? = null
            // A failed or empty reply leaves poll null, so the next fetch reuses lastDelayTime.
            if (success && !result.isNullOrEmpty()) {
                val config = JsonUtils.fromJson<ImYunxinConfig>(result, ImYunxinConfig::class.java)
                // 更新配置到 db 到 channel
                um.updateNimConfigAndChannel(config)
                if (isYunxinEnabled(config)) um.loginNim(loginWrapper)
                poll = config?.poll
            }
            um.obtainNimConfig(loginWrapper, poll ?: lastDelayTime)
            AppMethodBeat.o(64906)
        }
        AppMethodBeat.o(68616)
    }

    /**
     * delayTime is in seconds. For example, 30 becomes a 30000 ms delay before the fetch. The
     * default of 0 fetches at once.
     */
    public fun obtainNimConfig(loginWrapper: LoginRequest, delayTime: Int = 0) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(loginWrapper, delayTime), this, false, 6070, 13)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68621)
        if (!isLoggedIn) {
            HermesLogger.info("UserManager", "loopSocket un login")
            AppMethodBeat.o(68621)
            return
        }

        // The cancel and the new assignment run together in one coroutine on the main dispatcher,
        // so the old job is always cancelled before configJob is replaced.
        CoroutinePool.scope.launch(Dispatchers.Main) {
            cancelConfigJob()
            // 延迟 delayTime 秒后拉取配置：socket 已连接走 socket，否则走接口
            configJob = CoroutinePool.scope.launch {
                delay(delayTime * 1000L)
                // The socket state is read after the delay, so the route depends on the connection
                // at the time of the fetch, not when it was scheduled.
                if (MercuryChannel.state is Connected) loopSocket(loginWrapper, delayTime)
                else requestNimConfig(loginWrapper, delayTime)
            }
        }
        AppMethodBeat.o(68621)
    }

    /**
     * Opens the database for this account and uid, creates the session hub if none exists, then
     * resets the session center and binds it to the hub.
     */
    private fun onAuthLoggedIn(accountInfo: AccountInfo) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(accountInfo), this, false, 6070, 2)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68606)
        val context = appContext
        if (context != null) {
            HDBHelper.open(context, accountInfo.getAccIdValue(), accountInfo.getUid())
            if (ContextHolder.instance.imSessionHub == null) {
                ContextHolder.instance.imSessionHub = ImSessionHub()
            }
            GlobalMessageObserver.registerSessionSync()
            val center = ContextHolder.instance.imSessionHub?.sessionCenter
            if (center != null) {
                center.reset()
                center.bind(ContextHolder.instance.imSessionHub)
                AppMethodBeat.o(68606)
                return
            }
        }
        // 未初始化或会话中心不可用时抛出
        HermesLogger.error("UserManager", "onAuthLoggedIn: appContext is null")
        val exception = Exception("Please call init first!")
        AppMethodBeat.o(68606)
        throw exception
    }

    /**
     * Closes the database before unregistering session sync, then destroys the hub and drops it,
     * so the next login builds a fresh one.
     */
    private fun clearSession() {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6070, 1)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68605)
        currentAccount = null
        // 清理数据库
        HDBHelper.close()
        // 清理会话
        GlobalMessageObserver.unregisterSessionSync()
        // 清理ContextHolder中的临时变量
        ContextHolder.instance.imSessionHub?.destroy()
        ContextHolder.instance.imSessionHub = null
        AppMethodBeat.o(68605)
    }

    /**
     * A null config changes nothing. Otherwise the channel choice is updated right away, and the
     * JSON copy is saved in a coroutine that loginNimWithConfig later reads.
     */
    public fun updateNimConfigAndChannel(response: ImYunxinConfig?) {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(response), this, false, 6070, 12)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68619)
        if (response != null) ChannelManager.updateChannel(response.useMercury)
        if (response != null) CoroutinePool.scope.launch {
            HDBHelper.saveLoginNimConfig(JsonUtils.toJson(response))
        }
        AppMethodBeat.o(68619)
    }


    public fun hook() {}

    /**
     * Cancelling stops a fetch that is still waiting in its delay. A request that has already been
     * sent still delivers its callback.
     */
    private fun cancelConfigJob() {
        val patchCurr = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6070, 14)
        if (patchCurr.isSupported) {
            return
        }
        AppMethodBeat.i(68623)
        configJob?.cancel()
        configJob = null
        AppMethodBeat.o(68623)
    }
}
