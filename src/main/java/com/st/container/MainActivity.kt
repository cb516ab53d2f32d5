/*
 * Runs the app's main entry screen. onCreate registers the activity with EventBus, the app
 * lifecycle manager and the custom notification manager, places the "/singRoom/home" fragment on a
 * fresh start, requests the start-up user setting and checks teenager mode. The teenager-mode
 * state lives in TeenagerModeManager and the teenagerMode field. The two EventManager handlers and
 * onNewIntent read that state to choose between TeenagerModeActivity and the song-room user page.
 * onDestroy removes the EventBus, lifecycle and notification listeners that onCreate added, and
 * the back key sends the task to the background instead of finishing it.
 */
package com.st.container

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.userconfig.UserSettingFetcher
import app.badge.RedDotMessageHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.StartUpUserSetting
import com.mt.teenager.TeenagerModeActivity
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.accountservice.AccountService
import com.velvatra.util.base.event.EventManager
import io.reactivex.disposables.Disposable
import app.fragments.FragmentUtils
import lifecycle.AppLifecycleManager
import logging.Logger2
import logout.StatusEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reddot.RedDotManager
import app.teenager.TeenagerAgeEventHandler
import app.teenager.TeenagerModeManager
import widget.WidgetHelper
import org.greenrobot.eventbus.EventBus
import app.res3.SceneProvider
import com.velvatra.android.dialog.BxDialogManager

@Route(path = "/main/entry")
class MainActivity : MTBaseActivity(), AppLifecycleManager.AppLifecycleListener, SceneProvider {

    /**
     * Assigned in registerNotificationListener during onCreate. unregisterNotificationListener
     * reads it, so calling that first would throw UninitializedPropertyAccessException.
     */
    lateinit var notificationListener: RedDotMessageHandler
    /**
     * Set only by the success callback of requestStartUpSetting. The teenager-mode change handler
     * reads it to choose between TeenagerModeActivity and the song-room user page.
     */
    private var teenagerMode: Boolean = false

    /**
     * Created with the activity. registerEventListeners adds it to the notification manager and
     * onDestroy removes the same instance.
     */
    private val teenagerAgeEventHandler = TeenagerAgeEventHandler()

    override fun needToolBar(): Boolean = false

    override fun needFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.main_act_main

    /**
     * 检查是否处于青少年模式中
     */
    private fun checkTeenagerMode(): Boolean {
        AppMethodBeat.i(125099)
        // onCreate ignores the returned value; only the side effects below matter there.
        val isTeenagerMode = TeenagerModeManager.isTeenagerMode
        // The red dot state is updated with the mode before any teenager-mode screen is started.
        RedDotManager.getInstance().updateState(isTeenagerMode)
        if (isTeenagerMode) {
            TeenagerModeActivity.start(this)
        }
        AppMethodBeat.o(125099)
        return isTeenagerMode
    }

    private fun registerNotificationListener() {
        AppMethodBeat.i(125110)
        // Kept in the field so that unregisterNotificationListener removes this exact instance.
        notificationListener = RedDotMessageHandler()
        CustomNotificationManager.getInstance().addListener(notificationListener)
        AppMethodBeat.o(125110)
    }

    /**
     * 拉取用户设置，判断是否为青少年模式
     */
    private fun requestStartUpSetting(): Disposable {
        AppMethodBeat.i(125101)
        // subscribeWith returns the subscriber itself, so the returned Disposable is this
        // anonymous ResultSubscriber.
        val disposable = UserSettingFetcher.fetchUserSetting().subscribeWith(object : ResultSubscriber<StartUpUserSetting>(false) {
            override fun onSuccesses(t: StartUpUserSetting?) {
                AppMethodBeat.i(125047)
                super.onSuccesses(t)
                // A null result leaves both teenagerMode and the stored age status unchanged.
                if (t == null) {
                    AppMethodBeat.o(125047)
                    return
                }
                // Any non-null result sets the flag to true, and no code in this class sets it
                // back to false.
                teenagerMode = true
                // The age status from the result is handed to TeenagerModeManager.
                TeenagerModeManager.updateAgeStatus(t.userAgeStatusVO)
                AppMethodBeat.o(125047)
            }
        })
        AppMethodBeat.o(125101)
        return disposable
    }

    private fun unregisterNotificationListener() {
        AppMethodBeat.i(125111)
        CustomNotificationManager.getInstance().removeListener(notificationListener)
        AppMethodBeat.o(125111)
    }

