/*
 * Runs the song-ready stage of a room board. It reacts to room messages by switching between the
 * loading, ready, PK-ready and lyric panels, and it runs countdowns that hand off to singing. In a
 * K-song room a single singer gets a 5-second countdown and then startKSong. In PK mode the blue
 * (lead) and red (vice) sides each get a countdown, which ends by dispatching MSG_PK_MAIN_START or
 * MSG_PK_VICE_START. Music detail and download results arrive through viewModel LiveData.
 * startPointAnim then shows a dot countdown before MSG_POINT_ANIM_END. songEnd shows the result
 * panel and, after one's own completed song, cuts to the next song after 5 seconds.
 */
package com.zalvozo.songroom.main.board.music

import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.LeaveAttachment
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.MIDIScoreInfo
import com.zalvozo.songroom.main.MicStatus
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.RoomPlayerListDTO
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.isMySong
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.module.room.base.showSongOrder
import com.zalvozo.songroom.util.FormatUtils
import com.zalvozo.songroom.util.ParseLyricUtil
import com.zalvozo.songroom.widget.SingerHeadView
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.elralix.ui.widget.yppmageview.YppImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import app.sona.plugin.AudioPlugin
import io.reactivex.disposables.Disposable
import app.text2.dp2px
import app.text2.setTopMargin
import app.text2.setVisible

/**
 * Bound to the Gaia container under this element ID. Messages from registerMessage are handled in
 * onReceiveMessage.
 */
@GaiaBinder(elementID = "room/music/ready")
class EntMusicReadyElement(container: GaiaContainer) : EntBaseSingerElement(container) {

    private var ivFollow: YppImageView? = null
    private var ivAvatar: SingerHeadView? = null
    private var timeTv: TextView? = null
    private var tvSingerSide: TextView? = null
    private var backTime: TextView? = null
    private var songName: TextView? = null
    private var tvSingerName: TextView? = null
    private var tvSingerScore: TextView? = null
    private var llContainer: LinearLayout? = null
    private var clSingready: ViewGroup? = null
    private var clPkready: ViewGroup? = null
    private var clllric: ViewGroup? = null
    private var pkbackTime: TextView? = null
    private var pkLoading: YppImageView? = null
    private var clLoading: ConstraintLayout? = null
    private var songHint: TextView? = null
    private var tvNext: TextView? = null
    private var tvLoadingInfo: TextView? = null
    private var ivLoading: YppImageView? = null
    private var tvPoint: TextView? = null
    private var musicInfo: MarqueeInfoDTO? = null
    /**
     * Seconds left in the current countdown. It is reset to 5 before each countdown and lowered
     * once per second by doBackTime.
     */
    var backSec = 5
    var isIsFirst = true
    var isIsFirstEnd = true
    var timeStamp: String? = null
    var progress: Long? = null
    /**
     * Set once in initElement from the monitor's container. It picks the countdown label (backTime
     * or pkbackTime) and which panels setMiddleUi and showViceAnim touch.
     */
    var isKsong = false
    /**
     * True while the blue side sings and false after MSG_VICE_START_TIME_ANIM. onPlayProgress uses
     * it to choose the blue or red "singing" label.
     */
    var isLeadProcess = true
    private var rootMusic: ConstraintLayout? = null
    /**
     * Set by onLoadComplete. Together with musicFileLoadSuccess it gates MSG_PK_MAIN_START_SPEAK
     * in a K-song room, whichever of the two events comes second.
     */
    var isLoadComplete = false
    /**
     * Set when the download LiveData reports success in a K-song room. MSG_CUT_MUSIC resets it
     * along with isLoadComplete.
     */
    var musicFileLoadSuccess = false
    /**
     * True when the current user is the blue-side uid of matchMsg. It decides which speak message
     * triggers requestPermission.
     */
    var isLead = false
    /**
     * Set on MSG_CUT_MUSIC and cleared when the next singer starts. While set, a finishing dot
     * animation does not dispatch MSG_POINT_ANIM_END.
     */
    var cutMusicIng = false
    /**
     * Set when a LeaveAttachment names the blue uid. doBackTime then skips the lead start.
     */
    var isLeadLeave = false
    /**
     * Marks that one's own song played to its end. songEnd schedules the automatic cut only when
     * it is set, and onPlayStart clears it.
     */
    var isComplete = false
    /**
     * Non-null only while a dot animation runs. startPointAnim uses it to ignore overlapping
     * starts.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * startPointAnim shows index 4 first, then index secondLeft - 1 on each tick.
     */
    var mDotText = arrayOf(".", "..", "...", "....", "....")
    private var leadLaunch: Job? = null
    private var viceLaunch: Job? = null
    /**
     * Allows the countdown's finishing action. It is set before each countdown starts and cleared
     * once the action has run.
     */
    var hasBackTime = true
    /**
     * In a K-song room, true means onPlayProgress is still waiting for the prelude start to launch
     * the dot animation. Setting it false stops that check.
     */
    @Volatile
    var showDelayTime = true
    var subscribe: Disposable? = null

