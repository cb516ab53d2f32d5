/*
 * Hosts a song room screen. onCreate starts an enter-room watch, sets up the close button and the
 * loading animation, then passes the intent's entry model to roomEntryManager. When entry
 * succeeds, a fresh EntSongRoomContainer is built inside rootContainer and an interceptor is
 * registered that routes room messages (sync, reload, jump, template switch) back to the manager.
 * Lifecycle callbacks are forwarded to the current container. A new intent reuses the activity: it
 * shows the loading state and jumps to the room in the new intent. Pausing while finishing may
 * open a floating window with the room cover and id, and onResume closes it again.
 */
package com.zalvozo.songroom.module.room

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsActivityChatRoomBinding
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.helper.ChatRoomExitHelper
import com.zalvozo.songroom.main.CRoomEntryCallBack
import com.zalvozo.songroom.main.EntSongRoomContainer
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.ReloadChatRoomModel
import com.zalvozo.songroom.main.SongRoomEntryManager
import com.zalvozo.songroom.main.SongRoomEntryModel
import com.zalvozo.songroom.main.board.Interceptor
import com.zalvozo.songroom.main.board.Interceptors
import com.zalvozo.songroom.main.board.music.SonaObserverHelper
import com.zalvozo.songroom.main.floatwindow.FloatWindowHelper
import com.zalvozo.songroom.module.room.base.BaseSongroomActivity
import com.zalvozo.songroom.module.room.base.cRoomCreateModel
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.isMySong
import com.zalvozo.songroom.module.room.base.roomIsValid
import com.zalvozo.songroom.util.ChatRoomMsgMonitor
import com.zalvozo.songroom.util.NewDialogUtil
import logging.LogUtil
import com.elralix.gaia.message.GaiaMessageCenter
import com.elralix.gaia.repository.GaiaDataCenter
import app.sona.plugin.MusicPlayerPlugin
import app.text2.StatusBarUtil
import viewinit.ViewLayoutInitializer
import track.Tracker
import viewbinding.ViewBindingDelegate
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable
import kotlin.jvm.JvmField
import app.text2.dp2px
import app.text2.setVisible

@Route(path = "/singRoom/loadRoom")
class EntSongRoomActivity : BaseSongroomActivity(), ViewLayoutInitializer {
    /**
     * Marked for ARouter injection under the key isCreate. The entry flow itself reads the intent
     * through SongRoomEntryModel.fromIntent.
     */
    @JvmField
    @Autowired(name = "isCreate")
    var isCreate: Boolean? = false

    /**
     * Marked for ARouter injection under the key roomId, the same extra name that startByNewTask
     * writes.
     */
    @JvmField
    @Autowired(name = "roomId")
    var roomId: String? = ""

    var roomCover: String = ""


    /**
     * The binding is attached to the view with id root. Every use goes through mViewBinding with
     * safe calls, so a UI step is skipped when the binding is null.
     */
    private val mViewBindingDelegate = ViewBindingDelegate<EntsActivityChatRoomBinding, EntSongRoomActivity>(EntsActivityChatRoomBinding::class.java) {
        findViewById<View>(R.id.root)
    }
    private val mViewBinding by mViewBindingDelegate

    /**
     * Current room content. It is null until the first successful entry and is replaced on each
     * later one. showFloatWindow treats null as passing every room check.
     */
    var mRoomContainer: EntSongRoomContainer? = null
    val roomEntryManager = SongRoomEntryManager(this)

    /**
     * Handler on the creating thread's looper, or null if that thread has none. onDestroy drops
     * all of its pending callbacks.
     */
    private val handler = Looper.myLooper()?.let { Handler(it) }

    var entryModel: SongRoomEntryModel? = null

    /**
     * true shows ivLoading and closeTv and hides rootContainer; false does the reverse. The
     * default is false, which shows the room.
     */
    private fun changeLoadingStateUI(isLoading: Boolean = false) {
        mViewBinding?.rootContainer?.let {
            it.setVisible(!isLoading)
        }
        mViewBinding?.ivLoading?.let {
            it.setVisible(isLoading)
        }
        mViewBinding?.closeTv?.let {
            it.setVisible(isLoading)
        }
    }


    /**
     * Looks up the music player plugin from the current monitor's room on first read of plugin.
     * Kotlin's lazy caches the result, so a null found then stays null.
     */
    private val pluginDelegate = lazy {
        EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(MusicPlayerPlugin::class.java)
    }
    val plugin by pluginDelegate

    override fun needFullScreen(): Boolean {
        return true
    }

    private var isOnNewIntent = false

