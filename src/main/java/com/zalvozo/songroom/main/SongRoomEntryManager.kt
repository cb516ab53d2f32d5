/*
 * Drives entering, creating, switching and leaving a song room for one activity, and keeps the
 * joined room's info and mic state in step afterwards. Entry runs from enter through validateRoom
 * to checkEnterRoom, which either asks the server to enter (enterRoom, onGetCreateModel,
 * execRealJoin) or opens the create dialog (execRealCreate). execRealJoin installs a new
 * EntSongRoomMonitor singleton, stores the create model in GaiaDataCenter, loads configs and then
 * wires the audio observers. After entry success a main-looper Handler polls room info through
 * MSG_SYNC, and each answer updates the shared container state and may reload the template.
 * Subscriptions collect in one CompositeDisposable that onDestroy clears together with pending
 * handler messages.
 */
package com.zalvozo.songroom.main

import android.app.Dialog
import android.content.Intent
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.util.ReportUtil
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.createroom.EntSongCreateRoomInfoDialog
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.error.StateException
import com.zalvozo.songroom.helper.GangUpStoreHelper
import com.zalvozo.songroom.im.EntSongMessageHandler
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.BaseSongroomActivity
import com.zalvozo.songroom.module.room.base.myAccId
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.getSeatModelByUid
import com.zalvozo.songroom.module.room.base.isCurrentRoom
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.module.room.base.roomIsValid
import com.zalvozo.songroom.repository.model.CheckCreateRoomDTO
import com.zalvozo.songroom.repository.model.CreateRoomDTO
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.util.NewDialogUtil
import logging.LogUtil
import com.elralix.gaia.repository.GaiaDataCenter
import com.elralix.net.bean.ResponseResult
import com.bx.baseim.net.ApiException
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.environment.EnvironmentService
import io.reactivex.BackpressureStrategy
import java.lang.ref.WeakReference
import lifecycle.AppLifecycleManager
import com.bx.im.common.NetWorkStatusUtil
import app.sona.net.CallbackObserver
import app.permission.PermissionRequester
import app.sona.plugin.AudioPlugin
import android.widget.Toast
import io.reactivex.Flowable
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Acts as the Handler.Callback of its own handler, so MSG_SYNC comes back to handleMessage on the
 * main thread; the held activity supplies the context, fragment manager, dialogs and finish.
 */
class SongRoomEntryManager(internal val activity: BaseSongroomActivity) : Handler.Callback {
    /**
     * The role seen on the previous handleRoomRole run; handleRoomRole compares the current role
     * with it to pick mic actions, then overwrites it. Starting at USER means a first HOST or
     * GUEST role counts as gaining a seat.
     */
    var lastRoomRole: RoomRole = RoomRole.USER
        set(value) {
            AppMethodBeat.i(37891)
            field = value
            AppMethodBeat.o(37891)
        }
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Highest room info version applied so far; -1 means none yet, so the first answer with a
     * version of 0 or more is applied. onEntrySuccess resets it through resetRoomInfoVersion.
     */
    private var mRoomInfoVersion = -1L
    /**
     * Bound to the main looper, so handleMessage and every posted runnable (runUiThread,
     * exitChatRoom) run on the UI thread whatever thread sent them.
     */
    internal val handler: Handler = Handler(Looper.getMainLooper(), this)
    private val MSG_SYNC = 1
    private val MSG_DELAY_DISPATCH = 2
    /**
     * requestRoomInfo compares the server's templateVersion with this value and calls
     * reloadTemplate when the server's is larger.
     */
    internal var mTemplateVersion = -1
    private var mRoomCatId = ""
    @Volatile
    var isSpeaking = false
    private var mSoundPool: SoundPool? = null
    /**
     * Local view of the mic; setMute writes it on the main thread and isMute reads it.
     */
    private var micOn = true

    /**
     * Notified through doEntrySuccessCallback, at most once until isNeedEntryCallBack is cleared.
     */
    var mCRoomEntryCallBack: CRoomEntryCallBack? = null

    /** Hears the voice room of this entry (plugins loaded, kicks, speaking levels). */
    internal val listener = SongRoomEntryListener(this)
    /**
     * True once the entry success callback has fired for the current entry; jumpOther,
     * changeRoomTemplate and reload set it back to false so the next entry notifies again.
     */
    internal var isNeedEntryCallBack = false