    //获取所唱歌曲的详细信息
    private fun getMusicInfo() {
        // Shows the loading panel first. MSG_PK_MAIN_START_SPEAK or a countdown start hides it
        // again.
        clLoading?.visibleOrGone(true)
        val data = getData(MarqueeInfoDTO::class.java)
        // A blank musicId only shows a toast, but observers are still registered below.
        if (data?.musicId.isNullOrBlank()) {
            toast("暂无歌曲信息")
        } else {
            viewModel?.musicDetail(data?.musicId)
        }
        initMusicData()

    }

    /**
     * 获取歌曲资源，并设置ui
     */
    private fun initMusicData() {
        // initMusicData runs from getMusicInfo and again from onPermissionSuccess. The
        // hasObservers check keeps each LiveData from gaining a second observer that would
        // dispatch twice.
        if (viewModel?.downloadLiveData?.hasObservers() != true) {
            viewModel?.downloadLiveData?.observe(getContext() as AppCompatActivity) {
                // In a K-song room, speaking starts only once both the file download and
                // onLoadComplete have happened. onLoadComplete covers the case where it arrives
                // after the download.
                if (it) {
                    if (isKSongRoom()) {
                        musicFileLoadSuccess = true
                        if (isLoadComplete) {
                            dispatchMessage("MSG_PK_MAIN_START_SPEAK")
                        }
                    }
                    if (!isKsong) {
                        dispatchMessage("MSG_PK_MAIN_START_SPEAK")
                        Log.e("zxp", "下载完成")
                    }
                } else {
                    // Outside K-song mode the message is also sent on a failed download, so the
                    // loading panel is hidden either way.
                    if (!isKsong) {
                        dispatchMessage("MSG_PK_MAIN_START_SPEAK")
                        Log.e("zxp", "下载失败")
                    }
                }
            }
        }

        if (viewModel?.musicInfoLiveData?.hasObservers() != true) {
            viewModel?.musicInfoLiveData?.observe(getContext() as AppCompatActivity) {
                //网络请求回来，设置 chorus数据
                if (isKSongRoom()) {
                    // In a K-song room the detail response goes to kSongRoomMusicReady instead of
                    // setting chorus times.
                    kSongRoomMusicReady()
                } else {
                    //PK合唱
                    val chorusList = it.chorusClips
                    // Only the first chorus clip is used. Its start and end times drive the
                    // progress text in onPlayProgress.
                    if (!chorusList.isNullOrEmpty()) {
                        chorusStartTime = chorusList[0]?.startTime
                        chorusEndTime = chorusList[0]?.endTime
                    }
                }
            }
        }

        // K-song rooms rely on the request getMusicInfo made with the marquee musicId. PK mode
        // requests the detail by matchMsg's musicId.
        if (isKSongRoom()) return
        viewModel?.musicDetail(matchMsg?.musicId)
    }

    /**
     * Sets the starting panel state. It needs the views looked up in initElement, so it is called
     * after them.
     */
    private fun setMiddleUi() {
        if (isKsong) {
            clPkready?.visibleOrGone(false)
        } else {
            clLoading?.visibleOrGone(true)
            clPkready?.visibleOrGone(false)
            clSingready?.visibleOrGone(false)
        }
        clllric?.visibleOrGone(false)
    }

