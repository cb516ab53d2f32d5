/*
 * Runs the lead singer's side of a song round: it plays the track, drives the lyric and pitch
 * views, feeds captured audio to the scorer, and exchanges sync messages with other singers over
 * the room's IM channel. It works in two modes, chosen by isKSongRoom(): a K-song room, where
 * whoever owns the current song sings it, and a PK chorus match, where the lead sings up to the
 * chorus end and then hands over to the vice singer. onReceiveMessage reacts to string-typed
 * messages by setting flags and the status string. The player callbacks (onPlayProgress,
 * onPlayStart, onPlayStop and the rest) read that state to decide when to seek, hand over or
 * submit scores. Outgoing SyncSongAttachment messages use stage 0 to start a sync, 1 to start the
 * vice, 3 for lead progress and 4 for MIDI values; the Rx timers, Handler and coroutine scope are
 * torn down on stop, complete and destroy.
 */
package com.zalvozo.songroom.main.board.music

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.audio2.AudioMixBuffer
import logging.Logger2
import app.sona.plugin.AudioPlugin
import io.reactivex.functions.Consumer
import com.alibaba.fastjson.JSONObject
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.LeaveAttachment
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.MIDIScoreInfo
import com.zalvozo.songroom.main.MicStatus
import com.zalvozo.songroom.model.MatchRecordReq
import com.zalvozo.songroom.model.RoomPlayerListDTO
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.isMySong
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.util.ParseLyricUtil
import com.zalvozo.songroom.widget.lyricview.ZegoLyricView
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@GaiaBinder(elementID = "room/music/lead")
class EntMusicLeadSingerElement(container: GaiaContainer) : EntBaseSingerElement(container) {

    /**
     * Set to true by MSG_K_SONG_MUSIC_END and back to false by MSG_k_ROOM_SINGER_START; while
     * true, progress sync messages from other singers are ignored.
     */
    var isEnd = false//K歌模式是否结束了
    /**
     * While true, incoming progress sync is ignored, so a stale lead position cannot seek the
     * player between a singer start and the point animation's end.
     */
    var acceptStartMsg = false//结束改成false 开始改成true
    var cutMusicIng = false//是否在切歌
    /**
     * Receives the playback position at which the lead paused at the chorus end.
     */
    private var mTurnProcess = 0L//记录交麦前的进度条
    var isLead = true//是否是主唱 默认是主唱
    var musicStatus = true//切歌时候 结束播放歌曲
    /**
     * Gates the chorus-end handover in onPlayProgress so it runs once; onPlayResume sets it back
     * to true 5 s after its seek.
     */
    @Volatile var isFirst = true//主唱切副唱 只执行一次
    var isStart = true
    /**
     * Holds either the 1 s MIDI sync timer from intObservable or the one-shot timer from
     * checkMusicLoad, whichever was assigned last, so disposing it stops only that one.
     */
    var subscribe: Disposable? = null//时间监听
    private var syncSubscribe: Disposable? = null//同步监听
    /**
     * Number of score updates counted during the lead's chorus; leadFinalScore is the running
     * total divided by this.
     */
    @Volatile var count = 0
    private var leadFinalScore = 0//主唱最终得分
    private var viceFinalScore = 0//副唱最终得分
    /**
     * Last position reported by onPlayProgress; every outgoing sync attachment and the
     * chorus-window check for audio frames read it.
     */
    private var mProgress = 0L//本地时间进度
    private var timeTv: TextView? = null
    var clLyric: ConstraintLayout? = null
    private var needAutoStop = true
    /**
     * Lead singer identity (uid, avatar, nickname), filled in initElement and sent as
     * leadVoiceInfoModel in every sync attachment.
     */
    private val js by lazy { JSONObject() }
    /**
     * Phase marker set from message names; submitResult uses the value "MSG_FINAL_SCORE" to run
     * only once.
     */
    var status = ""
    var initMusic = true
    /**
     * Lead position taken from the first progress sync a listener receives; it is set only once,
     * and MSG_POINT_ANIM_END later seeks to it minus 1.5 s.
     */
    var seekTo: Long? = null
    var handler = Handler(Looper.getMainLooper())
    var downLoad = false
    /**
     * Lets onPlayResume do its chorus seek only on the first resume.
     */
    @Volatile var isResume = true
    /**
     * Kept as a field so onDestroy can cancel the delayed lead start launched from
     * MSG_VICE_SYNC_LEAD_START; the other MainScope() calls create scopes that nothing cancels.
     */
    private val syncScope = MainScope()