    /**
     * The mic counts as muted when any of the local, remote or game flags is set, e.g. local
     * false, remote true gives mute true. setMute runs only when that result differs from
     * isMute(), and the speaker or recording choice below follows isMute().
     */
    private val micObserver: (micStatus: MicStatus) -> Unit = { micStatus ->
        AppMethodBeat.i(37745)
        val mute: Boolean = when {
            micStatus.localMute -> {
                true
            }
            micStatus.remoteMute -> {
                true
            }
            micStatus.gameMute -> {
                true
            }
            else -> {
                false
            }
        }
        if (isMute() != mute) {
            setMute(   when{
                micStatus.localMute-> {
                    true
                }
                micStatus.remoteMute-> {
                    true
                }
                micStatus.gameMute-> {
                    true
                }
                else-> {
                    false
                }
            })


        }
        if (isMute()) {
            // Both plugin calls go through null-safe chains, so nothing happens while no monitor
            // or voice room exists.
            EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.enableSpeaker(null)

        } else {
            EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.startRecording(null)
        }
        AppMethodBeat.o(37745)
    }
    /**
     * Only a grant acts: recording starts and isSpeaking is set; a denial leaves the mic as it
     * was.
     */
    private val audioPermissionObserver: (AudioPermission) -> Unit = { audioPermission ->
        AppMethodBeat.i(37535)
        if (audioPermission.granted) {
            EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.startRecording(null)
            isSpeaking = true
        }
        AppMethodBeat.o(37535)
    }
    /**
     * A role the room's info brings once the voice room's channels are set up (the info answered
     * after them, or a seat taken later) gets the same handling as one found on entering.
     */
    private val roomInfoObserver: (cRoomInfoModel: CRoomInfoModel) -> Unit = { cRoomInfoModel ->
        if (EntSongRoomMonitor.getInstance()?.sonaManager?.sonaEffective == true) handleRoomRole(cRoomInfoModel)
    }

    /**
     * Called from execRealJoin once configs report loaded. Mic and permission observers go in
     * first, then the starting MicStatus is pushed, a seat already held is handled, and the room
     * info observer is added last so later role changes arrive through it.
     */
    internal fun audioObserve() {
        AppMethodBeat.i(37987)
        GaiaDataCenter.instance?.addObserver(MicStatus::class.java, micObserver)
        GaiaDataCenter.instance?.addObserver(AudioPermission::class.java, audioPermissionObserver)

        EntSongRoomMonitor.getInstance()?.container?.let { container ->
            // Audience in someone else's KSong room starts locally muted
            val isLocalMute = EntSongRoomMonitor.getInstance()?.container?.let { it.isKSongRoom() } == true
                    && EntSongRoomMonitor.getInstance()?.container?.let { it.isMyRoom() } != true
            // Remote mute comes from the seat held by the current uid in the room info; no info or
            // no seat gives false.
            val myUid = EntSongRoomMonitor.getInstance()?.container?.let { it.myUid }
            val isRemoteMute = cRoomInfoModel?.getSeatModelByUid(myUid)?.isMute() ?: false
            container.upDate(MicStatus(isLocalMute, isRemoteMute))
        }
        // Only a seated role needs mic work now; audience roles keep lastRoomRole at USER.
        if (roomRole == RoomRole.HOST || roomRole == RoomRole.GUEST) {
            handleRoomRole(cRoomInfoModel)
        }
        GaiaDataCenter.instance?.addObserver(CRoomInfoModel::class.java, roomInfoObserver)
        AppMethodBeat.o(37987)
    }

    /**
     * Holds the manager through a WeakReference, so a pending callback does not keep it and its
     * activity reachable; if it has been collected the result is dropped. A false result opens the
     * load-fail dialog with code 40002; true or null goes on to the success and ready messages.
     */
    class EnterRoomApi(entryModel: SongRoomEntryModel, chatRoomEntryManager: SongRoomEntryManager) : CallbackObserver<Boolean>() {
        private val entryModel: SongRoomEntryModel = entryModel;
        private val chatRoomEntryManagerRef = WeakReference(chatRoomEntryManager);
        override fun onSuccess(t: Boolean?) {
            AppMethodBeat.i(37514)
            super.onSuccess(t)
            chatRoomEntryManagerRef.get()?.apply {
                if (t == false) {
                    showLoadFailDialog(entryModel, StateException("40002", "初始化三方出现未知异常"))

                } else {
                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_ENTER_ROOM_SUCCESS")
                    notifyApiReady(entryModel)

                }

            }
            AppMethodBeat.o(37514)
        }
    }


