/*
 * Holds one song room session in the companion's instance field, which owns the SonaManager, a
 * weak link to the room container, and the IM and close callbacks. Building a monitor registers it
 * with the network monitor, the app lifecycle manager and the session holder; exitChatRoomImpl
 * removes those three registrations. Requests from the session holder arrive through doAction and
 * are answered with numeric result codes. exitAndClose finishes the container, clears its data and
 * messages, and drops the singleton. newInstance and then setInstance must run before the
 * container's onCreate, or the container is never attached.
 */
package com.zalvozo.songroom.main

import android.app.Activity
import android.os.Build
import android.text.TextUtils

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.message.IMMessageHandler
import com.zalvozo.basicroom.sona.OnSonaManagerListener
import com.zalvozo.basicroom.sona.SonaManager
import com.zalvozo.basicroom.util.ReportUtil
import com.zalvozo.songroom.entity.HomeLoadEvent
import com.zalvozo.songroom.helper.GangUpStoreHelper
import com.zalvozo.songroom.main.floatwindow.FloatWindowHelper
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.roomRole
import com.zalvozo.songroom.netobserver.NetChangeCallback
import com.zalvozo.songroom.netobserver.NetWorkMonitor
import com.zalvozo.songroom.util.ChatRoomMsgMonitor
import com.zalvozo.songroom.util.ToastUtil
import com.velvatra.android.audioservice.ActionType
import com.velvatra.environment.EnvironmentService

import app.sona.plugin.AudioPlugin
import com.bx.im.common.NetWorkStatusUtil
import app.tracker.Tracker
import org.greenrobot.eventbus.EventBus
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import lifecycle.AppLifecycleManager
import session.ActionCallback as ActionResult
import session.ActionSession as ActionListener
import session.MediaSessionHolder

import java.lang.ref.WeakReference