    companion object {
        const val DEFAULT_TEXT_SIZE = 14f
        const val HIGHLIGHT_TEXT_SIZE = 18f
        const val SHADER_TEXT_SIZE = 12f
        const val LINE_SPACE = 10f
        const val DELAY_TIME = 3

        const val AME_ID = "YOUR_AME_ID"

        const val SONG_ROOM_LYRIC: String = "/songroom_lyric"
        const val SONG_ROOM_MIDI: String = "/songroom_midi"
    }

    override fun onMIDIGroveAndHint(value: Int) {

    }

    /**
     * Binds the views and configures the lyric view for three lines. The identity put into js is
     * the current user in a K-song room, and the match's blue-side user in PK mode.
     */
    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        initMusic = true
        timeTv = rootView?.findViewById(R.id.tv_time)
        zlv = rootView?.findViewById(R.id.zlv)
        zpv = rootView?.findViewById(R.id.pitch_view)
        clLyric = rootView?.findViewById(R.id.clLyric)

        zlv?.apply {
            lineSpaceDp = LINE_SPACE
            linesPattern = ZegoLyricView.LinesPattern.THREE_LINES
            defaultTextSizeSp = DEFAULT_TEXT_SIZE
            highLightTextSizeSp = HIGHLIGHT_TEXT_SIZE
            shaderTextSizeSp = SHADER_TEXT_SIZE
            setShaderTextColor(Color.WHITE, 25)
        }
        //是否是主唱
        isLead = this.myUid == matchMsg?.blueUid
        if (isKSongRoom()) {
            js.put("uid", ChatRoomUserManager.instance.myUid)
            js.put("avatar", ChatRoomUserManager.instance.myAvatar)
            js.put("nickname", ChatRoomUserManager.instance.myUserName)
        } else {
            js.put("uid", matchMsg?.blueUid)
            js.put("avatar", matchMsg?.blueAvatar)
            js.put("nickname", matchMsg?.blueNickname)
        }
    }

    //k歌模式观察时间
    fun intObservable() {
        // Each second, broadcasts the local pitch value as a stage 4 sync: in a K-song room when
        // the song is mine, otherwise only while the lead is in its own singing phase. A value of
        // 0 is never sent.
        subscribe = Observable.interval(1000L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Long> {
            override fun accept(tick: Long?) {
                if (isKSongRoom() && isMySong()) {//k歌模式
                    if (midiViewValue != 0) {
                        syncMidiValue(midiViewValue)
                    }
                } else if (isLead && isBlueProcess) {//主唱
                    Log.e("zxp", "isBlueProcess" + isBlueProcess)
                    if (midiViewValue != 0) {
                        syncMidiValue(midiViewValue)
                    }
                }
            }
        })
    }

    fun initSyncTime() {
        // Every 3 s in a K-song room, sends the current progress and the total MIDI score as a
        // stage 3 sync, so listeners can correct their position and show the score.
        syncSubscribe = Observable.interval(3000L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Long> {
            override fun accept(tick: Long?) {
                if (isKSongRoom()) {//k歌模式
                    val data = getData(MIDIScoreInfo::class.java)?.totalScore
                    syncLeadProgress(matchMsg?.musicId, data)
                }
            }
        })
    }


    /**
     * Announces a synchronized start: other clients get the send time and a 3 s extra delay, and
     * the receiver uses both to compute when to begin. The lead itself waits DELAY_TIME seconds in
     * startLeadProcess before starting its own countdown.
     */
    fun synchronous(id: String?) {
        val chatRoomService = EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel

        val attachment = SyncSongAttachment()
        attachment.musicId = id
        //0：主唱发起同步
        attachment.stage = 0
        //主唱发起同步的确切时间戳
        attachment.syncTimestamp = System.currentTimeMillis()
        //副唱收到消息后，额外延迟启动的时间（秒）
        attachment.delaySecond = 3
        attachment.leadVoiceInfoModel = js

        // The send result is not used.
        chatRoomService?.sendMessage(attachment)
    }

    /**
     * Single dispatcher for every message type listed in registerMessage; each branch checks the
     * mode and the isLead role first, because every client receives the same broadcasts.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        if (msgType == "MSG_GAME_AUDIO_FRAME") {//上报原始音频给打分插件
            //k歌模式
            if (isKSongRoom()) {
                // Raw audio frames reach the scorer only after getSongScore has prepared it; each
                // frame is tagged with the current position so the scorer can align it.
                if (mPrepareScore) {
                    Log.e("zxx", " set process" + mPrepareScore)
                    val audioOriginalData = msg as? AudioMixBuffer
                    audioOriginalData?.buffer?.let {
                        score?.process(it, it.size, mProgress.toFloat())
                    }
                }
            } else {
                val chorusStartTime = chorusStartTime ?: return
                val chorusEndTime = chorusEndTime ?: return
                //只上报副歌区间内的音频
                if (mPrepareScore && mProgress >= chorusStartTime && mProgress < chorusEndTime) {
                    val audioOriginalData = msg as? AudioMixBuffer
                    audioOriginalData?.buffer?.let {
                        score?.process(it, it.size, mProgress.toFloat())
                    }
                }
            }
        } else if (msgType == "MSG_SONA_PLUGIN_SUCCESS") {
            if (!isKSongRoom() && isLead) {
                MainScope().launch {
                }
            }
        } else if (msgType == "MSG_VICE_SYNC_LEAD_START") {
            if (isLead) {
                // Clears any pending Handler callback, including the 30 s submitResult fallback
                // posted by asyncViceStart.
                handler.removeCallbacksAndMessages(null)
                val songAttachment = msg as? SyncSongAttachment
                val singerDs =
                    songAttachment?.delaySecond?.toInt() ?: return//额外延迟启动时间（秒）
                val singerTs =
                    songAttachment.syncTimestamp ?: return//发起同步的确切时间戳
                val serverTs = System.currentTimeMillis()//收到消息的确切时间戳

                // Computes how long to wait so the start lands ds seconds after the sender's
                // timestamp. Example: sent at 10,000, ds 3, received at 10,800, so the wait is
                // 13,000 - 10,800 = 2,200 ms. If the sender's clock is at or ahead of ours, a
                // fixed (ds - 2) s is used, 1,000 ms for ds 3. A negative result makes delay
                // return at once.
                val toLong = if (singerTs >= serverTs) ((singerDs - 2) * 1000).toLong()
                else (singerTs + singerDs * 1000) - serverTs

                println("singer ds + $toLong")
                syncScope.launch {
                    if (chorusStartTime == null) return@launch
                    delay(toLong)
                    //主唱开始唱
                    Log.e("zxp", "主唱可以开始")
                    dispatchMessage("MSG_LEAD_START_TIME_ANIM")
                    delay(5000)
                    // After the countdown has run for 5 s, sends a stage 3 progress sync carrying
                    // a fixed score of 100.
                    syncLeadProgress(songAttachment.musicId, 100)
                }
            }
        } else if (msgType == "MSG_PK_MAIN_START") {
            if (!isKSongRoom() && isLead) {
                Log.e("zxp", "主唱开始")
                intObservable()
                Log.e("zxp", "lead status" + plugin?.status.toString())
                // If the player is not already playing, it is started and positioned 5 s before
                // the chorus. The lyric view and the scorer go straight to the chorus start; for a
                // chorus at 60,000 ms the player seeks to 55,000.
                if (plugin?.status != IAudioMusicPlayer.Status.PLAY) {
                    MainScope().launch {
                        musicStart()
                        delay(2000)
                        chorusStartTime?.let {
                            zlv?.setCurrentTimeMillis(it)
                            plugin?.seek(it - 5000)
                            score?.seek(it.toFloat())
                        }
                        delay(300)
                        plugin?.setVolume(60)
                    }
                }
                getSongScore()
                initLyricView()
                status = "MSG_PK_MAIN_START"

                // Repeats the same chorus positioning after 500 ms, whether or not the player was
                // playing, so the lead is placed at the chorus even when the block above was
                // skipped.
                MainScope().launch {
                    delay(500)
                    chorusStartTime?.let {
                        zlv?.setCurrentTimeMillis(it)
                        plugin?.seek(it - 5000)
                        score?.seek(it.toFloat())
                    }
                    delay(300)
                    plugin?.setVolume(60)
                }

            }

        } else if (msgType == "MSG_PK_VICE_START") {
            Log.e("zxp", "MSG_PK_VICE_START")


            if (isLead) {
                // Ends the lead's own phase: from here on the MIDI timer stops broadcasting for
                // the lead, and the chorus-end logic treats the next stop as final.
                isBlueProcess = false
                plugin?.resume()
                status = "MSG_PK_VICE_START"
                getSongScore()
                initLyricView()

            }
        } else if (msgType == "MSG_PK_MAIN_START_SPEAK") {
            Log.e("zxp", "MAG_DOWN_LOAD_SUCCESS")
            isLead = this.myUid == matchMsg?.blueUid
            if (isKSongRoom()) {
                initLyricView()
                downLoad = true
                if (isMySong()) {//演唱k房的人
                    upDate(MicStatus(false, false))
                    EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.startRecording(null)
                    sendStartMessage()
                }
            } else {//pk模式
                if (isLead) {
                    // The speak message can arrive more than once, and this guard makes sure music
                    // loading and the lead start run only once.
                    if (status == "MSG_PK_MAIN_START_SPEAK")
                        return
                    status = "MSG_PK_MAIN_START_SPEAK"
                    // The lead starts the track muted, and checkMusicLoad then kicks off recording
                    // and the synchronized countdown once music info is available.
                    musicStart()
                    mutePlayer()
                    checkMusicLoad()
                }
            }
        } else if (msgType == "MSG_POINT_ANIM_END") {

            if (isKSongRoom()) {//k歌模式动画结束
                acceptStartMsg = false
                musicStatus = true
                cutMusicIng = false
                initLyricView()
                // The owner of the song plays it from 0 at volume 80 and starts both sync timers.
                // The others start it silent and, if a lead position is known from seekTo, jump
                // 1.5 s behind it after a 400 ms pause, e.g. 40,000 goes to 38,500.
                if (isMySong()) {
                    Log.e("zxp", "start k song")
                    musicStart()
                    isStart = true
                    plugin?.seek(0)
                    plugin?.setVolume(80)

                    //演唱者发起音频同步
                    intObservable()
                    initSyncTime()
                } else {
                    musicStart()
                    plugin?.setVolume(0)
                    plugin?.seek(0)
                    seekTo?.let {
                        val time = 1000 * 1.5
                        val currentTimeMillis = it.minus(time.toLong())
                        if (plugin?.status != IAudioMusicPlayer.Status.PLAY) {
                            MainScope().launch {
                                delay(300)
                                delay(100)
                                plugin?.setVolume(0)
                                plugin?.seek(currentTimeMillis)
                            }
                        }
                    }

                }
            } else {
                status = "MSG_POINT_ANIM_END"
            }

        } else if (msgType == "MSG_VICE_START_TIME_ANIM") {
            // The scorer is released here, so audio frames and seeks after this point do nothing
            // until getSongScore creates a new one.
            score?.destroy()
            score = null
        } else if (msgType == "MSG_K_SONG_SYNC_VICE_MIDI") {
            if (msg is SyncSongAttachment) {
                if (!isMySong()) {
                    midiViewValue = msg.midiValue?.toInt() ?: 0
                }
            }
        } else if (msgType == "MSG_K_SONG_SYNC_VICE_PROGRESS") {//k歌模式，同步主唱进度
            if (isEnd || acceptStartMsg) return
            val attachment = msg as? SyncSongAttachment ?: return
            // Ignores echoes of this user's own sync broadcasts.
            if (attachment.leadVoiceInfoModel?.get("uid") == this.myUid) {
                return
            }
            dispatchMessage(
                "MSG_K_SONG_UP_SCORE",
                MIDIScoreInfo(0, attachment.score ?: 0, 0)
            )
            //主唱的当前播放进度
            attachment.process?.minus(1500)?.let {
                //若差值大于1秒，则矫正副唱的进度
                val gap = if (mProgress > it) mProgress - it else it - mProgress
                if (gap > 1000) {
                    plugin?.seek(it)
                }
            }
            // For a listener whose lyric panel is still hidden and whose download is done, the
            // first sync position is recorded once and announced through MSG_K_SONG_CUR_START.
            if (clLyric?.visibility == View.GONE && seekTo == null && downLoad) {
                initMusic = false
                seekTo = attachment.process
                dispatchMessage(
                    "MSG_K_SONG_CUR_START", seekTo
                )
            }

        } else if (msgType == "MSG_VICE_SYNC_LEAD_PROGRESS") {//主唱开始同步副唱进度
            if (isLead && msg is SyncSongAttachment) {
                val dTs =
                    msg.process?.minus(mProgress)
                //副唱的最新得分
                viceFinalScore = msg.score?.toInt() ?: 0
                Log.e(
                    "zxx",
                    "vice score" + viceFinalScore
                )
                if (dTs != null) {
                    if (dTs >= 3000) {
                        val serverTimeStamp = System.currentTimeMillis()
                        val lastServerTimeStamp = msg.syncTimestamp
                    }
                }
            }
        } else if (msgType == "MSG_FINAL_SCORE") {//主唱收到副唱的最终得分
            if (isLead) {
                if (msg is SyncSongAttachment) {
                    //副唱最终得分
                    viceFinalScore = msg.score?.toInt() ?: 0
                    // A final score from the vice ends the match; submitResult ignores any repeat
                    // calls.
                    submitResult()
                }
            }
        } else if (msgType == "MSG_VICE_SYNC_LEAD_MIDI") {//副唱开始同步主唱的midi数值
            if (msg is SyncSongAttachment) {
                val dTs = msg.process
                val midi = msg.midiValue
                if (isLead) {
                    // The lead shows the pitch value sent by the vice; the vice takes the lead's
                    // value in the branch below.
                    midiViewValue = midi?.toInt() ?: 0
                }
            }
        } else if (msgType == "MSG_LEAD_SYNC_VICE_MIDI") {//主唱开始同步副唱的midi数值
            if (msg is SyncSongAttachment) {
                if (!isLead) {
                    val midi = msg.midiValue
                    midiViewValue = midi?.toInt() ?: 0
                }
            }
        } else if (msgType == "MSG_k_ROOM_SINGER_START") {
            isEnd = false
            timeTv?.text = ""
            acceptStartMsg = true
        } else if (msgType == "MSG_K_SONG_MUSIC_END") {
            isEnd = true
            mProgress = 0
            // Only the singer of the song stops the MIDI timer; listeners never started it.
            if (isMySong()) subscribe?.dispose()
        } else if (msgType == "MSG_CUT_MUSIC") {
            cutMusicIng = true
        } else if (msgType == "MSG_NEW_INTENT_START") {
            initMusic = true
        } else if (msgType == "MSG_LEAVE_ROOM") {
            if (isLead) {
                val attachment = msg as? LeaveAttachment
                // The match ends early only when the departing user is the vice (red side) and the
                // lead has already finished its phase; otherwise onPlayProgress handles it at the
                // chorus end.
                if (attachment != null && attachment.uid == matchMsg?.redUid) {
                    status = "MSG_LEAVE_ROOM"
                    //副唱退出了房间
                    if (!isBlueProcess)
                        submitResult()
                }
            }

        } else if (msgType == "MSG_VICE_SPEAK_FINISHED") {
            if (isLead) {
                status = "MSG_LEAVE_ROOM"
                Log.e("zxp", "副唱下麦")
                if (!isBlueProcess)
                    submitResult()
            }

        }
    }

    /**
     * While the lead sings past the chorus start, each update increments count and sets the lead
     * score to totalScore / count, then broadcasts it. Example: a total of 450 after 5 updates
     * gives 90.
     */
    override fun onMIDISCoreUpdate(currentScore: Int, totalScore: Int, curIndex: Int) {
        val chorusStartTime = chorusStartTime ?: return
        if (isLead && isBlueProcess && mProgress >= chorusStartTime) {
            count++
            Log.e("zxp", " currentindex" + count)
            if (count != 0) leadFinalScore = totalScore / count
            syncLeadProgress(matchMsg?.musicId, leadFinalScore)
        }
    }

    /**
     * Stage 4 sync carrying the pitch value and current position; the receiving branches take only
     * the pitch value.
     */
    private fun syncMidiValue(midiValue: Int) {
        val chatRoomService = EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel

        val attachment = SyncSongAttachment()
        attachment.musicId = matchMsg?.musicId
        attachment.stage = 4
        attachment.midiValue = midiValue
        //当前的播放进度
        attachment.process = mProgress
        attachment.leadVoiceInfoModel = js
        attachment.syncTimestamp = System.currentTimeMillis()
        chatRoomService?.sendMessage(attachment)
    }

    // 副唱开始进度条重置
    private fun asyncViceStart(id: String?, progress: Long) {
        // Stage 1 tells the vice to start from the given position with the lead's score. If
        // nothing clears the Handler within 30 s, the result is submitted anyway.
        val chatRoomService = EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel

        val attachment = SyncSongAttachment()
        attachment.musicId = id
        //1：开始同步副唱进度条
        attachment.stage = 1
        //当前的播放进度
        attachment.process = progress
        attachment.leadVoiceInfoModel = js
        attachment.score = leadFinalScore
        attachment.syncTimestamp = System.currentTimeMillis()
        chatRoomService?.sendMessage(attachment)
        handler.postDelayed({
            submitResult()
        }, 30000)
    }

    // 同步主唱进度条
    private fun syncLeadProgress(id: String?, score: Int?) {
        // Stage 3 carries the local position and the given score, and listeners use the position
        // to correct their playback.
        val chatRoomService = EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel

        val attachment = SyncSongAttachment()
        attachment.musicId = id
        //3：开始同步主唱进度条
        attachment.stage = 3
        //当前的播放进度
        attachment.process = mProgress
        attachment.leadVoiceInfoModel = js
        attachment.score = score
        //发送的时间戳
        attachment.syncTimestamp = System.currentTimeMillis()
        chatRoomService?.sendMessage(attachment)
    }

    private fun checkMusicLoad() {
        Log.e("Zxp", "checkMusicLoad")
        // Runs only when music info has already loaded. interval(0, …) with take(1) fires one time
        // straight away on a background scheduler, which calls startLeadProcess and then disposes
        // the timer.
        viewModel?.musicInfoLiveData?.value?.let {
            subscribe = Observable.interval(0, 2000L, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribe(object : Consumer<Long> {
                    override fun accept(result: Long) {
                        startLeadProcess()
                        subscribe?.dispose()
                    }
                })
        }
    }

    /**
     * Submits both scores at most once, guarded by status. The result page opens when the LiveData
     * reports success, with the activity as lifecycle owner, which assumes getContext() is an
     * AppCompatActivity.
     */
    private fun submitResult() {
        if (status == "MSG_FINAL_SCORE")
            return
        status = "MSG_FINAL_SCORE"

        viewModel?.submitResultLiveData?.observe(getContext() as AppCompatActivity, object :
            Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                Log.e("zxp", "resule" + t)
                //结算成功后开始跳转到PK结果页
                if (t)
                    jumpToPKResult()
            }
        })
        //同分时主唱减一分
        if (leadFinalScore == viceFinalScore && leadFinalScore > 0 && viceFinalScore > 0) {
            leadFinalScore--
        }

        val reqs = arrayListOf(
            MatchRecordReq(matchMsg?.blueUid, leadFinalScore),//主唱
            MatchRecordReq(matchMsg?.redUid, viceFinalScore) //副唱
        )
        Log.e("zxp", " blue score" + leadFinalScore)
        Log.e("zxp", " viceFina score" + viceFinalScore)

        // round and session are parsed as integers, with 0 used when missing. A non-numeric value
        // throws, and the exception is caught and logged, so no request is sent.
        try {
            viewModel?.submitResult(
                reqs,
                Integer.parseInt(matchMsg?.round ?: "0"),
                matchMsg?.raceId ?: "",
                Integer.parseInt(matchMsg?.session ?: "0")
            )
        } catch (e: Exception) {
            Log.e("Zxp", e.localizedMessage)
        }

    }

    override fun onPlayError(erroCode: Int) {
        super.onPlayError(erroCode)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPlayProgress(progress: Long) {
        mProgress = progress
        //k歌房模式
        if (isKSongRoom()) {
            // The pitch view updates only after the prelude, whose length is derived from the view
            // model's preludeInterval; the lyric view always follows progress.
            if (progress >= ParseLyricUtil.getPatchStartTime(viewModel?.preludeInterval)) {
                zpv?.setCurrentSongProgress(progress, midiViewValue)
            }
            zlv?.setCurrentTimeMillis(progress)

            // Builds the singer name, then "在唱", then elapsed and total time. It force-unwraps
            // plugin?.duration, so it needs a loaded plugin.
            val time = (getData(RoomPlayerListDTO::class.java)?.nickname + "在唱 " + stringForTime(progress) + "/" + stringForTime(
                plugin?.duration!!
            ))

            timeTv?.text = time
        } else {
            // In PK mode the views only follow progress after the point animation, or once the
            // vice has left.
            if (status == "MSG_POINT_ANIM_END" || status == "MSG_LEAVE_ROOM") {
                zlv?.setCurrentTimeMillis(progress)
                zpv?.setCurrentSongProgress(progress, midiViewValue)
            }
            if (!isLead)
                return
            if (chorusEndTime == null)
                return
            // At the first tick at or past the chorus end, the lead pauses, mutes and switches to
            // the speaker. If the lead phase was still active it hands over to the vice, or
            // submits at once if the vice has left. If the vice phase was running, this stop is
            // the end of the match and the result is submitted.
            if (progress >= (chorusEndTime)!! && isFirst) {
                isFirst = false
                Log.e("zxp", "idlead" + isLead)
                //主唱唱到副歌结束，暂停本地播放
                mTurnProcess = progress
                plugin?.pause()
                mutePlayer()
                EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.enableSpeaker(null)
                isLead = this.myUid == matchMsg?.blueUid
                if (!isLead) return
                //主唱结束
                if (isBlueProcess) {
                    if (status == "MSG_LEAVE_ROOM") {
                        submitResult()
                    } else
                        asyncViceStart(matchMsg?.musicId, progress)
                    subscribe?.dispose()
                } else {

                    submitResult()
                }
                Log.e("zxp", "onPlayProgress: 主唱结束---主唱")
            }
        }
    }

    override fun onPlayResume() {
        super.onPlayResume()
        Log.e("zxp", "onPlayResume")

        //首次恢复播放时跳到副歌开始前5秒
        if (!isKSongRoom() && isLead && isResume) {
            // Clears the flag before launching so a second resume cannot schedule another seek.
            isResume = false
            MainScope().launch {
                chorusStartTime?.apply {
                    val songStartTime = this.toLong()
                    delay(500)
                    zlv?.setCurrentTimeMillis(songStartTime)
                    // Unlike MSG_PK_MAIN_START, the scorer is also moved to 5 s before the chorus,
                    // so it lines up with the player position.
                    plugin?.seek(songStartTime - 5000)
                    score?.seek((songStartTime - 5000).toFloat())
                }
                delay(5000)
                // Re-arms the chorus-end check 5 s after the seek, once progress is back before
                // the chorus end.
                isFirst = true
            }
        }
    }

    override fun onPlayStart() {
        Logger2.log("zxp", "lead onPlayStart:${System.currentTimeMillis()}")
        Log.e("zxp", "isKSongRoom" + isKSongRoom() + "isStart" + isStart)
        // Prepares scoring once per song for the singer; isStart is set back to true on
        // MSG_POINT_ANIM_END.
        if (isKSongRoom() && isStart && isMySong()) {
            isStart = false
            getSongScore()
        }
    }


    override fun onPlayStop() {
        super.onPlayStop()
        Log.e("zxp", "onPlayStop")
        // Stopping the singer's own song halts scoring and both sync timers; listeners keep
        // theirs.
        if (isMySong() && isKSongRoom()) {
            musicStatus = false
            mPrepareScore = false
            Log.e("zxp", "subscribe?.")
            subscribe?.dispose()
            syncSubscribe?.dispose()
        }
    }

    override fun onPlayComplete() {
        super.onPlayComplete()
        Log.e("zxp", "onPlayComplete")
        if (isMySong() && isKSongRoom()) {
            musicStatus = false
            mPrepareScore = false
            subscribe?.dispose()
            syncSubscribe?.dispose()
        }
    }

    /**
     * Message types this element subscribes to; onReceiveMessage is called only for these.
     */
    override fun registerMessage(): List<Any> = arrayListOf(
        "MSG_GAME_AUDIO_FRAME",
        "MSG_SONG_VALUE_OTHER",
        "MSG_PK_MAIN_START",
        "MSG_PK_MAIN_START_SPEAK",
        "MSG_VICE_START_TIME_ANIM",
        "MSG_VICE_SYNC_LEAD_START",
        "MSG_PK_VICE_START",
        "MSG_VICE_SYNC_LEAD_PROGRESS",
        "MSG_FINAL_SCORE",
        "MSG_VICE_SYNC_LEAD_MIDI",
        "MSG_LEAD_SYNC_VICE_MIDI",
        "MSG_k_ROOM_SINGER_START",
        "MSG_K_SONG_SYNC_VICE_MIDI",
        "MSG_K_SONG_SYNC_VICE_PROGRESS",
        "MSG_SONA_PLUGIN_SUCCESS",
        "MSG_SONA_PLUGIN_SUCCESS",
        "MSG_POINT_ANIM_END",
        "MSG_LEAVE_ROOM",
        "MSG_K_SONG_MUSIC_END",
        "MSG_VICE_SPEAK_FINISHED",
        "MSG_CUT_MUSIC",
        "MSG_NEW_INTENT_START"
    )

    fun startLeadProcess() {
        // Starts capturing the lead's audio, which produces the frames fed to the scorer, then
        // sends the start sync and begins the countdown animation DELAY_TIME seconds later.
        EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)?.startRecording(null)
        Log.e("zxp", "MAG_DOWN_LOAD_SUCCESS")
        MainScope().launch {
            //发起同步消息后延迟开始主唱倒计时动画
            synchronous(matchMsg?.musicId)

            delay(DELAY_TIME * 1000L)
            Log.e("zxp", "主唱倒计时动画开始")
            dispatchMessage(
                "MSG_LEAD_START_TIME_ANIM"
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending 30 s fallback, cancels the delayed lead start and stops both Rx
        // timers so nothing fires after the element is gone.
        handler.removeCallbacksAndMessages(null)
        syncScope.cancel()
        subscribe?.dispose()
        syncSubscribe?.dispose()
    }

}