    private fun showViceAnim() {

        // Starts the red (vice) side countdown. The lyric panel stays hidden until doBackTime
        // reaches zero.
        Log.e("zxp", "55555")
        backSec = 5
        if (!isKsong) {
            clPkready?.visibleOrGone(true)
            clSingready?.visibleOrGone(false)
            clllric?.visibleOrGone(false)
        }
        // The job runs in MainScope, so the view updates inside doBackTime happen on the main
        // thread.
        viceLaunch = MainScope().launch {
            tvSingerSide?.text = getString(R.string.ents_red_first_sing)
            tvSingerSide?.setTextColor(R.color.ents_FF5F96.getColor())
            hasBackTime = true
            doBackTime("MSG_VICE_START_TIME_ANIM")
        }

    }

    /**
     * Starts the blue (lead) side countdown. msg is passed to doBackTime, which uses it to choose
     * the start message at zero.
     */
    private fun startTimeDown(msg: String) {
        backSec = 5
        leadLaunch = MainScope().launch {
            tvSingerSide?.text = getString(R.string.ents_blue_first_sing)
            tvSingerSide?.setTextColor(R.color.ents_3FECFF.getColor())
            hasBackTime = true
            doBackTime(msg)
        }
    }

    /**
     * seekTo is forwarded in MSG_K_SONG_START. A positive value makes that message's handler skip
     * the dot animation.
     */
    private fun startKSong(seekTo: Long = 0L) {
        clSingready?.visibleOrGone(false)
        llContainer?.setVisible(true)
        clllric?.visibleOrGone(true)
        ivLoading?.visibility = View.GONE
        backTime?.visibility = View.GONE
        songName?.visibility = View.GONE
        tvNext?.visibility = View.GONE
        ivFollow?.visibility = View.GONE
        tvSingerScore?.visibility = View.GONE
        ivLoading?.clearAnimation()
        dispatchMessage("MSG_K_SONG_START", seekTo)
        zlv?.setHighLightTextColor(R.color.ents_3FECFF.getColor())
        zpv?.setHightLightColor(R.color.ents_color_ff3fecff.getColor())
        zpv?.setHitIndicatorColor(R.color.ents_color_ff3fecff.getColor())
    }


    /**
     * Counts down by calling itself. Each call shows backSec, waits 1 s, decrements and calls
     * again. For example, starting from 5 it shows 5, 4, 3, 2, 1 over five seconds, and at 0 it
     * runs the finishing action.
     */
    suspend fun doBackTime(msgViceStartTimeAnim: String) {
        // The finishing action runs only while hasBackTime is set. It clears the flag at the end,
        // so it runs once per countdown.
        if (hasBackTime && backSec <= 0) {
            if (isKSongRoom()) {
                startKSong()
            } else {
                pkLoading?.clearAnimation()
                clPkready?.visibleOrGone(false)
                clllric?.visibleOrGone(true)
                Log.e("zxp", msgViceStartTimeAnim)
                // The vice countdown ended, so the red side starts and the lyric and pitch views
                // switch to red highlight colors.
                if (msgViceStartTimeAnim == "MSG_VICE_START_TIME_ANIM") {//副唱开始倒计时结束

                    dispatchMessage("MSG_PK_VICE_START")
                    Log.e("zxp", "通知副唱开始")
                    zlv?.setHighLightTextColor(R.color.ents_FF5F96.getColor())
                    zpv?.setHightLightColor(R.color.ents_color_fffe508c.getColor())
                    zpv?.setHitIndicatorColor(R.color.ents_color_fffe508c.getColor())

                } else {
                    Log.e("zxp", "通知主唱开始")
                    // If the lead has left the room, it returns here without dispatching
                    // MSG_PK_MAIN_START.
                    if (isLeadLeave) return

                    zlv?.setHighLightTextColor(R.color.ents_3FECFF.getColor())
                    zpv?.setHightLightColor(R.color.ents_color_ff3fecff.getColor())
                    zpv?.setHitIndicatorColor(R.color.ents_color_ff3fecff.getColor())
                    dispatchMessage("MSG_PK_MAIN_START")
                }
            }


            hasBackTime = false
            return
        }
        // K-song mode writes to the ready panel's label, and PK mode writes to the PK-ready
        // panel's label.
        if (isKsong) {
            backTime?.text = backSec.toString()
        } else {
            pkbackTime?.text = backSec.toString()
        }
        delay(1000)
        backSec--
        doBackTime(msgViceStartTimeAnim)
    }