    private fun registerEventListeners() {
        AppMethodBeat.i(125097)
        // 注册青少年模式状态变化事件
        EventManager.addHandler("EVENT_LANLAVO_MODE_CHANGE", this) { changed: Boolean? ->
            AppMethodBeat.i(125062)
            // Comparing with true makes both null and false payloads do nothing.
            if (changed == true) {
                // The song room is closed, if a monitor instance exists, before either screen
                // opens.
                EntSongRoomMonitor.getInstance()?.exitAndClose()
                // This reads the field, not TeenagerModeManager. An event that arrives before a
                // successful fetch therefore finds false and opens the user page.
                if (teenagerMode) {
                    TeenagerModeActivity.start(this)
                } else {
                    val path =
                        "st://npage/briralio/container?bundle=ENTBriralioSongRoom_SRUserPage&hideNavBar=1&disableBack=1"
                    ARouter.getInstance().build(path).navigation()
                }
            }
            AppMethodBeat.o(125062)
        }
        // 注册打开青少年模式房间事件
        EventManager.addHandler("EVENT_LANLAVO_MODE_VIEW", this) { _: Unit? ->
            AppMethodBeat.i(125069)
            // The payload is ignored, and the page opens on every event.
            val path = "st://npage/briralio/container?bundle=ENTBriralioSongRoom_SRUserPage&hideNavBar=1&disableBack=1"
            ARouter.getInstance().build(path).navigation()
            AppMethodBeat.o(125069)
        }
        CustomNotificationManager.getInstance().addListener(teenagerAgeEventHandler)
        AppMethodBeat.o(125097)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(125093)
        // setTheme only takes effect before views are inflated, so it and the window format come
        // before super.onCreate.
        setTheme(R.style.MainTheme)
        window.setFormat(PixelFormat.TRANSLUCENT)
        super.onCreate(savedInstanceState)

        // Registration lets onLogoutEvent receive StatusEvent on the main thread until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        AppLifecycleManager.getInstance().addListener(this)
        RedDotManager.getInstance().refresh()

        registerNotificationListener()

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            // The cast throws if the route yields null or anything other than a Fragment.
            val mainFragment = ARouter.getInstance().build("/singRoom/home").navigation() as Fragment
            FragmentUtils.replaceFragmentInContainer(supportFragmentManager, mainFragment, R.id.container)
        }

        // The result is handled only in the callback. checkTeenagerMode below reads whatever
        // TeenagerModeManager holds at the moment it runs.
        requestStartUpSetting()
        registerEventListeners()
        checkTeenagerMode()
        AppMethodBeat.o(125093)
    }

    /** The scene whose pop-ups (agreement, teenager-mode prompt...) the common dialog service shows here. */
    override fun getCurrentScene(): String = "home"

    /** True until the first resume: the service fetches the scene's pop-ups as on a cold boot then. */
    private var coldBoot = true

    override fun onResume() {
        super.onResume()
        // The first resume passes true and every later resume passes false, because the flag is
        // cleared right after the call.
        BxDialogManager.onSceneStart(getCurrentScene(), coldBoot)
        coldBoot = false
    }

    override fun onDestroy() {
        AppMethodBeat.i(125103)
        super.onDestroy()
        // These removals mirror the registrations made in onCreate and registerEventListeners.
        EventBus.getDefault().unregister(this)
        AppLifecycleManager.getInstance().removeListener(this)
        unregisterNotificationListener()
        CustomNotificationManager.getInstance().removeListener(teenagerAgeEventHandler)
        AppMethodBeat.o(125103)
    }

    override fun onForeground() {
        AppMethodBeat.i(125107)
        // Returning to the foreground refreshes red dots the same way onCreate does.
        RedDotManager.getInstance().refresh()
        AppMethodBeat.o(125107)
    }

    /**
     * Left empty; the lifecycle listener interface requires it.
     */
    override fun onBackground() {

    }

    override fun onExit() {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        AppMethodBeat.i(125106)
        val handle = when (keyCode) {
            // Back moves the whole task behind others instead of finishing this activity. true is
            // returned even when that move throws and only the error is logged.
            KeyEvent.KEYCODE_BACK -> {
                try {
                    moveTaskToBack(false)
                } catch (e: Exception) {
                    Logger2.e(TAG, TAG + " " + e.message)
                }
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
        AppMethodBeat.o(125106)
        return handle
    }

    /**
     * 登出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: StatusEvent) {
        AppMethodBeat.i(125113)
        // The widget login state is cleared with the event's status before the account logs out.
        WidgetHelper.clearLoginState(logoutEvent.status)
        AccountService.getInstance().logout()
        AppMethodBeat.o(125113)
    }

    override fun onNewIntent(intent: Intent?) {
        AppMethodBeat.i(125095)
        super.onNewIntent(intent)
        // While teenager mode is on, bringing this activity to the front again opens the song-room
        // user page.
        if (TeenagerModeManager.isTeenagerMode) {
            val path = "st://npage/briralio/container?bundle=ENTBriralioSongRoom_SRUserPage&hideNavBar=1&disableBack=1"
            ARouter.getInstance().build(path).navigation()
        }
        AppMethodBeat.o(125095)
    }

}
