/*
 * Connects the Mercury messaging tunnel to the app's login state, its foreground and background
 * lifecycle, and a server-side config. asyncInit captures login info and registers IM
 * login/logout, account and lifecycle listeners, then calls fetchConfig. fetchConfig picks the
 * Mercury environment and requests the config. On success it passes the config to applyConfig and
 * saveConfig; on an error or failure it falls back to loadCachedConfig. applyConfig pushes
 * timeouts and device info into Config, installs the tunnel and network callbacks, and starts or
 * stops Mercury. The nested handler objects forward tunnel status, messages and network exceptions
 * to MessageDelegate or a report endpoint, and loginInfo is the state shared by the login and
 * logout callbacks.
 */
package app.startup

import account3.AccountStateListener
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import app.meta.AppInfo
import app.network.NetworkMonitor
import app.sysinfo.SysInfo
import app.user2.UserManager
import com.alibaba.fastjson.JSONObject
import com.bx.im.init.IMInitStatusObserver
import com.bx.im.init.MessageDelegate
import com.bx.soraka.trace.core.AppMethodBeat
import com.ishumei.smantifraud.SmAntiFraud
import com.daltedex.andoridclient.init.ConfigBean
import com.daltedex.andoridclient.init.Report
import com.mt.repository.model.BaseUserInfo
import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.debugservice.DebugService
import com.velvatra.environment.EnvironmentService
import com.velvatra.mercury.library.core.Config
import com.velvatra.mercury.library.core.Mercury
import com.velvatra.mercury.library.tunnel.model.TunnelStatus
import moduleinit.BaseModuleInit
import lifecycle.AppLifecycleManager
import logging.Logger2
import mercury.MercuryMessage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class MercuryInitializer : BaseModuleInit() {

    override fun tag(): String = "MercuryInit"

    /**
     * Set in asyncInit and null until then, so before that loadCachedConfig returns null and
     * saveConfig writes nothing.
     */
    private var prefs: SharedPreferences? = null
    /**
     * uid, accId and accessToken captured at login, read by onLogout2 and cleared right after it.
     */
    var loginInfo: Triple<String, String, String>? = null

    /**
     * Runs this initializer only where the process name equals the package name, which is the main
     * process.
     */
    override fun filter(application: Application?, processName: String?): Boolean =
        application?.packageName == processName

    override fun init(application: Application?) {
    }

    override fun asyncInit(application: Application?) {
        AppMethodBeat.i(184)
        prefs = application?.getSharedPreferences("mercury", Context.MODE_PRIVATE)
        // Captures credentials when IM is already logged in at startup, so a later logout can
        // still pass them to Mercury.
        if (IMInitStatusObserver.isLoggedIn()) {
            loginInfo = with(UserManager.getInstance()) {
                Triple(uid, accId, accessToken)
            }
        }

        IMInitStatusObserver.addListener(object : IMInitStatusObserver.Listener {
            override fun onInit() {
                AppMethodBeat.i(120)
                with(UserManager.getInstance()) {
                    // Refreshes the triple from UserManager on every IM init rather than reusing
                    // the startup values.
                    loginInfo = Triple(uid, accId, accessToken)
                }
                // Logs only whether the token exists, never its value.
                Logger2.info(tag(), "onLogin accessToken:" + if (loginInfo?.third.isNullOrEmpty()) "empty" else "present")
                // Null parts of the triple are sent as empty strings.
                Mercury.login(loginInfo?.first ?: "", false, 150, loginInfo?.second ?: "", loginInfo?.third ?: "")
                AppMethodBeat.o(120)
            }

            override fun onLogout2() {
                AppMethodBeat.i(121)
                // Calls Mercury only when a login was recorded, and it must run before the next
                // line clears loginInfo.
                loginInfo?.let {
                    Mercury.login(it.first ?: "", true, 150, it.second ?: "", it.third ?: "")
                }
                loginInfo = null
                AppMethodBeat.o(121)
            }
        })

        // The account logout path is separate from the IM one and resets Mercury instead of
        // calling login.
        AccountService.getInstance().addAccountListener(AccountLoginListener())

        AppLifecycleManager.getInstance().addListener(object : AppLifecycleManager.AppLifecycleListener {
            override fun onForeground() {
                AppMethodBeat.i(107)
                // Going to the foreground turns NetworkMonitor off and refetches the config; going
                // to the background turns NetworkMonitor back on.
                NetworkMonitor.enabled = false
                fetchConfig(application)
                AppMethodBeat.o(107)
            }

            override fun onBackground() {
                AppMethodBeat.i(106)
                NetworkMonitor.enabled = true
                AppMethodBeat.o(106)
            }

            override fun onExit() {
            }
        })

        // The initial fetch; later fetches come from each onForeground.
        fetchConfig(application)
        AppMethodBeat.o(184)
    }

    fun fetchConfig(application: Application?) {
        AppMethodBeat.i(186)
        // Both subscribeOn and observeOn use the io scheduler, so the callbacks below run off the
        // main thread.
        val call = ApiServiceManager.getInstance().obtainService(MercuryApi::class.java).config()
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        val environmentService = EnvironmentService.getInstance()
        // Pick the Mercury environment from the build and debug settings.
        when {
            // A non-test build always uses RELEASE. In a test build an open debug panel wins over
            // debugging, so with both true the result is DEV.
            !environmentService.isTestEnvironment() -> {
                Config.setEnv(Config.Env.RELEASE)
            }
            DebugService.getInstance().isPanelOpen -> {
                Config.setEnv(Config.Env.DEV)
            }
            DebugService.getInstance().isDebugging() -> {
                Config.setEnv(Config.Env.UAT)
            }
            else -> {
                Config.setEnv(Config.Env.RELEASE)
            }
        }
        // The request runs on subscription, after the environment above has been set.
        call.subscribeWith(object : ResultSubscriber<ConfigBean>() {
            override fun onSuccesses(config: ConfigBean?) {
                AppMethodBeat.i(188)
                super.onSuccesses(config)
                config?.let {
                    applyConfig(application, it)
                    // Only a successful response is persisted; the error paths read back the last
                    // saved copy.
                    saveConfig(it)
                }
                AppMethodBeat.o(188)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(189)
                super.onError(e)
                // Applies the last saved config, or the defaults if nothing was ever saved.
                loadCachedConfig()?.let {
                    applyConfig(application, it)
                }
                AppMethodBeat.o(189)
            }

            override fun onFailure(code: String?, msg: String?) {
                AppMethodBeat.i(191)
                super.onFailure(code, msg)
                loadCachedConfig()?.let {
                    applyConfig(application, it)
                }
                AppMethodBeat.o(191)
            }
        })
        AppMethodBeat.o(186)
    }

    fun loadCachedConfig(): ConfigBean? {
        AppMethodBeat.i(192)
        // Returns null only when prefs is null. With nothing saved, each field gets its default,
        // for example pt 25, which applyConfig turns into 25000 ms.
        val config = prefs?.run {
            ConfigBean().also {
                it.c = getBoolean("c", true)
                it.pt = getInt("pt", 25)
                it.pi = getInt("pi", 45)
                it.ht = getInt("ht", 25)
                it.ct = getInt("ct", 8)
                it.ei = getInt("ei", 180)
            }
        }
        AppMethodBeat.o(192)
        return config
    }

    fun applyConfig(application: Application?, config: ConfigBean) {
        AppMethodBeat.i(190)
        Config.also {
            // Server values are in seconds, Config takes milliseconds.
            it.setClosed(config.c)
            // For example, pt = 25 gives setPingTimeout(25000).
            it.setPingTimeout(config.pt * 1000L)
            it.setPingInterval(config.pi * 1000L)
            it.setHandshakeTimeout(config.ht * 1000L)
            it.setConnectTimeout(config.ct * 1000L)
            it.setExceptionInterval(config.ei * 1000L)
            it.setBackgroundPingInterval(config.bpi * 1000L)
            it.setCbc(config.cbc)

            val userInfo = AccountService.getInstance().getUserInfo(BaseUserInfo::class.java)
            // Describes the device to the tunnel: device id, SDK level, app version, the user's
            // yppNo, manufacturer and model, and a nested object with the CPU hardware and total
            // memory.
            it.setDeviceInfo(JSONObject().apply {
                this["d"] = SmAntiFraud.getDeviceId()
                this["p"] = 2
                this["a"] = 10
                this["sv"] = Build.VERSION.SDK_INT.toString()
                this["av"] = AppInfo.getVersion()
                this["u"] = userInfo.yppNo
                this["bd"] = "com.daltedex.andoridclient"
                // Only the "Hardware" entry of the CPU info map is sent.
                val cpuInfo = SysInfo.getCpuInfo()
                val totalMemoryMb = SysInfo.getTotalMemoryMb()
                this["m"] = "${Build.MANUFACTURER} ${Build.MODEL}"
                this["e"] = JSONObject().apply {
                    this["cpu"] = cpuInfo["Hardware"]
                    this["memory"] = "${totalMemoryMb}MB"
                }
            })

            // The manager is set only when an application is present; otherwise the previous one
            // stays.
            application?.let {
                NetworkMonitor.connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            // Network log messages are discarded, while batches of network exceptions go to the
            // report endpoint.
            NetworkMonitor.logListener = IgnoreCallback
            NetworkMonitor.traceListener = ExceptionReporter

            Mercury.also { mercury ->
                mercury.statusListener = TunnelStatusHandler
                mercury.messageListener = MessageHandler
                mercury.dataListener = BytesMessageHandler

                // With c set the tunnel stays stopped, otherwise it is (re)started.
                if (config.c) {
                    mercury.stop()
                } else {
                    // When the tunnel is already started, noop runs before start; otherwise start
                    // runs alone.
                    if (mercury.started.get()) {
                        mercury.noop()
                    }
                    mercury.start()
                }
            }
        }
        AppMethodBeat.o(190)
    }

    fun saveConfig(config: ConfigBean) {
        AppMethodBeat.i(194)
        // commit writes synchronously and its boolean result is ignored; these calls come from the
        // io-thread callback.
        prefs?.edit()?.apply {
            this.putBoolean("c", config.c)
            this.putInt("pt", config.pt)
            this.putInt("pi", config.pi)
            this.putInt("ht", config.ht)
            this.putInt("ct", config.ct)
            this.putInt("ei", config.ei)
            this.commit()
        }
        AppMethodBeat.o(194)
    }

    @Host("https://api.voicechat.example")
    interface MercuryApi {
        @GET("msg/appkit/mercury/config")
        fun config(): Flowable<ResponseResult<ConfigBean>>

        @POST("mercury-report")
        fun reportEvent(@Body data: Report): Flowable<ResponseResult<Any>>
    }

    private class AccountLoginListener : AccountStateListener {
        override fun onLogin(service: IAccountService?, type: LoginType?) {
        }

        /**
         * Logout is the only account event with an effect: it resets Mercury.
         */
        override fun onLogout(service: IAccountService?) {
            AppMethodBeat.i(137)
            Mercury.reset()
            AppMethodBeat.o(137)
        }

        override fun onUpdated(service: IAccountService?) {
        }
    }

    private object TunnelStatusHandler : (TunnelStatus) -> Unit {

        override fun invoke(status: TunnelStatus) {
            AppMethodBeat.i(181)
            // After each successful handshake, logs in again with the current UserManager values,
            // but only when uid and accId are non-empty and IM reports logged in. The status is
            // dispatched in every case.
            if (status === TunnelStatus.HANDSHAKE_SUCCESS) {
                with(UserManager.getInstance()) {
                    val accessToken = accessToken ?: ""
                    Logger2.info("MercuryInit", "networkStatusCallback accessToken:" + if (accessToken.isEmpty()) "empty" else "present")
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accId)) {
                        if (IMInitStatusObserver.isLoggedIn()) {
                            Mercury.login(uid, false, 150, accId, accessToken)
                        }
                    }
                }
            }
            MessageDelegate.dispatchTunnelStatus(status)
            AppMethodBeat.o(181)
        }
    }

    private object MessageHandler : (MercuryMessage) -> Unit {

        override fun invoke(message: MercuryMessage) {
            AppMethodBeat.i(198)
            // Forwards each message unchanged.
            MessageDelegate.sendMessage(message)
            AppMethodBeat.o(198)
        }
    }

    private object BytesMessageHandler : (ByteArray?) -> Unit {

        override fun invoke(message: ByteArray?) {
            AppMethodBeat.i(176)
            // Null payloads are dropped. Others are decoded with the platform default charset,
            // which is UTF-8 on Android, and dispatched as JSON text.
            message?.let {
                MessageDelegate.dispatchJsonMessage(String(message))
            }
            AppMethodBeat.o(176)
        }
    }

    private object IgnoreCallback : (Int, String) -> Unit {

        /**
         * Receives network log callbacks and drops them.
         */
        override fun invoke(type: Int, message: String) {
            AppMethodBeat.i(167)
            AppMethodBeat.o(167)
        }
    }

    private object ExceptionReporter : (Int, ArrayList<Triple<Long, String, Throwable>>) -> Unit {

        /**
         * Turns each batch of network exceptions into one report request.
         */
        override fun invoke(type: Int, exceptions: ArrayList<Triple<Long, String, Throwable>>) {
            reportExceptions(type, exceptions)
        }

        private fun reportExceptions(tunnelType: Int, exceptions: ArrayList<Triple<Long, String, Throwable>>) {
            AppMethodBeat.i(199)
            try {
                val report = Report().apply {
                    common = Report.Common().apply {
                        this.tunneltype = tunnelType.toString()
                    }
                    // Each triple becomes one entry: its time, its name as the key, and the
                    // throwable's message in details.
                    data = exceptions.map { (time, name, throwable) ->
                        Report.Data().apply {
                            this.time = time
                            key = name
                            details = JSONObject().apply {
                                this["message"] = throwable.message
                            }
                        }
                    }.toTypedArray()
                }
                // An empty batch sends nothing. Any exception while building or sending the report
                // is swallowed, so this callback never throws.
                if (report.data.isNotEmpty()) {
                    ApiServiceManager.getInstance().obtainService(MercuryApi::class.java)
                        .reportEvent(report)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(ReportResultSubscriber())
                }
            } catch (ignore: Exception) {
            }
            AppMethodBeat.o(199)
        }

        /**
         * Relies on ResultSubscriber's default handling; the response body is not used.
         */
        private class ReportResultSubscriber : ResultSubscriber<Any>()
    }
}