    fun notifyApiReady(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37999)
        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_NOTIFY_ENTER_ROOM_READY", "roomList")
        AppMethodBeat.o(37999)
    }

    /**
     * A non-empty room id always enters that room; only an empty id with isCreate set opens the
     * create dialog. An empty id without isCreate does nothing, with no exit or dialog.
     */
    internal fun checkEnterRoom(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37937)
        Log.e("zxp", "entryModel" + entryModel.roomId)
        if (!TextUtils.isEmpty(entryModel.roomId)) {
            enterRoom(entryModel)
        } else if (entryModel.isCreate) {
            execRealCreate(entryModel)
        }
        AppMethodBeat.o(37937)
    }

    /**
     * Gate at the start of each network step: with no network it leaves the room or finishes the
     * activity, shows a toast and returns false, and every caller in this class returns at once.
     */
    private fun checkNetState(): Boolean {
        AppMethodBeat.i(37948)
        if (!NetWorkStatusUtil.isNetworkAvailable(getContext())) {
            exitAndFinish()
            Toast.makeText(EnvironmentService.getInstance().context, "当前网络情况不佳", Toast.LENGTH_SHORT).show()
            AppMethodBeat.o(37948)
            return false
        }
        AppMethodBeat.o(37948)
        return true
    }

    /**
     * On success the returned scheme is routed with NEW_TASK and CLEAR_TOP; a missing scheme does
     * nothing further.
     */
    private fun createPersonalRoom(roomType: Int?, roomTitle: String?, notice: String?, welcome: String?) {
        AppMethodBeat.i(37942)
        if (!checkNetState()) {
            AppMethodBeat.o(37942)
            return
        }
        val api = ENTSongRoomApi.createRoom(roomType, roomTitle, notice, welcome)
        val subscriber = api.subscribeWith(object : ResultSubscriber<CreateRoomDTO>() {

            override fun onSuccess(t: ResponseResult<CreateRoomDTO>) {
                AppMethodBeat.i(37563)
                super.onSuccess(t)
                t.data?.scheme?.let {
                    ARouter.getInstance().build(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
                AppMethodBeat.o(37563)
            }

            override fun onFailure(t: ResponseResult<CreateRoomDTO>?) {
                AppMethodBeat.i(37564)
                super.onFailure(t)
                // Code 8021 ends here with neither toast nor exit; the enter path answers the same
                // code with the device-conflict dialog instead.
                if (TextUtils.equals(t?.code, "8021")) {
                    AppMethodBeat.o(37564)
                    return
                }
                toast(t?.msg ?: "创建房间失败");
                exitAndFinish()
                AppMethodBeat.o(37564)
            }
        })
        register(subscriber);
        AppMethodBeat.o(37942)
    }

    /**
     * The flag makes repeated entry successes for one entry notify the callback only once.
     */
    private fun doEntrySuccessCallback(entSongRoomMonitor: EntSongRoomMonitor) {
        AppMethodBeat.i(37996)
        if (!isNeedEntryCallBack) {
            mCRoomEntryCallBack?.onEntrySuccess(entSongRoomMonitor)
            isNeedEntryCallBack = true
        }
        AppMethodBeat.o(37996)
    }

    /**
     * Requests the create model for the entry's room id; success continues in onGetCreateModel,
     * and the subscriber is registered so onDestroy cancels it.
     */
    private fun enterRoom(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37944)
        if (!checkNetState()) {
            AppMethodBeat.o(37944)
            return
        }
        val roomId = entryModel.roomId
        // An empty id leaves at once instead of sending a request.
        if (TextUtils.isEmpty(roomId)) {
            exitAndFinish()
            AppMethodBeat.o(37944)
            return
        }
        Log.e("zxp", "enter request")
        val enterRoomPublisher = getEnterRoomPublisher(entryModel)
        val apiObserver = object : ResultSubscriber<CRoomCreateModel>() {

            override fun onSuccess(t: ResponseResult<CRoomCreateModel>) {
                AppMethodBeat.i(37575)
                super.onSuccess(t)
                onGetCreateModel(entryModel, t.data)
                AppMethodBeat.o(37575)
            }

            override fun onFailure(t: ResponseResult<CRoomCreateModel>?) {
                AppMethodBeat.i(37576)
                super.onFailure(t)
                if (TextUtils.equals(t?.code, "8021")) {
                    showDeviceConflictDialog(entryModel)
                    AppMethodBeat.o(37576)
                    return
                }
                // Code 9011 leaves the screen as it is with no toast; a null result compares as an
                // empty code, so it gets the toast and exit.
                if (!TextUtils.equals(t?.code ?: "", "9011")) {
                    toast(t?.msg ?: "进入聊天室失败");
                    exitAndFinish()
                }
                AppMethodBeat.o(37576)

            }
        }
        enterRoomPublisher.subscribeWith(apiObserver)
        register(apiObserver)
        AppMethodBeat.o(37944)
    }

    /**
     * Opens the create dialog: a created room is routed through its scheme, and dismissing the
     * dialog leaves the room or finishes the activity.
     */
    private fun execRealCreate(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37939)
        EntSongCreateRoomInfoDialog.newInstance(object : EntSongCreateRoomInfoDialog.CreateDialogCallback {
            override fun onCreateSuccess(model: CreateRoomDTO) {
                AppMethodBeat.i(37586)
                model.scheme?.let {
                    ARouter.getInstance().build(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
                AppMethodBeat.o(37586)
            }

            override fun onDismiss() {
                AppMethodBeat.i(37584)
                exitAndFinish()
                AppMethodBeat.o(37584)
            }

            override fun onFailure() {
            }

        }).show(getFragmentManager())
        AppMethodBeat.o(37939)
    }

    /**
     * Refuses to join while any monitor exists, only logging it, so a previous room must be
     * cleared first (validateRoom does this). The new monitor gets its IM handler before it is
     * published as the singleton.
     */
    private fun execRealJoin(entryModel: SongRoomEntryModel, createModel: CRoomCreateModel) {
        AppMethodBeat.i(37969)
        if (!checkNetState()) {
            AppMethodBeat.o(37969)
            return
        }
        if (EntSongRoomMonitor.getInstance() != null) {
            ReportUtil.sorakaLog("enter", "两个driver没有退出前一个聊天室")
            AppMethodBeat.o(37969)
            return
        }
        val entSongRoomMonitor = EntSongRoomMonitor.newInstance()
        entSongRoomMonitor.registerIMMessageHandler(EntSongMessageHandler())
        EntSongRoomMonitor.setInstance(entSongRoomMonitor)

        // The create model is stored before configs load; requestRoomInfo later reads the room id
        // from this stored model.
        GaiaDataCenter.instance?.putData(createModel)
        EntSongRoomMonitor.getInstance()?.let {
            // A false result opens the load-fail dialog with no exception, which shows code
            // 4-40000; an error passes the throwable so its own code is shown.
            val disposable = loadConfigs().subscribe({ loaded ->
                if (loaded == true) {
                    audioObserve()
                    // The join (entry success, the voice room with its plugins) runs in RealJoinCallback.
                    RealJoinCallback(entSongRoomMonitor, this, entSongRoomMonitor, entryModel).accept(loaded)
                } else {
                    showLoadFailDialog(entryModel, null)
                }
            }, { e -> showLoadFailDialog(entryModel, e) })
            register(disposable)
        }
        if (createModel.isUpdate) {
            getUpdateConfig(createModel.getRoomId())
        }
        AppMethodBeat.o(37969)
    }

    private fun getUpdateConfig(roomId: String?) {
    }

    /**
     * Room id, kick flag and reload flag are read before the local teardown runs. Teardown happens
     * on the main thread, posted if called elsewhere. The returned Flowable is a reload marker of
     * true, a close request for the user's own KSong room, or otherwise a leave request carrying
     * the kick flag.
     */
    fun exitChatRoom(): Flowable<Boolean>? {
        AppMethodBeat.i(37928)
        val roomId = EntSongRoomMonitor.getInstance()?.container?.let { it.roomId }
        val isForceExit = GangUpStoreHelper.instance.get("userKicked") == true
        val isReload = EntSongRoomMonitor.getInstance()?.container?.getData(ReloadChatRoomModel::class.java)?.isReload == true

        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(Runnable {
                EntSongRoomMonitor.getInstance()?.exitChatRoomImpl()
            })
        } else {
            EntSongRoomMonitor.getInstance()?.exitChatRoomImpl()
        }

        if (isReload == true) {
            val reloaded = Flowable.just(true)
            AppMethodBeat.o(37928)
            return reloaded
        }

        if (EntSongRoomMonitor.getInstance()?.container?.let { it.isKSongRoom() } == true && EntSongRoomMonitor.getInstance()?.container?.let { it.isMyRoom() } == true) {
            val closeRoom = ENTSongRoomApi.closeChatRoom(roomId)
            AppMethodBeat.o(37928)
            return closeRoom
        }
        val leaveRoom = ENTSongRoomApi.leaveRoom(roomId, isForceExit)
        AppMethodBeat.o(37928)
        return leaveRoom
    }

    /**
     * With a monitor the monitor handles leaving and closing; without one the activity is simply
     * finished.
     */
    internal fun exitAndFinish() {
        AppMethodBeat.i(37960)
        val monitor = EntSongRoomMonitor.getInstance()
        if (monitor != null) {
            monitor.exitAndClose()
        } else {
            finish()
        }
        AppMethodBeat.o(37960)
    }

    private fun getContext(): BaseSongroomActivity {
        return activity;
    }

    /**
     * Only builds the enter request; enterRoom subscribes to it.
     */
    private fun getEnterRoomPublisher(entryModel: SongRoomEntryModel): Flowable<ResponseResult<CRoomCreateModel>> {
        AppMethodBeat.i(37945)
        val entryRoomId = entryModel.roomId
        val enterRoomPublisher = ENTSongRoomApi.enterRoom(entryRoomId)
        AppMethodBeat.o(37945)
        return enterRoomPublisher
    }

    private fun getFragmentManager(): FragmentManager {
        AppMethodBeat.i(37884)
        val fragmentManager = activity.supportFragmentManager
        AppMethodBeat.o(37884)
        return fragmentManager
    }

    /**
     * Three cases. Losing a seat (HOST or GUEST to another role) switches to speaker, clears
     * isSpeaking and pushes SetLocalMuteFirst. Gaining one pushes SetLocalMuteSecond and asks for
     * record permission. Staying outside a seat just stops speaking if still speaking. Example:
     * USER to GUEST requests permission; HOST to GUEST changes role but stays seated, so nothing
     * is done.
     */
    private fun handleRoomRole(cRoomInfoModel: CRoomInfoModel?) {
        AppMethodBeat.i(37978)
        if (roomRole != lastRoomRole) {
            if (lastRoomRole == RoomRole.HOST || lastRoomRole == RoomRole.GUEST) {
                if (roomRole != RoomRole.HOST && roomRole != RoomRole.GUEST) {
                    EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.enableSpeaker(null)
                    isSpeaking = false
                    EntSongRoomMonitor.getInstance()?.container?.upDate(MicStatus::class.java, SetLocalMuteFirst)
                }
            } else {
                when (roomRole) {
                    RoomRole.HOST -> {
                        EntSongRoomMonitor.getInstance()?.container?.upDate(MicStatus::class.java, SetLocalMuteSecond)

                        requestPermission();
                    }
                    RoomRole.GUEST -> {
                        EntSongRoomMonitor.getInstance()?.container?.upDate(MicStatus::class.java, SetLocalMuteSecond)
                        requestPermission()
                    }
                    else -> {

                    }
                }

            }
        } else if (roomRole != RoomRole.HOST && roomRole != RoomRole.GUEST) {
            //房主已经是观众
            //检查本地麦
            if (isSpeaking) {
                if (isSpeaking) {
                    EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.enableSpeaker(null)
                    isSpeaking = false
                }
            }
        }
        // Stored on every call, so the next comparison starts from this role.
        lastRoomRole = roomRole
        AppMethodBeat.o(37978)
    }

    /**
     * Matches either the container's account id or the user manager's yppNo. TextUtils.equals
     * treats two nulls as equal, so a null userId matches when no container gives an account id.
     */
    internal fun isMyself(userId: String?): Boolean {
        AppMethodBeat.i(37971)
        val myId = EntSongRoomMonitor.getInstance()?.container?.let { it.myAccId }
        val i = TextUtils.equals(userId, myId) || TextUtils.equals(userId, ChatRoomUserManager.instance.getUserInfo().yppNo)
        AppMethodBeat.o(37971)
        return i
    }

    /**
     * Each call wraps a new ConfigLoadSource in Flowable.create with a BUFFER strategy; nothing
     * loads until subscribed.
     */
    private fun loadConfigs(): Flowable<Boolean> {
        AppMethodBeat.i(37911)
        LogUtil.v(" \u83b7\u53d6\u623f\u95f4 loadConfigs \u63a5\u53e3")
        val source = ConfigLoadSource(this@SongRoomEntryManager);
        val flowable = Flowable.create(source, BackpressureStrategy.BUFFER)
        AppMethodBeat.o(37911)
        return flowable
    }

    /**
     * Resetting the version before syncing makes the first room info after this entry apply
     * whatever its version, and syncRoomInfo sends the first poll at once.
     */
    internal fun onEntrySuccess(entSongRoomMonitor: EntSongRoomMonitor, entryModel: SongRoomEntryModel? = null) {
        AppMethodBeat.i(37990)
        entryModel?.let {
            GaiaDataCenter.instance?.putData(it)
        }
        doEntrySuccessCallback(entSongRoomMonitor)
        resetRoomInfoVersion()
        syncRoomInfo()
        AppMethodBeat.o(37990)
    }

    /**
     * Checks the network again, warms Glide's cache for the background images and then joins. Only
     * non-empty URLs starting with "http" are fetched, so https ones pass too. The downloads are
     * submitted and not awaited, so joining does not wait for them.
     */
    private fun onGetCreateModel(entryModel: SongRoomEntryModel, createModel: CRoomCreateModel) {
        AppMethodBeat.i(37958)
        if (!checkNetState()) {
            AppMethodBeat.o(37958)
            return
        }
        //加载背景图
        val backgroundUrl = createModel.backgroundUrl ?: ""
        if (!TextUtils.isEmpty(backgroundUrl) && backgroundUrl.startsWith("http")) {
            Glide.with(getContext()).downloadOnly().load(backgroundUrl).submit()
        }


        val activityRoomBackgroundVO = createModel.activityRoomBackgroundVO
        val topBgImg = activityRoomBackgroundVO?.topBgImg ?: ""
        val bottomBgImg = activityRoomBackgroundVO?.bottomBgImg ?: ""
        val ledEffectImg = activityRoomBackgroundVO?.ledEffectImg ?: ""
        if (topBgImg.isNotEmpty() && topBgImg.startsWith("http")) {
            Glide.with(getContext()).downloadOnly().load(topBgImg).submit()
        }
        if (bottomBgImg.isNotEmpty() && bottomBgImg.startsWith("http")) {
            Glide.with(getContext()).downloadOnly().load(bottomBgImg).submit()
        }
        if (ledEffectImg.isNotEmpty() && ledEffectImg.startsWith("http")) {
            Glide.with(getContext()).downloadOnly().load(ledEffectImg).submit()
        }

        execRealJoin(entryModel, createModel);
        AppMethodBeat.o(37958)
    }

    /**
     * Every subscription made here goes in one composite so onDestroy can cancel them together.
     */
    internal fun register(subscription: Disposable) {
        AppMethodBeat.i(37886)
        mCompositeDisposable.add(subscription)
        AppMethodBeat.o(37886)
    }

    /**
     * Uses the foreground activity from AppLifecycleManager rather than this manager's activity,
     * and skips the request when none exists or it is finishing or destroyed; then no recording
     * starts.
     */
    private fun requestPermission() {
        AppMethodBeat.i(37983)
        val appLifecycleManager = AppLifecycleManager.getInstance()
        val activity = appLifecycleManager.currentActivity
        activity?.let { act ->
            if (!act.isDestroyed && !act.isFinishing) {
                PermissionRequester.requestRecordAudioPermission(act, "unknown", GrantAudioPermission)
            }
        }


        AppMethodBeat.o(37983)

    }

    /**
     * Returning true marks MSG_SYNC as handled; any other message returns false, leaving it to the
     * Handler's own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        AppMethodBeat.i(37902)
        if (msg.what == MSG_SYNC) {
            requestRoomInfo()
            AppMethodBeat.o(37902)
            return true
        }
        AppMethodBeat.o(37902)
        return false
    }

    /**
     * Runs inline on the main thread and posts otherwise; posted runnables are dropped if
     * onDestroy clears the handler first.
     */
    private fun runUiThread(runnable: Runnable) {
        AppMethodBeat.i(37899)
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(runnable)
        } else {
            runnable.run()
        }
        AppMethodBeat.o(37899)
    }

    /**
     * Any click on the conflict dialog leads to the load-fail dialog with no exception, which
     * shows code 4-40000.
     */
    private fun showDeviceConflictDialog(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37963)
        NewDialogUtil.showDialog(getContext(), "请退出之前设备上登录的聊天室", "确认", object : NewDialogUtil.DialogCallback {
            override fun onClick(dialog: Dialog?, action: NewDialogUtil.DialogAction?) {
                AppMethodBeat.i(37816)
                showLoadFailDialog(entryModel, null)
                AppMethodBeat.o(37816)
            }
        })
        AppMethodBeat.o(37963)
    }

    /**
     * An ApiException with code 500 shows "0-500", a StateException shows its code as is (e.g.
     * 40002), and anything else, null included, shows "4-40000". The negative action leaves the
     * room; any other action re-runs enter for the same model on the main thread.
     */
    private fun showLoadFailDialog(entryModel: SongRoomEntryModel, exception: Any?) {
        AppMethodBeat.i(37964)
        val code = when (exception) {
            is ApiException -> {
                "0-${exception.code}"
            }
            is StateException -> {
                exception.code
            }
            else -> {
                "4-40000"
            }
        }
        NewDialogUtil.showDialog(getContext(), "聊天室数据加载失败，可以重新加载后进入房间。($code)", "重新加载", "返回首页", object : NewDialogUtil.DialogCallback {
            override fun onClick(dialog: Dialog?, action: NewDialogUtil.DialogAction?) {
                if (action == NewDialogUtil.DialogAction.NEGATIVE) {
                    exitAndFinish()
                    return
                }
                runUiThread(Runnable { enter(entryModel) })
            }
        })
        AppMethodBeat.o(37964)
    }

    /**
     * An existing monitor is reused when no room id is given and it is the user's own room, or
     * when the id matches the current room. Otherwise a valid previous room is exited first, and
     * entry continues on exit success or failure; a previous monitor without a valid room is
     * dropped before entry.
     */
    private fun validateRoom(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37934)
        if (!checkNetState()) {
            AppMethodBeat.o(37934)
            return
        }

        // Unless the network check fails, every branch ends in onEntrySuccess or checkEnterRoom.
        val instance = EntSongRoomMonitor.getInstance()
        if (instance != null) {
            if (TextUtils.isEmpty(entryModel.roomId)) {
                val isMyRoom = instance.container?.let { it.isMyRoom() } == true
                if (isMyRoom) {
                    onEntrySuccess(instance, entryModel)
                    AppMethodBeat.o(37934)
                    return
                }
            } else if (instance.container?.let {
                        entryModel.roomId?.let { roomId ->
                            it.isCurrentRoom(roomId)

                        }
                    } == true) {
                onEntrySuccess(instance, entryModel)
                AppMethodBeat.o(37934)
                return
            }


            //已经进入过聊天室，原来的聊天室没有退出。先退出原来的聊天室，结束后再进
            if (instance.container?.let { it.roomIsValid() } == true) {
                exitChatRoom()?.subscribeWith(object : CallbackObserver<Boolean>() {
                    override fun onSuccess(t: Boolean?) {
                        AppMethodBeat.i(37852)
                        checkEnterRoom(entryModel)
                        AppMethodBeat.o(37852)
                    }

                    override fun onFailure(e: Throwable) {
                        AppMethodBeat.i(37856)
                        checkEnterRoom(entryModel)
                        AppMethodBeat.o(37856)
                    }

                })?.let {
                    // Registering the exit subscription means onDestroy also cancels the re-entry
                    // waiting on it.
                    register(
                            it
                    )
                }

            } else {
                instance.exitChatRoomImpl()
                // Clearing the singleton lets execRealJoin's check for an existing monitor pass
                // for the new room.
                EntSongRoomMonitor.setInstance(null)
                checkEnterRoom(entryModel)
            }
        } else {
            checkEnterRoom(entryModel)
        }
        AppMethodBeat.o(37934)
    }

    fun resetRoomInfoVersion() {
        mRoomInfoVersion = -1
    }

    /**
     * After this no further room info poll runs, posted mute changes are dropped and pending
     * requests are disposed.
     */
    fun onDestroy() {
        AppMethodBeat.i(37906)
        handler.removeCallbacksAndMessages(null)
        mCompositeDisposable.clear()
        mSoundPool?.release()
        AppMethodBeat.o(37906)
    }


    fun finish() {
        AppMethodBeat.i(37903)
        activity.finish()
        AppMethodBeat.o(37903)
    }


    /**
     * Reports false whenever no voice room exists, whatever micOn says.
     */
    fun isMute(): Boolean {
        AppMethodBeat.i(37896)
        val sonaRoom = EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom
        AppMethodBeat.o(37896)
        return sonaRoom != null && !micOn
    }

    fun changeRoomTemplate(entryModel: SongRoomEntryModel, cRoomCreateModel: CRoomCreateModel) {
        AppMethodBeat.i(37923)
        changeRoomTemplate(entryModel)
        AppMethodBeat.o(37923)
    }

    /**
     * Removing any queued MSG_SYNC first keeps a single poll loop, and the new one runs
     * immediately.
     */
    fun syncRoomInfo() {
        AppMethodBeat.i(37994)
        handler.removeMessages(MSG_SYNC)
        handler.sendEmptyMessage(MSG_SYNC)
        AppMethodBeat.o(37994)
    }

    /**
     * Clearing the flag lets the success callback fire again for the room being switched to.
     */
    fun jumpOther(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37925)
        isNeedEntryCallBack = false
        validateRoom(entryModel)
        AppMethodBeat.o(37925)
    }

    /**
     * Runs on the main thread; the plugin receives the inverse of mute and micOn stores the same
     * inverse, so isMute() reads back mute once this has run.
     */
    fun setMute(mute: Boolean) {
        AppMethodBeat.i(37898)
        runUiThread(object : Runnable {
            override fun run() {
                AppMethodBeat.i(37655)
                EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.setMicMuted(!mute, null)
                micOn = !mute
                AppMethodBeat.o(37655)
            }
        })
        AppMethodBeat.o(37898)
    }

    //提供给外部进入或者创建房的api
    fun enter(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37917)
        Log.e("zxp", "entryModel" + entryModel.isCreate)
        if (entryModel.isCreate) {
            val observable = ENTSongRoomApi.checkRoom()
            val subscriber = observable.subscribeWith(object : ResultSubscriber<CheckCreateRoomDTO>() {
                override fun onSuccess(t: ResponseResult<CheckCreateRoomDTO>) {
                    AppMethodBeat.i(37569)
                    super.onSuccess(t)
                    entryModel.roomId = t.data.roomId
                    entryModel.protocolUrl = t.data.protocolUrl
                    validateRoom(entryModel)
                    AppMethodBeat.o(37569)
                }

                override fun onFailure(t: ResponseResult<CheckCreateRoomDTO>?) {
                    AppMethodBeat.i(37571)
                    super.onFailure(t)
                    toast(t?.msg ?: "进入聊天室失败")
                    exitAndFinish()
                    AppMethodBeat.o(37571)

                }
            })
            register(subscriber)
        } else {
            validateRoom(entryModel)
        }
        AppMethodBeat.o(37917)
    }

    /**
     * With no monitor the configs are loaded and only registered, with an empty observer; with one
     * the container is sent MSG_TEMPLATE_RELOAD.
     */
    fun reloadTemplate() {
        AppMethodBeat.i(37913)
        if (EntSongRoomMonitor.getInstance() == null) {
            loadConfigs().subscribeWith(object : CallbackObserver<Boolean>() {}).let { register(it) }
        } else {
            EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_TEMPLATE_RELOAD")

        }
        AppMethodBeat.o(37913)
    }

    /**
     * The room id comes from the create model stored in GaiaDataCenter. Success and failure both
     * schedule the next poll after 6000 * 3 = 18000 ms, so polling goes on until onDestroy or a
     * new syncRoomInfo replaces it.
     */
    fun requestRoomInfo() {
        AppMethodBeat.i(37908)
        ENTSongRoomApi.getRoomInfo(GaiaDataCenter.instance?.getData(CRoomCreateModel::class.java)?.getRoomId()).subscribeWith(object : CallbackObserver<CRoomInfoModel>() {
            override fun onSuccess(cRoomInfoModel: CRoomInfoModel?) {
                AppMethodBeat.i(37790)
                handler.removeMessages(MSG_SYNC)
                handler.sendEmptyMessageDelayed(MSG_SYNC, 6000 * 3)
                cRoomInfoModel?.let {

                    // Stale or unversioned info is not applied: with 5 stored, version 5 is
                    // skipped and 6 is applied; a version of -1 is never applied.
                    if (it.version > mRoomInfoVersion && it.version > -1) {
                        mRoomInfoVersion = it.version
                        CRoomInfoModel.updateConfigModel(it)
                        EntSongRoomMonitor.getInstance()?.container?.upDate(it);
                    }
                    if (it.templateVersion > mTemplateVersion) {
                        reloadTemplate()
                    }
                    // These three run on every non-null answer, even one whose version was not
                    // newer.
                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("SYNC_ROOM_INFO_RESULT")
                    EntSongRoomMonitor.getInstance()?.container?.upDate(TemplateConfigVO::class.java, SetGameCode(it));
                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_ROOM_STRATEGY", it)
                }

                AppMethodBeat.o(37790)
            }

            override fun onFailure(e: Throwable) {
                AppMethodBeat.i(37795)
                handler.removeMessages(MSG_SYNC)
                handler.sendEmptyMessageDelayed(MSG_SYNC, 6000 * 3)
                if (e is ApiException && TextUtils.equals(e.code, "8102")) {
                }
                AppMethodBeat.o(37795)
            }
        }).let { register(it) }
        AppMethodBeat.o(37908)
    }

    /**
     * Works only while a monitor exists. A true load repeats the entry success steps, and the
     * callback fires again because the flag was cleared; a false load does nothing, and only a
     * StateException failure opens the load-fail dialog.
     */
    fun changeRoomTemplate(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37930)
        isNeedEntryCallBack = false
        LogUtil.v(" 获取房间 changeRoomTemplate")
        if (EntSongRoomMonitor.getInstance() != null) {
            loadConfigs().subscribeWith(object : CallbackObserver<Boolean>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    AppMethodBeat.i(37547)
                    super.onSuccess(aBoolean)
                    if (aBoolean == true) {
                        EntSongRoomMonitor.getInstance()?.let {
                            onEntrySuccess(it)
                        }
                    }
                    AppMethodBeat.o(37547)
                }

                override fun onFailure(e: Throwable) {
                    AppMethodBeat.i(37552)
                    super.onFailure(e)
                    if (e is StateException) {
                        showLoadFailDialog(entryModel, e)
                    }
                    AppMethodBeat.o(37552)
                }
            }).let { register(it) }
        }
        AppMethodBeat.o(37930)
    }

    /**
     * The exit request is neither registered nor awaited: checkEnterRoom runs right after
     * subscribing, unlike validateRoom, which enters only after the exit answers.
     */
    fun reload(entryModel: SongRoomEntryModel) {
        AppMethodBeat.i(37920)
        isNeedEntryCallBack = false
        exitChatRoom()?.subscribeWith(object : CallbackObserver<Boolean>() {})
        checkEnterRoom(entryModel)
        AppMethodBeat.o(37920)
    }
}
