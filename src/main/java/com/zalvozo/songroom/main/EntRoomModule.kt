package com.zalvozo.songroom.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.elralix.gaia.message.GaiaMessageCenter
import com.velvatra.share.share.model.ShareItemBean
import com.zalvozo.songroom.main.callback.CRoomModuleCallback
import com.zalvozo.songroom.main.callback.IChatRoomConfig
import lifecycle.AppLifecycleManager

/**
 * The karaoke room module's link to its host app: the application and app type it was started
 * with, the host's room config and router callback, and the share events it hands on to the room.
 */
object EntRoomModule {

    enum class AppType { BX, YUER, XXQ, KTV }

    @JvmStatic
    var mApplication: Application? = null
        private set

    @JvmStatic
    var appContext: Context? = null
        private set

    private var appType: AppType = AppType.KTV
    private var chatRoomConfig: IChatRoomConfig? = null
    private var moduleCallback: CRoomModuleCallback? = null

    @JvmStatic
    fun init(application: Application?, appType: AppType) {
        mApplication = application
        appContext = application?.applicationContext
        this.appType = appType
        // The room's user follows the account: set on login, the room closed and the user dropped on logout.
        com.zalvozo.songroom.usermanage.ChatRoomUserManager.instance.registerAccountService()
    }

    @JvmStatic
    fun initConfig(config: IChatRoomConfig) {
        chatRoomConfig = config
    }

    @JvmStatic
    fun setCRoomModuleCallback(callback: CRoomModuleCallback) {
        moduleCallback = callback
    }

    @JvmStatic
    fun getAppType(): AppType = appType

    /** The host's report page, "" before the config is set. */
    @JvmStatic
    fun getH5ReportUrl(): String = chatRoomConfig?.reportH5Url ?: ""

    /** The host's rank list page, "" before the config is set. */
    @JvmStatic
    fun getRankListH5Url(): String = chatRoomConfig?.rankListH5Url ?: ""

    /** Whether the room's float window is showing now. */
    @JvmStatic
    val isCRoomWindowShowing: Boolean
        get() = com.zalvozo.songroom.main.floatwindow.FloatWindowHelper.instance.isFloatWindowShowing()

    @JvmStatic
    val topActivity: Activity?
        get() = AppLifecycleManager.getInstance().currentActivity

    /** Hands a router request to the host; a null bundle reaches it as an empty one. */
    @JvmStatic
    fun startRouterActivity(type: String, bundle: Bundle?) {
        moduleCallback?.onStartRouterActivity(type, bundle ?: Bundle())
    }

    @JvmStatic
    fun onShareOnlineFriendClick(uid: String?) {
        GaiaMessageCenter.instance?.dispatchMessage("MSG_SHARE_ONLINE_FRIEND_CLICK", uid)
    }

    @JvmStatic
    fun onShareItemClick(model: ShareItemBean) {
        GaiaMessageCenter.instance?.dispatchMessage("MSG_SHARE_ITEM_CLICK", model)
    }

    @JvmStatic
    fun shareStationCallback() {
        GaiaMessageCenter.instance?.dispatchMessage("MSG_STATION_SHARE_CALLBACK")
    }

    @JvmStatic
    fun onShareWechatMoments() {
        GaiaMessageCenter.instance?.dispatchMessage("MSG_SHARE_WECHAT_MOMENTS")
    }
}
