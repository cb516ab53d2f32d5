/*
 * Runs the IM module's startup in the main application process only. init starts the NIM SDK and,
 * if the user is already logged in, runs the login-dependent setup at once. It also registers with
 * IMInitStatusObserver, so each later login repeats that setup and each logout tears it down. The
 * setup path is initCore, then setupSdk, which installs the rollback filter, creates HMInit,
 * registers observers and queues idle-time work. Two companion flags record whether the core is up
 * (initialized) and whether the once-per-process registrations have run (innerInitDone).
 */
package com.bx.im.init

import android.app.Application
import android.os.Looper
import android.os.MessageQueue

import app.announcement.AnnouncementCache
import app.imlogin.IMLoginHelper
import app.im.NotificationHelper
import app.im.doric.ImDoricLibrary
import app.meta.JsonUtils
import app.notify.IMNotifyManager
import app.remark.RemarkSync
import app.h5.GameInviteRegistrar
import com.alibaba.fastjson.JSONObject
import com.bx.baseim.cache.NimUserInfoCache
import com.bx.baseim.model.UIPattern13Model
import com.bx.im.NimUIKit
import com.bx.im.init.hm.HMInit
import com.bx.im.repository.model.ImSdkUserConfig
import com.bx.im.utils.IMSpUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.NIMClient
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.IRollBackFilter
import com.velvatra.imservice.model.RollBackMsg

import log.Logger

import im.api.ImApiRepository

import pub.doric.DoricRegistry

import recent.RecentManager

import moduleinit.BaseModuleInit

import webpage.PluginManager

/**
 * 登录态生命周期回调 -> 启动时特定顺序的初始化
 */
class IMModuleInit : BaseModuleInit() {
    /**
     * setupSdk creates this, and reuses it while it is non-null. onLogout2 unregisters its
     * observers and clears it, so the next login builds a fresh one.
     */
    private var hmInit: HMInit? = null

    /**
     * Built on the first getRollBackFilter call, then the same object is reused by every later
     * setupSdk.
     */
    private val rollBackFilter: Lazy<IRollBackFilter> = lazy {
        AppMethodBeat.i(168000)
        object : IRollBackFilter {
            override fun checkIsRollBackMsg(iMessage: IMessage?): RollBackMsg? {
                AppMethodBeat.i(167995)
                // A null message skips the let and reaches the final return null.
                iMessage?.let {
                    // Only P2P and Team sessions are checked. Any other session type, or a missing
                    // attachment, leaves the let with null and falls through to the final
                    // AppMethodBeat.o and return null.
                    if (iMessage.getSessionType() != SessionTypeEnum.P2P && iMessage.getSessionType() != SessionTypeEnum.Team) {
                        return@let null
                    }
                    val attachment = it.getAttachment() ?: return@let null
                    if (attachment !is UIPattern13Model) {
                        AppMethodBeat.o(167995)
                        return null
                    }
                    if (!attachment.isRollBackMsg) {
                        AppMethodBeat.o(167995)
                        return null
                    }
                    // The attachment data is cast to a fastjson JSONObject, turned back into text
                    // and parsed as RollBackMsg. If the data is null, null text is handed to
                    // JsonUtils.
                    val data = attachment.data as JSONObject?
                    val rollBackMsg = JsonUtils.fromJson(data?.toString(), RollBackMsg::class.java)
                    AppMethodBeat.o(167995)
                    return rollBackMsg
                }
                AppMethodBeat.o(167995)
                return null
            }
        }.also {
            AppMethodBeat.o(168000)
        }
    }

    companion object {
        /**
         * initCore sets this true and onLogout2 sets it false; filter only logs it.
         */
        var initialized: Boolean = false

        /**
         * Guards the once-per-process registrations in setupSdk. Unlike initialized, it is never
         * reset on logout.
         */
        private var innerInitDone: Boolean = false
    }

    /**
     * 异步初始化
     */
    override fun asyncInit(application: Application?) {
        AppMethodBeat.i(168017)
        IMNotifyManager.getInstance().init(application)
        AppMethodBeat.o(168017)
    }