class EntSongRoomMonitor : NetChangeCallback, AppLifecycleManager.AppLifecycleListener,
    ActionListener {
    private var lastNotifyNetChangeTime: Long = 0
    /**
     * 3 * 60 * 1000 = 180000 ms, the minimum gap between two disconnect toasts.
     */
    private val NOTIFY_NET_CHANGE_DIFF_TIME = 3 * 60 * 1000 //网络切换监听，间隔3分钟报一次
    /**
     * Disposed in exitChatRoomImpl. A disposed CompositeDisposable disposes anything added later
     * right away, so it cannot be reused after exit.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Weak so that the static singleton does not keep a finished container alive. It stays empty
     * until setContainer is called.
     */
    private var containerWeakReference: WeakReference<EntSongRoomContainer> =
        WeakReference<EntSongRoomContainer>(null)

    var roomId: String = ""

    var sonaManager: SonaManager? = null

    //房间关闭回调
    var closeRoomCb: OnChatRoomCloseCallback? = null

    var messageHandler: IMMessageHandler? = null

    var isFirstEnter = true

    /**
     * Every construction registers with three global registries. NetWorkMonitor is only used on
     * LOLLIPOP and up, which matches the guarded unregister in exitChatRoomImpl.
     */
    init {
        AppMethodBeat.i(37351)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetWorkMonitor.instance.registerMonitor(this)
        }
        AppLifecycleManager.getInstance().addListener(this)
        MediaSessionHolder.getInstance().register(this)
        AppMethodBeat.o(37351)
    }

    /**
     * 距上次网络断开提示是否不足3分钟
     */
    private val isFastNotifyNetChange: Boolean
      get() {
        // Reading this getter has a side effect. The first read stores the time and answers false.
        // Later reads answer true while within 180000 ms of the stored time, without moving it;
        // otherwise they store the new time and answer false. For example, with 1000000 stored, a
        // read at 1100000 gives true; a read at 1200000 gives false and stores 1200000.
        AppMethodBeat.i(37343)
        val now = System.currentTimeMillis()
        if (lastNotifyNetChangeTime == 0L) {
            lastNotifyNetChangeTime = now
            AppMethodBeat.o(37343)
            return false
        }
        if (now - lastNotifyNetChangeTime <= NOTIFY_NET_CHANGE_DIFF_TIME) {
            AppMethodBeat.o(37343)
            return true
        }
        lastNotifyNetChangeTime = now
        AppMethodBeat.o(37343)
        return false
    }

    fun enterChatRoom(
        activity: Activity, roomId: String?, productCode: String, ext: Map<*, *>,
        listener: OnSonaManagerListener,
    ): Flowable<Boolean>? {
        // Each call replaces any previous SonaManager with a fresh one. That manager gets whatever
        // messageHandler holds now, so registerIMMessageHandler must run first for the handler to
        // reach it.
        AppMethodBeat.i(37337)
        sonaManager = SonaManager(activity)
        sonaManager?.registerIMMessageHandler(messageHandler)
        sonaManager?.setOnSonaManagerListener(listener)
        val result = sonaManager?.enterRoom(roomId, productCode, ext)
        AppMethodBeat.o(37337)
        return result
    }

    /**
     * Null once the container has been collected or setContainer(null) cleared the reference;
     * callers use ?. so null skips their work.
     */
    val container: EntSongRoomContainer?
        get() {
            AppMethodBeat.i(37319)
            val appContainer: EntSongRoomContainer? = containerWeakReference.get()
            AppMethodBeat.o(37319)
            return appContainer
        }

    override fun getSessionType(): String = SESSION_TYPE

    override fun getSessionName(): String = "k\u6b4c\u623f"

    fun supportClose(): Boolean {
        return false
    }

    /**
     * Answers true whenever the companion holds any instance, not necessarily this one.
     */
    override fun isRunning(): Boolean {
        return instance != null
    }

    fun close(): Boolean {
        AppMethodBeat.i(37348)
        exitAndClose()
        AppMethodBeat.o(37348)
        return true
    }

    /**
     * Result codes: 0 means done; 1 means refused or not applicable; 2 means the caller must
     * confirm because the user is queued or seated; 3 means the floating window is shown or
     * hidden. A null actionResult gets no answer.
     */
    override fun doAction(actionResult: ActionResult?) {
        AppMethodBeat.i(37349)
        if (actionResult != null) {
            when (actionResult.actionType()) {
                // CLOSE acts only when the floating window is showing or the request comes from
                // this same session type. A USER role exits at once. ENQUEUE, any other role, and
                // a null role answer 2 without closing.
                ActionType.CLOSE -> if (FloatWindowHelper.instance
                        .isFloatWindowShowing() || TextUtils.equals(
                        actionResult.callSessionType(),
                        getSessionType()
                    )
                ) {
                    when (getInstance()?.container?.roomRole) {
                        RoomRole.USER -> {
                            exitAndClose()
                            actionResult.result(0, "关闭成功")
                        }
                        RoomRole.ENQUEUE -> actionResult.result(
                            2,
                            "当前正在排队中，确认切换将取消排队并退出当前房间"
                        )
                        else ->
                            actionResult.result(2, "当前正在麦上，确认切换将下麦并退出当前房间")
                    }
                } else actionResult.result(1, "聊天室不存于悬浮窗状态")
                // A forced close skips both the role check and the floating-window condition.
                ActionType.CLOSE_FORCE -> {
                    exitAndClose()
                    actionResult.result(0, "关闭成功")
                }
                // Pausing is allowed only for the USER role: recording stops, the floating window
                // hides and the answer is 0. Seated or queued users get 1 and nothing changes.
                ActionType.PAUSE_ALL -> {
                    var role =
                        getInstance()?.container?.roomRole
                    if (role === RoomRole.USER) {
                        getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)
                            ?.stopRecording(null)
                        FloatWindowHelper.instance.hideWindow();
                        actionResult.result(0, "静音成功")
                    } else actionResult.result(1, "当前聊天室麦上或排队中，请先下麦")
                }
                // Handled exactly like PAUSE_ALL.
                ActionType.PAUSE_AUDIO -> {
                    var role =
                        getInstance()?.container?.roomRole
                    if (role === RoomRole.USER) {
                        getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)
                            ?.stopRecording(null)
                        FloatWindowHelper.instance.hideWindow();
                        actionResult.result(0, "静音成功")
                    } else actionResult.result(1, "当前聊天室麦上或排队中，请先下麦")
                }
                // There is no role check here: it calls disableSpeaker on the audio plugin,
                // restores the floating window and answers 0.
                ActionType.RESUME_ALL -> {
                    getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.disableSpeaker(null)
                    FloatWindowHelper.instance.resumeWindow()
                    actionResult.result(0, "恢复静音成功")
                }
                ActionType.RESUME_AUDIO -> {
                    getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.disableSpeaker(null)
                    FloatWindowHelper.instance.resumeWindow()
                    actionResult.result(0, "恢复静音成功")
                }
                // Only reports state and changes nothing: 2 when the floating window is closed, 3
                // otherwise.
                ActionType.FLOATWINDOW_SHOW -> if (FloatWindowHelper.instance
                        .isFloatWindowClose()
                ) {
                    actionResult.result(2, "在聊天室且悬浮窗关闭")
                } else {
                    actionResult.result(3, "在聊天室且悬浮窗显示或隐藏")
                }
                else -> actionResult.result(1, "操作失败")
            }
        }
        AppMethodBeat.o(37349)
    }

    /**
     * Undoes what init set up and also lowers the room through SonaManager. It leaves instance
     * untouched; only exitAndClose clears it.
     */
    fun exitChatRoomImpl() {
        AppMethodBeat.i(37338)
        mCompositeDisposable.dispose()
        sonaManager?.setDownRoom()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) NetWorkMonitor.instance
            .unregisterMonitor(this)
        AppLifecycleManager.getInstance().removeListener(this)
        MediaSessionHolder.getInstance().unregister(this)
        FloatWindowHelper.instance.closeWindow()
        AppMethodBeat.o(37338)
    }

    fun exitAndClose() {
        AppMethodBeat.i(37339)
        EventBus.getDefault().post(HomeLoadEvent())
        closeRoomCb?.closeRoom()
        container?.finish()
        Tracker.release()
        ChatRoomMsgMonitor.onDestroy()
        //清除抱麦中的队友信息
        GangUpStoreHelper.instance.clear()
        ReportUtil.loganRecord("关闭房间")
        // These clears go through instance, so they must run before instance is set to null below;
        // after that the chains resolve to null and do nothing.
        instance?.container?.mGaiaDc?.clearDataPool()
        instance?.container?.mGaiaDc?.clearObserver()
        instance?.container?.mMessageCenter?.clearMessage()
        // From here getInstance returns null and isRunning answers false. Role checks in doAction
        // then see null: CLOSE answers 2, and the pauses answer 1.
        instance = null
        AppMethodBeat.o(37339)
    }

    /**
     * K歌房退房监听
     */
    override fun onExit() {}

    /**
     * K歌房进入后台
     */
    override fun onBackground() {}

    /**
     * K歌房进入前台
     */
    override fun onForeground() {}

    /**
     * 网络状态变化回调
     */
    override fun onNetStatusChanged(netType: Int) {
        // Only a lost connection is handled; a restored connection does nothing. The toast is
        // suppressed if the last toast shown was under 180000 ms ago.
        AppMethodBeat.i(37341)
        val environmentService: EnvironmentService =
            EnvironmentService.getInstance()
        if (!NetWorkStatusUtil.isNetworkAvailable(environmentService.context)) {
            if (isFastNotifyNetChange) {
                AppMethodBeat.o(37341)
                return
            }
            ToastUtil.show("网络已断开，请检查网络后重试")
        }
        AppMethodBeat.o(37341)
    }

    /**
     * K歌房没有收麦
     */
    internal fun startTextOrEmoji(uid: String?) {}

    /**
     * K歌房开始说话
     */
    internal fun startSpeakBySeat(uid: String?, isMySelf: Boolean = false, soundLevel: Float = 0f) {
        // Every call dispatches MSG_SEAT_START_SPEAK with uid. The voice level follows only for
        // the local user. With no container, both dispatches are skipped.
        AppMethodBeat.i(37345)
        container?.dispatchMessage("MSG_SEAT_START_SPEAK", uid)
        if (isMySelf) {
            container?.dispatchMessage("MSG_VOICE_LEVEL", soundLevel)
        }
        AppMethodBeat.o(37345)
    }

    /**
     * 注册IM消息处理回调
     */
    fun registerIMMessageHandler(imMessageHandler: IMMessageHandler) {
        AppMethodBeat.i(37325)
        this.messageHandler = imMessageHandler
        AppMethodBeat.o(37325)
    }

    /**
     * 注册关闭房间回调
     */
    fun registerOnChatRoomCloseCallback(cb: OnChatRoomCloseCallback) {
        AppMethodBeat.i(37328)
        this.closeRoomCb = cb
        AppMethodBeat.o(37328)
    }

    /**
     * 注册Container
     */
    fun setContainer(container: EntSongRoomContainer?) {
        // Null clears the current reference in place rather than replacing it, so container reads
        // null afterwards.
        AppMethodBeat.i(37322)
        if (container == null) {
            containerWeakReference.clear()
        } else {
            containerWeakReference = WeakReference<EntSongRoomContainer>(container)
        }
        AppMethodBeat.o(37322)
    }

    companion object {
        const val SESSION_TYPE = "ent_songroom"
        @JvmField
        var instance: EntSongRoomMonitor? = null

        fun getInstance(): EntSongRoomMonitor? {
            AppMethodBeat.i(37298)
            val monitor =
                instance
            AppMethodBeat.o(37298)
            return monitor
        }

        /**
         * Builds a monitor without storing it, though init's registrations still run. setInstance
         * must follow for getInstance, isRunning and container attachment to see it.
         */
        fun newInstance(): EntSongRoomMonitor {
            AppMethodBeat.i(37302)
            val monitor =
                EntSongRoomMonitor()
            AppMethodBeat.o(37302)
            return monitor
        }

        fun setInstance(instance: EntSongRoomMonitor?) {
            AppMethodBeat.i(37299)
            this.instance = instance
            AppMethodBeat.o(37299)
        }
    }
}
