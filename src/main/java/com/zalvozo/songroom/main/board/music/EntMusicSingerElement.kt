/*
 * Runs the second singer's side of a two-singer song match in a room: it waits for the lead's
 * messages, loads and plays the track, jumps to the chorus, scores the chorus and reports the
 * result. Room messages enter through onReceiveMessage, and player callbacks (onPlayResume,
 * onPlayProgress, onMIDISCoreUpdate) update mProcess and viceFinalScore. The sync methods
 * broadcast SyncSongAttachment messages with stage 0, 2, 3 or 4, each carrying the js user info.
 * isLead, set in initElement, gates most handlers, while isBlueProcess, status, isFirst and
 * isResume gate one-shot steps. startViceProcess ends the lead's turn, and reaching chorusEndTime
 * pauses playback and submits the scores.
 */
package com.zalvozo.songroom.main.board.music

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.audio2.AudioMixBuffer
import com.alibaba.fastjson.JSONObject
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.LeaveAttachment
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.MatchRecordReq
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.velvatra.sona.component.audio.IAudioMusicPlayer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.sona.plugin.AudioPlugin
import java.util.concurrent.TimeUnit

@GaiaBinder(elementID = "room/music/singer")
class EntMusicSingerElement(container: GaiaContainer) : EntBaseSingerElement(container) {


    /**
     * Created once on first access, and js returns this same object, so the fields put in
     * initElement go out with every later sync message.
     */
    private val jsLazy: JSONObject by lazy {
        JSONObject()
    }


    private var timeTv: TextView? = null
    /**
     * Last step recorded from a message; onPlayProgress moves the lyric and pitch views only once
     * this is "MSG_LEAVE_ROOM" (set by startViceProcess) or "MSG_POINT_ANIM_END", and a repeated
     * "MSG_LEAD_TURN_VICE" is ignored while it holds that value.
     */
    private var status = ""
    /**
     * Main-looper handler holding the 30-second fallback posted in initElement; it is cleared by
     * the start, leave and speak-finished messages and in onDestroy.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * True when this user is the match's blue uid; set in initElement.
     */
    var isLead = true
    /**
     * Shared by the resource polling in checkMusicLoad and the pitch timer in intObservable;
     * whichever was assigned last is the one disposed at chorus end and in onDestroy.
     */
    private var subscribe: Disposable? = null
    private var launch: Job? = null
    /**
     * Latest playback position from onPlayProgress, in the same unit as chorusStartTime and
     * chorusEndTime; it sets the scoring window and goes out in stage 3 and 4 messages.
     */
    private var mProcess: Long = 0
    private var receiveStartMsg = false
    private val js: JSONObject
        get() = jsLazy


    /**
     * Makes the chorus-end step (pause and result submission) run once; onPlayResume sets it back
     * to true 5800 ms after the first resume (500 + 300 + 5000).
     */
    @Volatile
    var isFirst = true
    /**
     * Lets only the first onPlayResume start the pitch timer and the chorus seek.
     */
    @Volatile
    var isResume = true


    /**
     * Number of score updates received inside the chorus, used as the divisor for the average
     * score.
     */
    @Volatile
    private var count = 0

    /**
     * Lead's score, taken from MSG_LEAD_SYNC_VICE_PROGRESS; viceFinalScore is computed in
     * onMIDISCoreUpdate.
     */
    var leadFinalScore = 0
    var viceFinalScore = 0

    var totalSize = 0

    /**
     * Set from the attachment's process in startTurnProcess.
     */
    var progress: Long? = null


    //副唱
    //检测资源
    private fun checkMusicLoad(msg: Any?) {
        Log.e(
            "Zxp", "checkMusicLoad"
        )
        // Without music info nothing is polled. Otherwise it tries to play every 2 s, starting at
        // once, until plugin.play returns true; then it starts the turn and disposes the polling.
        val musicInfoEntity = viewModel?.musicInfoLiveData?.value
        if (musicInfoEntity != null) {
            subscribe = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .subscribe { time ->
                    Log.e(
                        "Zxp", "checkMusicLoad first time"
                    )
                    // time is the tick index, so tick 15 comes 30 s after the first try; from then
                    // on each failed tick shows the poor-network toast.
                    if (time >= 15) {
                        toast("当前网络状况不佳，请耐心等待")
                    }
                    // Falls back to "audio/lo" when the entity has no definition; a null plugin
                    // counts as not played, so polling goes on.
                    val play =
                        plugin?.play(
                            musicInfoEntity.musicId,
                            musicInfoEntity.definition ?: "audio/lo"
                        )
                            ?: false
                    if (play) {
                        Log.e("zxp", "start publish---- $time")
                        startTurnProcess(msg)
                        subscribe?.dispose()
                    }
                }
        }
    }