    companion object {

        /**
         * 新任务方式启动房间
         */
        @JvmStatic
        fun startByNewTask(context: Context, roomId: String?) {
            // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes activities
            // stacked above an existing instance in that task.
            val newTaskIntent = Intent(context, EntSongRoomActivity::class.java)
            newTaskIntent.putExtra("roomId", roomId)
            newTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            newTaskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(newTaskIntent)
        }
    }

    private fun enterRoom(intent: Intent?): SongRoomEntryModel {

        // A match message carried by the intent is stored in GaiaDataCenter before entry starts.
        // The close button is hidden when the model says a room is being created.
        val jumpModel = SongRoomEntryModel.fromIntent(intent)
        jumpModel.matchMessage?.run {
            GaiaDataCenter.instance?.putData(this)
        }
        mViewBinding?.closeTv?.run { setVisible(!jumpModel.isCreate) }
        // The success callback is installed before enter() is called, so it is already in place
        // when the manager reports a result.
        roomEntryManager.mCRoomEntryCallBack = object : CRoomEntryCallBack {
            override fun onEntrySuccess(monitor: EntSongRoomMonitor?) {
                monitor?.let {
                    ChatRoomMsgMonitor.cancelMonitorEnterRoom()
                    // UI work is posted to the main thread. If the activity is already finishing
                    // or destroyed, no room view is built and only the floating window path is
                    // tried.
                    runOnUiThread {
                        if (!isFinishing && !isDestroyed) {
                            showRoomDetail()
                            initRoomDriver(it)
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            }
        }
        roomEntryManager.enter(jumpModel)
        return jumpModel
    }

    /**
     * 添加 biz 拦截器
     */
    fun initRoomDriver(monitor: EntSongRoomMonitor) {
        val entryModel = monitor.container?.getData(SongRoomEntryModel::class.java)
        // Adds one interceptor to the container's Interceptors list on each successful entry. The
        // message type string selects a manager call, and any other type is ignored.
        monitor.container?.getData(Interceptors::class.java)?.add(object : Interceptor {
            override fun process(msgType: Any, msg: Any?) {
                when (msgType) {
                    "MSG_ROOM_INFO_SYNC" -> {
                        roomEntryManager.syncRoomInfo()
                    }
                    "MSG_ENTRY_RELOAD" -> {
                        //重进监听
                        monitor.container?.putData(ReloadChatRoomModel::class.java)
                        // The container is marked with ReloadChatRoomModel first. If it holds no
                        // entry model, an empty SongRoomEntryModel is used.
                        roomEntryManager.reload(monitor.container?.getData(SongRoomEntryModel::class.java)
                            ?: SongRoomEntryModel())
                    }
                    "MSG_ENTRY_JUMP_OTHER" -> {
                        // The payload is cast directly, so any payload that is not a
                        // SongRoomEntryModel throws ClassCastException here.
                        roomEntryManager.jumpOther(msg as SongRoomEntryModel)
                    }
                    "MSG_TEMPLATE_RELOAD" -> {
                        LogUtil.v(" 获取房间 RELOAD 接收消息了")
                        /**
                         * 切换房间模板
                         */
                        runOnUiThread {
                            // Runs on the UI thread. An empty entry or create model is substituted
                            // when the container holds none.
                            roomEntryManager.changeRoomTemplate(monitor.container?.getData(SongRoomEntryModel::class.java)
                                ?: SongRoomEntryModel(), monitor.container?.getData(CRoomCreateModel::class.java)
                                ?: CRoomCreateModel()
                            )
                        }
                    }
                }
            }
        })
    }

    private fun initUI() {

        mViewBinding?.closeTv?.run {
            setOnClickListener {
                showCloseDialog()
            }
            // The cast requires closeTv's parent to be a FrameLayout. Top margin is the status bar
            // height plus 20dp; for example, a 72px bar with 20dp at 60px gives 132px.
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin =
                StatusBarUtil.getStatusBarHeight(this@EntSongRoomActivity) + dp2px(20)
            layoutParams = params
        }
        // The loading animation is an APNG decoded from the app assets.
        mViewBinding?.ivLoading?.setImageDrawable(ApngDrawable.fromAsset(this, "apng/ui_loading_shaking.png"))
    }

    private fun performKSongRoomTracker() {
        Tracker.track("PageId-37HGGA73", "", HashMap())
    }

    private fun showCloseDialog() {
        // POSITIVE dismisses the dialog, asks the monitor to exit and close, then finishes the
        // activity. Any other action only dismisses the dialog.
        NewDialogUtil.showDialog(this,
            getString(R.string.entp_sure_to_leave_chatroom),
            getString(R.string.entp_chatroom_leave),
            "取消",
            object : NewDialogUtil.DialogCallback {
                override fun onClick(dialog: Dialog?, action: NewDialogUtil.DialogAction?) {
                    if (action == NewDialogUtil.DialogAction.POSITIVE) {
                        dialog?.dismiss()
                        EntSongRoomMonitor.getInstance()?.exitAndClose()

                        finish()
                    } else {
                        dialog?.dismiss()
                    }
                }
            })
    }

    /**
     * 页面结束时按条件展示悬浮窗
     */
    fun showFloatWindow() {
        // On API 23 and later, overlay permission is required; earlier versions skip the check. An
        // existing container must be valid, a K-song room and not isMySong, while a null container
        // passes all three checks. Example: pausing while finishing in a valid K-song room with id
        // 123 calls showWindow(cover or empty, 123).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            if (mRoomContainer == null || mRoomContainer!!.roomIsValid()) {
                if (mRoomContainer == null || mRoomContainer!!.isKSongRoom()) {
                    val roomId = EntSongRoomMonitor.getInstance()?.container?.roomId
                    // The window needs a non-blank room id from the monitor's container, not from
                    // mRoomContainer.
                    if (roomId.isNullOrBlank()) return

                    if (mRoomContainer == null || !mRoomContainer!!.isMySong()) {
                        // Only a finishing activity shows the window, so an ordinary pause never
                        // opens it.
                        if (isFinishing) {
                            val roomCover = EntSongRoomMonitor.getInstance()?.container?.cRoomCreateModel?.roomCover
                            FloatWindowHelper.instance.showWindow(roomCover ?: "", EntSongRoomMonitor.getInstance()?.container?.roomId ?: "")
                        }
                    }
                }
            }

        }
    }

    fun showRoomDetail() {
        // Does nothing when rootContainer is missing. Any previous container is destroyed and its
        // views removed first, so the root never holds two rooms.
        mViewBinding?.rootContainer?.let { rootContainer ->
            mRoomContainer?.let {
                it.onDestroy()
                mViewBinding?.rootContainer?.removeAllViews()
            }
            GaiaMessageCenter.instance?.clearMessage()
            SonaObserverHelper.init()
            mRoomContainer = EntSongRoomContainer(this, this, this)
            mRoomContainer?.onCreate()
            mRoomContainer?.initContainer(rootContainer)
            changeLoadingStateUI(false)

            // Called here because the activity's own onResume only reaches the container that
            // existed at that moment.
            mRoomContainer?.onResume()
            performKSongRoomTracker()

            // Pending at most 1500 ms; onDestroy removes it if the activity goes away first.
            handler?.postDelayed({
                val plugin = plugin
                val message = "jdoe----tst" + plugin?.status
                println(message)
            }, 1500)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_activity_chat_room
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // Only a K-song room reacts, through ChatRoomExitHelper. super is not called, so back
        // never finishes the activity directly here.
        EntSongRoomMonitor.getInstance()?.container?.let {
            if (it.isKSongRoom()) ChatRoomExitHelper.instance.exitRoom(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) setTheme(R.style.AppTheme)
        else setTheme(R.style.EntpActivityTheme)
        super.onCreate(savedInstanceState)
        // The enter-room watch started here is cancelled on entry success or in onDestroy.
        ChatRoomMsgMonitor.monitorEnterRoom()
        initUI()
        entryModel = enterRoom(intent)
    }

    override fun onDestroy() {
        roomEntryManager.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        ChatRoomMsgMonitor.cancelMonitorEnterRoom()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new extras.
        setIntent(intent)
        changeLoadingStateUI(true)
        // The current room receives MSG_NEW_INTENT_START before it reloads and its observers and
        // messages are cleared.
        GaiaMessageCenter.instance?.dispatchMessage("MSG_NEW_INTENT_START")
        mRoomContainer?.reload()
        mRoomContainer?.mGaiaDc?.clearObserver()
        mRoomContainer?.mMessageCenter?.clearMessage()
        roomEntryManager.jumpOther(SongRoomEntryModel.fromIntent(intent))
    }

    override fun onPause() {
        // On every pause the container is paused and the floating window is tried. When finishing,
        // the container's room id, or an empty string if there is none, is saved to the monitor
        // before the container is destroyed.
        isOnNewIntent = false
        mRoomContainer?.onPause()
        showFloatWindow()
        super.onPause()
        if (isFinishing) {
            EntSongRoomMonitor.getInstance()?.roomId = mRoomContainer?.roomId ?: ""
            mRoomContainer?.onDestroy()
        }
        // Keep-screen-on is cleared on every pause.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        mRoomContainer?.onResume()
        // Any floating window is closed because the room is visible again.
        FloatWindowHelper.instance.closeWindow()
    }

    override fun onStart() {
        super.onStart()
        mRoomContainer?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mRoomContainer?.onStop()
    }

    override fun statusBarLightModel(): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Passes the focus change to AppMethodBeat together with this activity.
        AppMethodBeat.at(this, hasFocus)
    }
}