    /**
     * Views are looked up before setMiddleUi and isKsong use them. isLead comes from comparing
     * myUid with matchMsg's blue uid.
     */
    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)

        clPkready = rootView?.findViewById(R.id.clPKReady)
        clSingready = rootView?.findViewById(R.id.clSingready)
        clllric = rootView?.findViewById(R.id.clLyric)
        zlv = rootView?.findViewById(R.id.zlv)
        zpv = rootView?.findViewById(R.id.pitch_view)
        timeTv = rootView?.findViewById(R.id.tv_time)
        tvSingerSide = rootView?.findViewById(R.id.tvSingerSide)
        backTime = rootView?.findViewById(R.id.tv_back_time)
        songName = rootView?.findViewById(R.id.tv_song_name)
        tvSingerName = rootView?.findViewById(R.id.tv_singer_name)
        tvSingerScore = rootView?.findViewById(R.id.tv_singer_score)
        pkbackTime = rootView?.findViewById(R.id.pk_back_time)
        ivFollow = rootView?.findViewById(R.id.iv_follow)
        llContainer = rootView?.findViewById(R.id.ll_container)
        songHint = rootView?.findViewById(R.id.tv_song_hint)
        tvNext = rootView?.findViewById(R.id.tv_next)
        tvPoint = rootView?.findViewById(R.id.tvPoint)
        ivAvatar = rootView?.findViewById(R.id.iv_avatar)
        clLoading = rootView?.findViewById(R.id.cl_loading)
        tvLoadingInfo = rootView?.findViewById(R.id.tv_loading_info)
        isKsong = (EntSongRoomMonitor.instance?.container?.isKSongRoom() == true)
        setMiddleUi()
        isLead = (myUid == matchMsg?.blueUid)

        if (isKSongRoom()) {
            rootMusic = rootView?.findViewById(R.id.rootMusic)
            // K-song rooms shift the music root and pitch view down by fixed dp margins.
            rootMusic?.setTopMargin(210.dp2px())
            zpv?.setTopMargin(8.dp2px())
            tvNext?.setOnClickListener {
                showSongOrder(1)
                // The tracker ID is chosen by tvNext's current text, which songEnd sets to "sing
                // same" or "sing again".
                if (tvNext?.text == getString(R.string.ents_sing_same)) {
                    performTracker("ElementId-E8AB5H9C")
                } else if (tvNext?.text == getString(R.string.ents_sing_again)) {
                    performTracker("ElementId-6D35HCGC")
                }
            }
            // The room owner gets a mic status update and starts audio recording. Everyone else
            // gets the speaker enabled.
            if (isMyRoom()) {
                upDate(MicStatus(false, false))
                EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.startRecording(null)
            } else {
                EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.enableSpeaker(null)
            }
        }
    }

    override fun onPlayStart() {
        // Clears the completion mark so that only this play's end can trigger the automatic cut.
        isComplete = false
        Logger2.logd("time", "onPlayStart:${System.currentTimeMillis()}")
    }

    override fun onLoadComplete(musicId: String?, errorCode: Int, msg: String?) {
        super.onLoadComplete(musicId, errorCode, msg)
        // Pairs with the download observer: whichever event comes second dispatches
        // MSG_PK_MAIN_START_SPEAK.
        isLoadComplete = true
        if (musicFileLoadSuccess) {
            dispatchMessage("MSG_PK_MAIN_START_SPEAK")
        }

    }

    override fun onPlayComplete() {
        super.onPlayComplete()
        // 该歌曲播放完
        if (isKSongRoom() && isMySong()) {
            sendMusicEndMessage()
            isComplete = true
        }
    }

    override fun onPlayProgress(progress: Long) {
        super.onPlayProgress(progress)

        if (isKSongRoom()) {
            // Only one's own song in a K-song room is checked, and only while the prelude wait is
            // pending.
            if (!isMySong() || !showDelayTime) return

            val piStartTime = ParseLyricUtil.getPIStartTime(viewModel?.preludeInterval)
            // Fires only in the first second after the prelude start. For example, with
            // piStartTime 12000 a progress of 12000–12999 starts the dot animation, and
            // showDelayTime then blocks later ticks.
            if (progress >= piStartTime && progress - piStartTime < 1000L) {
                showDelayTime = false
                startPointAnim("MSG_PK_MAIN_START")
            }
            return
        }

        // In PK mode the label shows which side is singing, followed by the elapsed and total
        // chorus time.
        var sideStr =
            (if (isLeadProcess) getString(R.string.ents_blue_singing) else getString(R.string.ents_red_singing))
                ?: ""

        // Both chorus times must be set. For example, with start 30000, end 60000 and progress
        // 45000, it shows 15000 of 30000 ms formatted by stringForTime. Outside the range it shows
        // zeros.
        chorusStartTime?.toLong()?.let { start ->
            chorusEndTime?.toLong()?.let { end ->
                if (progress in start..end) {
                    sideStr += " ${stringForTime(progress - start)}/${stringForTime(end - start)}"
                    timeTv?.text = sideStr
                } else {
                    sideStr += " ${stringForTime(0)}/${stringForTime(0)}"
                    timeTv?.text = sideStr
                }

            }

        }
    }


    /**
     * 接收pk消息
     */
    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // The vice countdown marks the lead phase as over and hides the loading panel.
        if (msgType == "MSG_VICE_START_TIME_ANIM") {

            isLeadProcess = false
            showViceAnim()
            clLoading?.visibleOrGone(false)

        } else if (msgType == "MSG_LEAD_START_TIME_ANIM" || msgType == "MSG_LEAD_TURN_VICE") {
            if (msgType == "MSG_LEAD_START_TIME_ANIM") {
                isLeadProcess = true
                clPkready?.visibleOrGone(true)
                clLoading?.visibleOrGone(false)
                startTimeDown("MSG_LEAD_START_TIME_ANIM")
            } else {
                // MSG_LEAD_TURN_VICE shows loading and hides the lyrics until the vice countdown
                // message arrives.
                clLoading?.visibleOrGone(true)
                clllric?.visibleOrGone(false)

            }
        } else if (msgType == "MSG_k_ROOM_SINGER_START") {
            // Listeners wait 1.5 s before the ready panel appears, while the singer's own device
            // shows it at once. Either way, cutMusicIng is cleared first.
            val time: Long
            if (!isMySong()) {
                time = 1500
            } else {
                time = 0
            }
            Handler().postDelayed({
                cutMusicIng = false
                songReadyTime()
            }, time)


        } else if (msgType == "MSG_GET_MUSIC_DETAIL_INFO") {
            getMusicInfo()
            // Only the singer requests mic permission. Success calls initMusicData again, and the
            // hasObservers checks prevent duplicate observers.
            if (isMySong()) {
                requestPermission()
            }
        } else if (msgType == "MSG_K_SONG_MUSIC_END") {
            val info = musicInfo
            // The score is reported only for one's own song, and only when the message carries a
            // SyncSongAttachment and musicInfo has been set by songReadyTime or songEnd.
            if (msg is SyncSongAttachment && isMySong() && info != null) {
                viewModel?.reportScore("AME",
                        info.musicId,
                        roomId,
                        msg.score?.toFloat())
            }
            songEnd()
        } else if (msgType == "MSG_READY_SHOW_EMPTY") {
            showEmpty()
        } else if (msgType == "MSG_PK_MAIN_START") {

            startPointAnim("MSG_PK_MAIN_START")
        } else if (msgType == "MSG_PK_VICE_START") {
            startPointAnim("MSG_PK_VICE_START")
        } else if (msgType == "MSG_K_SONG_CUR_START") {
            if (msg is Long) {
                startKSong(msg)
            }

        } else if (msgType == "MSG_LEAVE_ROOM") {

            (msg as? LeaveAttachment)?.let { attachment ->
                if (attachment.uid == matchMsg?.blueUid) {
                    isLeadLeave = true
                }
            }


        } else if (msgType == "MSG_LEAD_START_SPEAK") {
            if (!isKsong) {
                if (isLead) {//开始上麦
                    Log.e("zxp", "主唱上麦了")
                    requestPermission()
                }
            }
        } else if (msgType == "MSG_VICE_START_SPEAK") {
            if (!isKsong) {
                if (!isLead) {
                    Log.e("zxp", "副唱上麦了")
                    requestPermission()
                }
            }
        } else if (msgType == "MSG_K_SONG_START") {
            // A positive offset means singing starts mid-song, so the dot animation is skipped and
            // its end is signalled at once.
            if ((msg as? Long ?: 0L) > 0L) {
                showDelayTime = false
                dispatchMessage("MSG_POINT_ANIM_END")
                return
            }
            // When the prelude needs a wait, showDelayTime stays true, so onPlayProgress starts
            // the dots at the prelude start time instead.
            if (ParseLyricUtil.needDelayTime(viewModel?.preludeInterval)) {
                showDelayTime = true
                dispatchMessage("MSG_POINT_ANIM_END")
                return
            }
            startPointAnim("MSG_PK_MAIN_START")
        } else if (msgType == "MSG_CUT_MUSIC") {
            // Resets both load flags so that the next song needs its own download and load before
            // speaking starts.
            cutMusicIng = true
            isLoadComplete = false
            musicFileLoadSuccess = false
        } else if (msgType == "MSG_PK_MAIN_START_SPEAK") {
            clLoading?.visibleOrGone(false)
        }
    }

    /**
     * 监听消息
     */
    override fun registerMessage(): MutableList<Any> {
        // Some registered types have no branch in onReceiveMessage and are ignored there.
        return arrayListOf(
                "MSG_VICE_START_TIME_ANIM", "MSG_LEAD_START_TIME_ANIM",
                "MSG_LEAD_SYNC_VICE_START", "MSG_VICE_SYNC_LEAD_START", "MSG_PK_MAIN_START",
                "MSG_PK_VICE_START", "MSG_K_SONG_CUR_START", "MSG_k_ROOM_SINGER_START",
                "MSG_GET_MUSIC_DETAIL_INFO",
                "MSG_K_SONG_MUSIC_END", "MSG_READY_SHOW_EMPTY", "MSG_LEAVE_ROOM", "MSG_LEAD_START_SPEAK", "MSG_VICE_START_SPEAK",
                "MSG_K_SONG_START", "MSG_CUT_MUSIC", "MSG_POINT_ANIM_END", "MSG_LEAD_TURN_VICE", "MSG_PK_MAIN_START_SPEAK")
    }

    override fun onPermissionSuccess() {
        super.onPermissionSuccess()
        // Once permission is granted, music data observers and the detail request are set up.
        initMusicData()
    }

    override fun onPermissionFailed() {
        super.onPermissionFailed()
        // Without the permission the room is exited and closed.
        EntSongRoomMonitor.instance?.exitAndClose()
    }

    /**
     * Hides the result details and the ready panel for an empty state.
     */
    fun showEmpty() {
        tvNext?.visibility = View.GONE
        tvSingerScore?.visibility = View.GONE
        clSingready?.visibleOrGone(false)
    }

    /**
     * Switches to the result panel: it stops the plugin, hides the lyrics and shows the score and
     * next-action button.
     */
    fun songEnd() {
        clLoading?.visibleOrGone(false)
        clllric?.visibleOrGone(false)
        clSingready?.visibleOrGone(true)
        plugin?.stop()
        llContainer?.setVisible(false)

        ivLoading?.visibility = View.INVISIBLE
        backTime?.visibility = View.GONE
        songName?.visibility = View.GONE
        tvNext?.visibility = View.VISIBLE
        tvSingerScore?.visibility = View.VISIBLE

        // The uid is captured by the follow click listener below. It stays null when no marquee
        // data exists, so the click does nothing.
        var singleUid: String? = null
        val data = getData(MarqueeInfoDTO::class.java)
        musicInfo = data
        if (data != null) {
            ivAvatar?.singerHead?.load(getData(RoomPlayerListDTO::class.java)?.avatar)
            songHint?.text = "已唱完《${data.musicName}》"
            singleUid = data.uid
        }


        ivFollow?.setOnClickListener {
            if (!singleUid.isNullOrBlank()) {
                ARouter.getInstance().build("st://npage/entBriralio/commonDialog?bundle=ENTBriralioSongRoom_SRUserCardPage&clickShadowDismiss=true&pushType=1&extra={\"uid\":\"$singleUid\"}").navigation()
            }
        }
        // The score label is left unchanged when no MIDIScoreInfo data is present.
        getData(MIDIScoreInfo::class.java)?.also {
            tvSingerScore?.text = "+${it.totalScore}"
        }

        if (isMySong()) {
            ivFollow?.visibility = View.GONE
            tvNext?.text = getString(R.string.ents_sing_again)
            //  播放结束 5s后触发切歌
            if (isComplete) MainScope().launch {
                delay(5000)
                songVM?.cutSong(roomId)
            }
            // A singer who is not the room owner gets a mic status update and has the speaker
            // re-enabled after the song.
            if (!isMyRoom()) {
                upDate(MicStatus(true, false))
                EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.enableSpeaker(null)
            }
        } else {
            ivFollow?.visibility = View.VISIBLE
            tvNext?.text = getString(R.string.ents_sing_same)
        }
    }

    /**
     * Shows the ready panel with singer and song info, then runs the 5-second countdown. An empty
     * message string leads doBackTime into its K-song start path when in a K-song room.
     */
    fun songReadyTime() {
        clLoading?.visibleOrGone(false)
        clSingready?.visibleOrGone(true)
        val singerInfo = getData(RoomPlayerListDTO::class.java)
        musicInfo = getData(MarqueeInfoDTO::class.java)
        ivLoading?.visibility = View.VISIBLE
        backTime?.visibility = View.VISIBLE
        songName?.visibility = View.VISIBLE
        tvNext?.visibility = View.GONE
        tvSingerScore?.visibility = View.GONE
        ivFollow?.visibility = View.GONE
        songHint?.text = getString(R.string.ents_start_hint)
        tvSingerName?.text = singerInfo?.nickname
        println("---zxp-avatar--${singerInfo?.avatar}")
        ivAvatar?.singerHead?.load(singerInfo?.avatar)
        backSec = 5
        songName?.text = "${musicInfo?.musicName} -${FormatUtils.formatSingers(musicInfo?.singerNameList)}"
        MainScope().launch {
            hasBackTime = true
            doBackTime("")
        }
    }

    //----------------------------跑马表现

    /**
     * 走马表现
     */
    private fun startPointAnim(msg: String) {

        // A new animation cannot start while one is running. onFinish clears the timer so the next
        // call can start.
        if (mCountDownTimer != null) return

        tvPoint?.visibleOrGone(true)
        if (msg == "MSG_PK_MAIN_START") {
            tvPoint?.setTextColor(R.color.ents_3FECFF.getColor())
        } else if (msg == "MSG_PK_VICE_START") {
            tvPoint?.setTextColor(R.color.ents_FF5F96.getColor())
        }
        tvPoint?.text = mDotText[4]
        Log.e("zxp", "Start" + System.currentTimeMillis())
        var intervalMs = 1000L
        var totalMs = 5 * 1000L
        mCountDownTimer = object : CountDownTimer(totalMs, intervalMs) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick is mapped to whole seconds left. For example, about 3500 ms left gives 3
                // and shows mDotText[2]. Ticks under one second are skipped.
                val secondLeft = (millisUntilFinished / 1000).toInt()
                if (secondLeft >= 1) {
                    tvPoint?.text = mDotText[secondLeft - 1]
                }
            }

            override fun onFinish() {
                Log.e("zxp", "end" + System.currentTimeMillis())
                mCountDownTimer?.cancel()
                mCountDownTimer = null
                tvPoint?.visibleOrGone(false)
                // No end message is sent during a song cut or when the prelude needs a wait. In
                // the second case, MSG_POINT_ANIM_END has already been sent by the
                // MSG_K_SONG_START handler.
                if (!cutMusicIng) {
                    if (!ParseLyricUtil.needDelayTime(viewModel?.preludeInterval)) {
                        dispatchMessage("MSG_POINT_ANIM_END")
                    }
                }
            }

        }.start()
    }

}