    /**
     * 消息队列空闲时执行一次任务
     */
    private fun postIdleTask(task: () -> Unit) {
        AppMethodBeat.i(168016)
        // Looper.myQueue() is the calling thread's queue, so the caller needs a Looper. The task
        // runs once that queue has no pending messages.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                AppMethodBeat.i(167973)
                task()
                AppMethodBeat.o(167973)
                // Returning false removes the handler, so each task runs exactly once.
                return false
            }
        })
        AppMethodBeat.o(168016)
    }

    override fun filter(application: Application, processName: String): Boolean {
        AppMethodBeat.i(168018)
        Logger.debug(tag(),"IMModuleInit filter processName=$processName isInit=$initialized hasInit=$innerInitDone")
        // Returns true only for the process named exactly after the package. A secondary process
        // such as "pkg:remote" gets false.
        return (application.getPackageName() == processName).also {
            AppMethodBeat.o(168018)
        }
    }

    /**
     * 空闲时初始化
     */
    private fun scheduleIdleInit() {
        AppMethodBeat.i(168014)
        postIdleTask {
            AppMethodBeat.i(167979)
            // Runs at idle after every setupSdk: it logs into IM, then fetches the server channel
            // config.
            IMLoginHelper.login()
            ImApiRepository.getImSdkUserConfig().subscribe(object :
                ResultSubscriber<ImSdkUserConfig?>(false) {
                override fun onSuccess(imSdkUserConfig: ImSdkUserConfig?) {
                    AppMethodBeat.i(167977)
                    saveChannelConfig(imSdkUserConfig)
                    AppMethodBeat.o(167977)
                }

                private fun saveChannelConfig(imSdkUserConfig: ImSdkUserConfig?) {
                    AppMethodBeat.i(167976)
                    // A null config leaves the stored flags as they were. setupSdk reads the
                    // mercury flag before this fetch stores it, so a changed value only takes
                    // effect when HMInit is next created, after a logout and login.
                    imSdkUserConfig?.let {
                        IMSpUtil.putBoolean(
                            "im_channel_config_mercury",
                            it.useMercury
                        )
                        IMSpUtil.putBoolean(
                            "im_channel_config_sdk",
                            it.useNewSdk
                        )
                    }
                    AppMethodBeat.o(167976)
                }

            })
            AppMethodBeat.o(167979)
        }
        AppMethodBeat.o(168014)
    }

    private fun initCore(application: Application) {
        AppMethodBeat.i(168011)
        setupSdk(application)
        // Set only after setupSdk has returned, so the SDK pieces are in place before the flag is
        // true.
        initialized = true
        RemarkSync.syncRemarks()
        AppMethodBeat.o(168011)
    }

    override fun init(application: Application) {
        AppMethodBeat.i(168009)
        Logger.debug("IMMMM","-----------2-----------")
        Logger.debug(tag(),"init name=${Thread.currentThread().getName()}")
        NIMClient.initSDK()
        // If already logged in, set up now, because the observer only reports login changes that
        // happen after this point.
        if (IMInitStatusObserver.isLoggedIn()){
            initAfterLogin(application)
        }
        IMInitStatusObserver.addListener(object : IMInitStatusObserver.Listener {
            override fun onInit() {
                AppMethodBeat.i(167987)
                Logger.debug("IMModuleInit","init onLogin")
                initCore(application)
                AppMethodBeat.o(167987)
            }

            // Undoes setupSdk's per-login state. innerInitDone stays true, so the NimUIKit, plugin
            // and Doric registrations are not repeated on the next login.
            override fun onLogout2() {
                AppMethodBeat.i(167988)
                NotificationHelper.getInstance().cancelNotification()
                IMService.getInstance().getAuthService().logout()
                RecentManager.release()
                hmInit?.unregisterObservers()
                hmInit = null
                initialized = false
                Logger.info("IMModuleInit","IMInit logout isInit status cleared")
                AppMethodBeat.o(167988)
            }
        })
        // Announcements load on every init, whether or not the user is logged in.
        AnnouncementCache.loadAnnouncements()
        AppMethodBeat.o(168009)
    }

    /**
     * 登录成功之后再做的一些初始化
     */
    private fun initAfterLogin(application: Application) {
        AppMethodBeat.i(168010)
        Logger.debug("IMModuleInit","init after login")
        initCore(application)
        AppMethodBeat.o(168010)
    }

    private fun setupSdk(application: Application) {
        AppMethodBeat.i(168013)
        // Set on every setup. The lazy delegate hands back the same filter object each time.
        IMService.getInstance().getMsgService().setRollBackFilter(getRollBackFilter())
        if (hmInit == null) {
            hmInit = HMInit()
            // Defaults to false when nothing has been saved yet, e.g. on first launch before
            // scheduleIdleInit's fetch has run.
            val useMercury = IMSpUtil.getBoolean(
                "im_channel_config_mercury",
                false
            )
            hmInit!!.init(application, useMercury)
        }
        RecentManager.registerObserver()
        NimUserInfoCache.getInstance().registerLoginObserver()
        // The first setup flips the flag, so later logins skip the NimUIKit observers and the
        // plugin and Doric registration.
        if (!innerInitDone) {
            innerInitDone = true
            NimUIKit.registerObservers(true)
            postIdleTask{
                AppMethodBeat.i(167989)
                PluginManager.registerPlugin(GameInviteRegistrar())
                DoricRegistry.register(ImDoricLibrary())
                AppMethodBeat.o(167989)
            }
        }
        // Queued on every setup, so each login brings a fresh IM login and config fetch.
        scheduleIdleInit()
        AppMethodBeat.o(168013)
    }

    private fun getRollBackFilter(): IRollBackFilter {
        AppMethodBeat.i(168008)
        return rollBackFilter.value.also {
            AppMethodBeat.o(168008)
        }
    }

    override fun tag(): String = "IMModuleInit"
}