    private fun startTurnProcess(msg: Any?) {
        // Starts microphone recording first. For a sync attachment it then stores its process,
        // broadcasts a stage 0 start with a 3-second delay, and 3 s later dispatches the time
        // animation locally, matching that delay.
        EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlugin::class.java)
                ?.startRecording(null)
        if (msg is SyncSongAttachment) {
            progress = msg.process
            syncMainStart()
            MainScope().launch {
                delay(1000 * 3L)
                dispatchMessage("MSG_VICE_START_TIME_ANIM")
            }
        }


    }


    private fun submitResult() {
        // Registered before submitting so the result is not missed; the context must be an
        // AppCompatActivity, and a true result opens the PK result screen.
        viewModel?.submitResultLiveData?.observe(getContext() as AppCompatActivity, Observer {
            Log.e(
                "Zxp", " jump result"
            )
            if (it) {
                jumpToPKResult()
            }

        })
        // Breaks positive ties toward the lead: 80 and 80 become 80 and 79. Ties at 0 stay as they
        // are.
        if (leadFinalScore == viceFinalScore && leadFinalScore > 0 && viceFinalScore > 0) {
            viceFinalScore -= 1
        }
        Log.e("zxp", " blue score$leadFinalScore")
        Log.e("zxp", " viceFina score$viceFinalScore")
        // Blue uid is paired with the lead score and red uid with the vice score.
        val matchs = arrayListOf(
            MatchRecordReq(matchMsg?.blueUid, leadFinalScore),
            MatchRecordReq(matchMsg?.redUid, viceFinalScore)
        )
        // Round and session default to 0 and the race id to "" when matchMsg is missing; any
        // exception thrown by the submission is caught and ignored.
        try {
            viewModel?.submitResult(
                matchs,
                matchMsg?.round?.toInt() ?: 0,
                matchMsg?.raceId ?: "",
                matchMsg?.session?.toInt() ?: 0
            )
        } catch (e: Exception
        ) {
        }

    }

    private fun syncFinalScore() {
        EntSongRoomMonitor.instance?.sonaManager?.imChannel?.run {
            val msg = SyncSongAttachment()
            // Stage 2 carries the vice singer's final score.
            msg.stage = 2
            msg.syncTimestamp = System.currentTimeMillis()
            msg.score = viceFinalScore
            msg.leadVoiceInfoModel = js

            sendMessage(msg)
        }
    }


    private fun syncMainStart() {
        EntSongRoomMonitor.instance?.sonaManager?.imChannel?.run {
            val msg = SyncSongAttachment()
            // Stage 0 announces the start; receivers use delaySecond and syncTimestamp to time
            // their animation, as in the MSG_LEAD_SYNC_VICE_START branch.
            msg.stage = 0
            msg.syncTimestamp = System.currentTimeMillis()
            msg.delaySecond = 3
            msg.leadVoiceInfoModel = js

            sendMessage(msg)
        }
    }


    private fun syncMidiValue(value: Int) {
        EntSongRoomMonitor.instance?.sonaManager?.imChannel?.run {
            val msg = SyncSongAttachment()
            msg.musicId = matchMsg?.musicId
            // Stage 4 carries the current pitch value and position; intObservable sends it once a
            // second.
            msg.stage = 4
            msg.midiValue = value
            msg.process = mProcess
            msg.leadVoiceInfoModel = js
            msg.syncTimestamp = System.currentTimeMillis()

            sendMessage(msg)
        }
    }

    private fun syncViceProgress(id: String?, score: Int) {
        EntSongRoomMonitor.instance?.sonaManager?.imChannel?.run {
            val msg = SyncSongAttachment()
            msg.musicId = id
            // Stage 3 carries the running vice score and position; it is sent on each score update
            // inside the chorus.
            msg.stage = 3
            msg.process = mProcess
            msg.leadVoiceInfoModel = js
            msg.score = score
            msg.syncTimestamp = System.currentTimeMillis()

            sendMessage(msg)
        }
    }

    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        zlv = rootView?.findViewById(R.id.zlv)
        zpv = rootView?.findViewById(R.id.pitch_view)
        timeTv = rootView?.findViewById(R.id.tv_time)
        // Decided here, before any message handling, because nearly every branch below depends on
        // it.
        isLead = myUid == matchMsg?.blueUid


        // In K-song rooms js describes the current user; otherwise it describes the red player
        // from the match info.
        if (isKSongRoom()) {
            js?.apply {
                put("uid", ChatRoomUserManager.instance.myUid)
                put("avatar", ChatRoomUserManager.instance.myAvatar)
                put("nickname", ChatRoomUserManager.instance.myUserName)
            }
        } else {
            js?.apply {
                put("uid", matchMsg?.redUid)
                put("avatar", matchMsg?.redAvatar)
                put("nickname", matchMsg?.redNickname)
            }
            // In other rooms the vice singer gets a 30-second fallback that starts its turn unless
            // a start, leave or speak-finished message clears the handler first.
            if (!isLead) {
                handler.postDelayed({
                    launch = MainScope().launch {
                        Log.e("Zxp", "delay run")
                        startViceProcess()
                    }

                }, 30 * 1000L)
            }
        }


    }


    fun intObservable() {
        // After a 1 s initial delay, it ticks every second; the vice singer, once the blue phase
        // is over, sends its pitch value whenever it is nonzero.
        subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribe {

                if (!isLead && !isBlueProcess) {
                    if (midiViewValue != 0) {
                        syncMidiValue(midiViewValue)
                    }
                }

            }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending 30-second fallback; disposing stops whichever timer is current.
        handler.removeCallbacksAndMessages(null)
        subscribe?.dispose()
    }


    override fun onMIDIGroveAndHint(value: Int) {
        if (!isLead) {
            if (!isBlueProcess) {
            }
        }
    }

    override fun onMIDISCoreUpdate(currentScore: Int, totalScore: Int, curIndex: Int) {
        // Scores only for the vice singer, after the blue phase and once the position reaches
        // chorusStartTime.
        chorusStartTime?.let { start ->
            if (!isLead) {
                if (!isBlueProcess) {
                    if (mProcess >= start) {
                        count++
                        Log.e("zxp", " currentindex$count")
                        if (count != 0) {
                            // Average per update; for example, a total of 240 after 3 updates
                            // gives 80, which is then sent as stage 3.
                            viceFinalScore = totalScore / count
                        }
                        Log.e("Zxp", " score$viceFinalScore")
                        syncViceProgress(matchMsg?.musicId, viceFinalScore)
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPlayProgress(progress: Long) {
        // K-song rooms skip all progress handling, so mProcess is not updated there.
        if (isKSongRoom()) {
            return
        }
        // Stored before the lead check, so the lead's position is kept too.
        mProcess = progress
        if (isLead) {
            return
        }

        if (status == "MSG_LEAVE_ROOM" || status == "MSG_POINT_ANIM_END") {
            zlv?.setCurrentTimeMillis(progress)
            zpv?.setCurrentSongProgress(
                progress,
                midiViewValue
            )
        }
        chorusEndTime?.run {
            // The first progress at or after chorusEndTime pauses the player. Outside the blue
            // phase it also sends the final score, submits the result and stops the pitch timer;
            // isFirst keeps later ticks from repeating this.
            if (progress >= this && isFirst) {
                isFirst = false
                Log.d("zxp", "plugin?.pause()1")
                plugin?.pause()
                Log.e("zxp", "isBlueProcess$isBlueProcess")
                if (!isBlueProcess) {

                    Log.e("Zxp", "submitResult ")
                    syncFinalScore()
                    submitResult()
                    subscribe?.dispose()
                }


            }
        }



    }


    override fun onPlayStart() {
        // region: 单纯的记录一次播放时间
        Log.i("zxp", "onPlayStart:${System.currentTimeMillis()}")

    }

    override fun onPlayError(erroCode: Int) {
        super.onPlayError(erroCode)
    }

    override fun onPlayResume() {
        super.onPlayResume()
        Log.e("Zxp", "onPlayResume")
        if (isKSongRoom()) {
            return
        }
        // On the first resume the vice singer starts the pitch timer. After 500 ms the lyrics jump
        // to the chorus start and the player seeks 5 s earlier, so a chorus at 60000 seeks to
        // 55000, while the score seeks to the chorus start. The volume is set to 60 after another
        // 300 ms.
        if (!isLead && isResume) {
            isResume = false
            intObservable()

            MainScope().launch {
                delay(500)
                chorusStartTime?.apply {
                    zlv?.setCurrentTimeMillis(toLong())
                    plugin?.seek(toLong() - 5000)
                    score?.seek(toLong().toFloat())
                }
                delay(300)
                plugin?.setVolume(60)

                delay(5 * 1000L)
                isFirst = true
            }


        }

    }


    override fun registerMessage(): List<Any> {
        // Message types delivered to onReceiveMessage.
        return arrayListOf(
            "MSG_GAME_AUDIO_FRAME",

            "MSG_LEAD_SYNC_VICE_START",//主唱同步给副唱开始
            "MSG_ASYNC_VISE_READY",

            "MSG_LEAD_TURN_VICE",//主唱通知副唱上麦
            "MSG_PK_MAIN_START",//pk通知播放


            "MSG_PK_VICE_START",//pk通知播放

            "MSG_LEAD_SYNC_VICE_PROGRESS",
            "MSG_LEAD_SYNC_VICE_MIDI",
            "MSG_VICE_START_TIME_ANIM",
            "MSG_SONA_PLUGIN_SUCCESS",
            "MSG_LEAVE_ROOM",
            "MSG_POINT_ANIM_END",
            "MSG_LEAD_SPEAK_FINISHED",//主唱下麦

            "MSG_PK_MAIN_START_SPEAK"//pk通知播放


        )
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        when (msgType) {
            "MSG_PK_VICE_START" -> {

                // Ends the blue phase. An idle player starts the music and, after 2 s, seeks to 5
                // s before the chorus; a paused player only resumes.
                if (!isLead) {
                    isBlueProcess = false
                    if (plugin?.status == IAudioMusicPlayer.Status.IDLE) {

                        MainScope().launch {
                            musicStart()
                            delay(2000)
                            chorusStartTime?.apply {
                                zlv?.setCurrentTimeMillis(toLong())
                                plugin?.seek(toLong() - 5000)
                                score?.seek(toLong().toFloat())
                            }
                        }
                    } else if (plugin?.status == IAudioMusicPlayer.Status.PAUSE) {
                        plugin?.resume()
                    }
                    initLyricView()
                }

            }

            "MSG_GAME_AUDIO_FRAME" -> {
                // Frames are scored only while mPrepareScore is set and the position lies in
                // [chorusStartTime, chorusEndTime); the frame bytes go to the scorer with the
                // position as a float timestamp.
                if (mPrepareScore) {
                    Log.d("EntMusicBoard", "MSG_GAME_AUDIO_FRAME: 副唱${mProcess}")
                    chorusStartTime?.apply {
                        chorusEndTime?.run {

                            if (mPrepareScore) {
                                if (mProcess?.toLong() ?: 0 >= this@apply && mProcess?.toLong()
                                        ?: 0 < this@run
                                ) {
                                    val mixBuffer = msg as? AudioMixBuffer
                                    mixBuffer?.buffer?.let { bytes ->
                                        score?.process(
                                            bytes,
                                            bytes.size,
                                            (mProcess?.toLong() ?: 0).toFloat()
                                        )
                                    }
                                }
                            }

                        }

                    }
                }
            }

            "MSG_PK_MAIN_START_SPEAK" -> {
                // In match rooms the vice singer starts the music and then calls mutePlayer.
                if (!isKSongRoom() && !isLead) {
                    musicStart()
                    mutePlayer()
                }
            }

            "MSG_LEAD_SYNC_VICE_START" -> {
                if (!isLead) {
                    // Cancels the 30-second fallback, since the lead has sent the start.
                    handler.removeCallbacksAndMessages(null)

                    status = "MSG_LEAD_SYNC_VICE_START"

                    receiveStartMsg = true
                    Log.e("zxp", "MSG_LEAD_SYNC_VICE_START")

                    val model = msg as? SyncSongAttachment
                    model?.run {
                        delaySecond?.let { timeSecond ->
                            syncTimestamp?.let { timeStamp ->
                                println("singer timeStamp + $timeStamp")
                                val reciverTime = System.currentTimeMillis()
                                // If the sender's timestamp is not before local receipt, it waits
                                // delaySecond minus 2 seconds (3 gives 1000 ms). Otherwise it
                                // waits the rest of the delay: sent at 10000, received at 10400,
                                // delay 3 gives 3000 + 10000 − 10400 = 2600 ms.
                                val ds: Long =
                                    if (timeStamp >= reciverTime)
                                        ((timeSecond - 2) * 1000).toLong()
                                    else
                                        (timeSecond * 1000) + timeStamp - reciverTime

                                println("zxp--singer reciverTime + $reciverTime")
                                println("$timeStamp----$timeSecond" + "zxp--$reciverTime" + "--zxp singer ds + $ds")
                                MainScope().launch {
                                    delay(ds)
                                    println("singer playTime+ ${System.currentTimeMillis()}")
                                    dispatchMessage("MSG_LEAD_START_TIME_ANIM")
                                }
                            }
                        }
                    }
                }
            }

            "MSG_LEAD_TURN_VICE" -> {
                if (!isLead) {
                    if (status == "MSG_LEAD_TURN_VICE") {
                        return
                    }
                    status = "MSG_LEAD_TURN_VICE"
                    Log.e("zxp", "MSG_LEAD_TURN_VICE ")

                    // Polls until the track plays, then starts the turn with this message.
                    checkMusicLoad(msg)

                }
            }
            "MSG_PK_MAIN_START" -> {
                if (!isKSongRoom() && !isLead) {
                    Log.e("zxp", "副唱开始")
                    // Enables the speaker. If the player is not playing, it starts the music and
                    // seeks 2 s later; separately, a seek to 5 s before the chorus also runs after
                    // 500 ms either way.
                    EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(
                        AudioPlugin::class.java
                    )
                        ?.enableSpeaker(null)

                    Log.e("zxp", "vice status" + plugin?.status.toString())
                    if (plugin?.status != IAudioMusicPlayer.Status.PLAY) {
                        MainScope().launch {
                            musicStart()
                            delay(2000)
                            chorusStartTime?.apply {
                                zlv?.setCurrentTimeMillis(toLong())
                                plugin?.seek(toLong() - 5000)
                            }
                        }
                    }

                    initLyricView()
                    MainScope().launch {
                        delay(500)
                        chorusStartTime?.apply {
                            zlv?.setCurrentTimeMillis(toLong())
                            plugin?.seek(toLong() - 5000)
                        }
                    }

                }
            }
            "MSG_LEAD_SYNC_VICE_PROGRESS" -> {

                if (!isLead) {
                    val model = msg as? SyncSongAttachment
                    model?.run {
                        val progress = process

                        val mScore = score

                        // Keeps the lead's score, or 0 when it is missing, for the tie-break and
                        // the submission.
                        leadFinalScore = mScore ?: 0
                        Log.e("zxx", "lead score" + leadFinalScore)
                    }
                }
            }
            "MSG_LEAD_SYNC_VICE_MIDI" -> {
                val model = msg as? SyncSongAttachment
                model?.run {
                    val progress = process

                    if (!isLead) {
                        // The vice singer shows the pitch value from the message, or 0 when it is
                        // missing.
                        midiViewValue = midiValue ?: 0
                    }
                }
            }
            "MSG_LEAVE_ROOM" -> {
                if (!isLead) {
                    handler.removeCallbacksAndMessages(null)

                    val model = msg as? LeaveAttachment
                    model?.run {
                        // Acts only when the leaver is the blue uid, and starts the vice turn only
                        // while still in the blue phase.
                        if (uid == matchMsg?.blueUid) {
                            launch = MainScope().launch {
                                Log.e("Zxp", "MSG_LEAVE_ROOM$isBlueProcess")
                                if (isBlueProcess) {
                                    startViceProcess()

                                }
                            }

                        }
                    }


                }
            }
            "MSG_POINT_ANIM_END" -> {
                // Set for both roles; the vice singer then requests the song score, but only after
                // the blue phase.
                status = "MSG_POINT_ANIM_END"

                if (!isLead) {
                    if (!isBlueProcess) {
                        Log.e("zxp", " getSongScore --")
                        getSongScore()
                    }
                }
            }


            "MSG_VICE_START_SPEAK" -> {
                if (!isKSongRoom() && !isLead) {
                    Log.e("zxp", "副唱上麦了")
                    // Requests permission for the vice singer outside K-song rooms.
                    requestPermission()
                }
            }

            "MSG_LEAD_SPEAK_FINISHED" -> {

                if (!isLead) {
                    handler.removeCallbacksAndMessages(null)

                    Log.e("zxp", "主唱下麦")
                    // If the lead steps down during the blue phase, the vice turn starts.
                    if (isBlueProcess) {
                        launch = MainScope().launch {
                            startViceProcess()
                        }
                    }

                }
            }

        }

    }


    /**
     * Reached from the 30-second fallback, the blue player leaving, or the lead stepping down. It
     * pauses the player, ends the blue phase, sets status so the views follow progress, starts
     * recording, sets the volume to 60, and 3 s later dispatches the time animation.
     */
    suspend fun startViceProcess() {
        Log.d("zxp", "2plugin?.pause()")

        plugin?.pause()
        isBlueProcess = false
        status = "MSG_LEAVE_ROOM"

        EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(
            AudioPlugin::class.java
        )
            ?.startRecording(null)
        plugin?.setVolume(60)

        MainScope().launch {
            delay(1000 * 3L)
            dispatchMessage("MSG_VICE_START_TIME_ANIM")
        }


    }


}
