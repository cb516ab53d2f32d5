/*
 * Base room element for a singer's turn in a song room: it starts and controls the music plugin,
 * scores the singer's pitch in real time and broadcasts start and end messages over IM.
 * initViewModel must run first, because playback, lyric and pitch setup all read the music view
 * model's song info and files. pluginStart plays the song and, when both MIDI and lyric files
 * exist, calls getSongScore, whose callbacks turn raw scores into per-line points for the pitch
 * view and the subclass hooks. sendMusicEndMessage stops playback, releases the scorer and sends
 * the final total taken from stored MIDIScoreInfo.
 */
package com.zalvozo.songroom.main.board.music

import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import lifecycle.AppLifecycleManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.basicroom.sona.IMChannel
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.main.AudioPermission
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.MIDIScoreInfo
import com.zalvozo.songroom.main.board.music.viewmodel.MusicViewModel
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.MatchMessageDTO
import com.zalvozo.songroom.model.RoomPlayerListDTO
import com.zalvozo.songroom.module.room.base.cRoomCreateModel
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.util.ParseLyricUtil
import com.zalvozo.songroom.util.ParsePitchUtil
import com.zalvozo.songroom.widget.lyricview.ZegoLyricView
import com.zalvozo.songroom.widget.pitchview.ZegoPitchView
import com.tencent.txcopyrightedmedia.ITXSongScore
import com.tencent.txcopyrightedmedia.ITXSongScoreCallback
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import com.tencent.txcopyrightedmedia.TXSongScoreConfig
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.message.GaiaMessageCenter
import com.elralix.gaia.repository.GaiaDataCenter
import java.util.Formatter
import java.util.Locale
import logging.Logger2
import androidx.lifecycle.ViewModelProvider
import app.sona.plugin.MusicPlayerPlugin
import app.permission.PermissionRequester
import track.Tracker

/**
 * Subclasses get playback, scoring and permission events through the open no-op hooks, so only the
 * events they care about need overriding.
 */
abstract class EntBaseSingerElement(container: GaiaContainer) : RoomElement(container) {

    companion object {
        /**
         * Points shared across the lyric lines; initLyricView divides it into netTotalScore.
         */
        const val TOTAL_SCORE = 5000// 总分

        const val SONA_VOICE_DELAY = 1500L
    }

    /**
     * Lyric view; it stays null until a subclass assigns it, and every use goes through a safe
     * call.
     */
    var zlv: ZegoLyricView? = null

    /**
     * Pitch view; it receives the standard pitch curve and each line's converted score.
     */
    var zpv: ZegoPitchView? = null

    //默认是蓝色进度
    var isBlueProcess = true

    /**
     * Set to true only by the scorer's prepared callback, and logged when the song ends.
     */
    var mPrepareScore = false

    var viewModel: MusicViewModel? = null

    /**
     * Holds the floating-score level chosen by handleMidiValue; the last callback's value stays
     * until the next non-zero callback.
     */
    var midiViewValue = 0

    // 副唱开始时间
    var chorusStartTime: Long? = null

    // 副唱结束时间
    var chorusEndTime: Long? = null
    /**
     * Read from the data center in initElement and used by jumpToPKResult.
     */
    var matchMsg: MatchMessageDTO? = null
    var songVM: OrderSongViewModel? = null

    /**
     * Resolved once, on first access; if the room or plugin is missing at that moment, the cached
     * null stays for this element's lifetime and every plugin call becomes a no-op.
     */
    val plugin: MusicPlayerPlugin? by lazy {
        val p =
            EntSongRoomMonitor.getInstance()?.sonaManager?.sonaRoom?.getPlugin(MusicPlayerPlugin::class.java)
        p
    }

    // 每句歌词可得的分值
    var netTotalScore = 100

    /**
     * Current scorer, created by getSongScore and set back to null by releaseScore.
     */
    var score: ITXSongScore? = null

    /**
     * 处理歌词上面的分数，分为不同的区间
     */
    private fun handleMidiValue(viewValue: Int, isHit: Boolean) {
        // The first matching range wins, so shared edges such as 10, 40, 60 and 80 fall into the
        // lower range. A hit always gives 3. Values outside 1..100 leave midiViewValue unchanged.
        if (1 <= viewValue && 10 >= viewValue) {
            midiViewValue =
                if (isHit) 3 else 1
        } else if (10 <= viewValue && 40 >= viewValue) {
            midiViewValue =
                if (isHit) 3 else 2
        } else if (40 <= viewValue && 60 >= viewValue) {
            midiViewValue =
                if (isHit) 3 else 2
        } else if (60 <= viewValue && 80 >= viewValue) {
            midiViewValue =
                if (isHit) 3 else 4
        } else if (80 <= viewValue && 100 >= viewValue) {
            midiViewValue =
                if (isHit) 3 else 5
        }
    }

    /** 评分准备 */
    fun getSongScore() {
        println("----ktv===getSongScore")
        // Files are set only when both the MIDI and lyric files exist; otherwise the scorer is
        // created without note or lyric paths.
        val cfg = TXSongScoreConfig()
        cfg.sampleRate = 44100 //采样率
        cfg.channel = 1 // 单通道
        if (viewModel?.midiFile != null && viewModel?.lyricFile != null) {
            cfg.lyricFilePath = viewModel?.lyricFile?.absolutePath
            cfg.noteFilePath = viewModel?.midiFile?.absolutePath
        }
        score = TXCopyrightedMedia.instance().createSongScore(cfg)
        score?.setSongScoreCallback(object : ITXSongScoreCallback {
            //每个音符的 MIDI 分数 + 提示语回调
            override fun onMIDIGroveAndHint(
                isHit: Boolean,
                pitches: Array<FloatArray>?,
                viewValue: Int
            ) {
                // A view value of 0 is ignored, so neither midiViewValue nor the hook changes for
                // it.
                if (viewValue != 0) {
                    //处理音符得分飘动
                    handleMidiValue(viewValue, isHit)
                    this@EntBaseSingerElement.onMIDIGroveAndHint(viewValue)
                }
            }

            // 实时MIDI分数反馈
            override fun onMIDISCoreUpdate(currentScore: Int, totalScore: Int, curIndex: Int) {
                // The running total is read from stored MIDIScoreInfo and is not written back
                // here.
                val model = getData(MIDIScoreInfo::class.java)
                var oldScore = 0
                if (null != model) {
                    oldScore = model.totalScore
                }
                // Scales the line score, taken as a percentage, to the points per line. With
                // netTotalScore 100 and currentScore 80, the result is 80; with 50 and 80, it is
                // 40. The result is truncated toward zero.
                val rScore = (currentScore / 100f * netTotalScore).toInt() //换算评分
                // 当前进度分数
                val nNewScore = oldScore + rScore

                // The pitch view and the subclass receive the converted points, not the raw
                // currentScore.
                zpv?.addScore(rScore)
                this@EntBaseSingerElement.onMIDISCoreUpdate(rScore, nNewScore, curIndex)

                // K歌房需要加分
                if (isKSongRoom() && rScore != 0) {
                    // Only a non-zero line score in a K-song room is broadcast, together with the
                    // new running total and the line index.
                    dispatchMessage("MSG_K_SONG_UP_SCORE", MIDIScoreInfo(rScore, nNewScore, curIndex))
                }

                Log.d(
                    "ktv",
                    "currentScore: $currentScore, totalScore: $totalScore, curIndex: $curIndex"
                )
            }

            override fun onMIDIScoreFinish(scoreArray: IntArray?, totalScore: Int) {}
            override fun onMIDIScorePrepared() {
                mPrepareScore = true
                Log.d("ktv", "onMIDIScorePrepared")
            }

            override fun onMIDIScoreError(errCode: Int, errMsg: String?) {
                Log.d("ktv", "errCode: $errCode, errMsg: $errMsg")
            }
        })
        // Preparation is asynchronous; success is reported through onMIDIScorePrepared, which sets
        // mPrepareScore.
        score?.prepare()
    }

    open fun onMIDIGroveAndHint(value: Int) {}

    open fun onMIDISCoreUpdate(currentScore: Int, totalScore: Int, curIndex: Int) {}

    /** 音频播放准备结束 */
    open fun onPlayStart() {}

    /** 音乐播放上报 */
    open fun onPlayProgress(progress: Long) {}
    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        // Registers this element with SonaObserverHelper, whose callbacks are wired up in
        // musicStart and pluginStart.
        SonaObserverHelper.register(this)
        val dataCenter = GaiaDataCenter.instance
        matchMsg = dataCenter?.getData(MatchMessageDTO::class.java)
    }

    /**
     * 歌词view区域
     */
    fun initLyricView() {
        // The pitch curve is set first, so it is still loaded if lyric parsing fails below.
        initMidiView()
        val lyricFile = viewModel?.lyricFile
        if (lyricFile != null) {
            val lrcContents = ParseLyricUtil.getLrcText(
                lyricFile
            )
            try {
                val ktvLyric = ParseLyricUtil.parseKtv(lrcContents as MutableList<String>)
                val size = lrcContents.size
                // Splits TOTAL_SCORE over the line count minus one: 51 lines give 5000 / 50 = 100
                // points per line. A single-line file divides by zero, and the catch below logs
                // it, leaving netTotalScore and the lyric view unchanged.
                netTotalScore = TOTAL_SCORE / (size - 1)
                zlv?.setupLyric(ktvLyric)
            } catch (e: java.lang.Exception) {
                Logger2.d(e.localizedMessage)
            }
        }
    }

    /** 初始化pitch */
    fun initMidiView() {
        val midiFile = viewModel?.midiFile
        if (midiFile != null) {
            val musicPitch = ParsePitchUtil.getMusicPitch(midiFile)
            zpv?.setStandardPitch(musicPitch)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Both view models are scoped to the hosting activity, so other components of the same
        // activity share them. A context that is not an AppCompatActivity throws
        // ClassCastException.
        viewModel = ViewModelProvider(getContext() as AppCompatActivity).get(
            MusicViewModel::class.java
        )
        songVM = ViewModelProvider(getContext() as AppCompatActivity).get(
            OrderSongViewModel::class.java
        )
    }

    /**
     * 跳转到PK结果页
     */
    fun jumpToPKResult() {
        // The room is exited before navigating. If matchMsg is null, the three extras are passed
        // as null.
        EntSongRoomMonitor.getInstance()?.exitAndClose()
        ARouter.getInstance()
            .build("/singRoom/pkResult")
            .withString("raceId", matchMsg?.raceId)
            .withString("round", matchMsg?.round)
            .withString("session", matchMsg?.session)
            .navigation()
    }

    /**
     * K歌房预加载音乐
     */
    fun kSongRoomMusicReady() {
        Log.e("AMEZegoMusicPlayer", "开始预加载音乐")

        val entity = viewModel?.musicInfoLiveData?.value
        if (entity != null) {
            // Only preloads the song; nothing is preloaded when no song info is loaded yet.
            // Without a definition, "audio/lo" is used.
            TXCopyrightedMedia.instance().preloadMusic(
                entity.musicId,
                entity.definition ?: "audio/lo",
                entity.playToken.toString(),
                SonaObserverHelper.loadCallback
            )
        }
    }

    fun kSongRoomMusicStart() {
        // Resumes the preloaded song, rewinds to the start and sets volume 80.
        plugin?.resume()
        plugin?.seek(0)
        // 音量调整
        plugin?.setVolume(80)
    }


    /**
     * 对拷媒 播放 歌曲
     */
    fun musicStart() {
        Log.e("ktv", "开始音乐")
        val entity = viewModel?.musicInfoLiveData?.value

        // 获取副唱时间
        if (entity != null) {
            // Only the first chorus clip is kept; with no clips, the earlier chorus times stay as
            // they were.
            if (!entity.chorusClips.isNullOrEmpty()) {
                chorusStartTime = entity.chorusClips?.get(0)?.startTime
                chorusEndTime = entity.chorusClips?.get(0)?.endTime
            }
        }

        if (entity != null) {
            plugin?.setType(1)
            //设置是否从头开播
            plugin?.playFromStart = true
            plugin?.play(
                entity.musicId,
                entity.playToken.toString(),
                entity.definition ?: "audio/lo"
            )
            // The observer is attached after play is requested, and only when song info exists.
            SonaObserverHelper.initPluginObserver(plugin)
        }
    }

    /** 初始化静音 */
    fun mutePlayer() {
        plugin?.setVolume(0)
    }

    /**
     * 埋点处理
     */
    fun performTracker(elementId: String, param: MutableMap<String, String?> = hashMapOf()) {
        // Writes into the caller's map, overwriting any existing room keys. Without a map
        // argument, a new map is created for each call.
        param["room_id"] = this.roomId
        param["room_name"] = this.cRoomInfoModel.roomName
        param["anchor_id"] = this.cRoomCreateModel.userModel?.uid
        Tracker.track("PageId-37HGGA73", elementId, param)
    }

    // 从副唱开始位置播放
    fun pluginChorusStart() {
        // Uses the view model's own chorus clip list rather than the song info's. Without a first
        // clip or start time, no seek is made.
        val entity = viewModel?.chorusClips
        if (null != entity) {
            val startTime = entity.firstOrNull()?.startTime
            if (startTime != null) {
                plugin?.seek(startTime)
                Logger2.log("time", "startTime: $startTime")
            }
        }
    }

    /** 对拷媒 开始评分 */
    fun pluginStart() {
        Log.e("AMEZegoMusicPlayer", "开始评分")

        val entity = viewModel?.musicInfoLiveData?.value

        // 获取副唱时间
        if (entity != null) {
            if (!entity.chorusClips.isNullOrEmpty()) {
                chorusStartTime = entity.chorusClips?.get(0)?.startTime
                chorusEndTime = entity.chorusClips?.get(0)?.endTime
            }
        }

        if (entity != null) {
            plugin?.setType(1)

            plugin?.play(
                entity.musicId,
                entity.playToken.toString(),
                entity.definition ?: "audio/lo"
            )

            //设置对拷媒插件的回调
            SonaObserverHelper.initPluginObserver(plugin)

            // Scoring starts only when both files are present, so a song without them plays
            // unscored.
            if (viewModel?.midiFile != null && viewModel?.lyricFile != null) {
                getSongScore()
            }
        }
    }

    /**
     * 引擎回调 加载完成
     */
    open fun onLoadComplete(musicId: String?, errorCode: Int, msg: String?) {}
    open fun onPlayError(erroCode: Int) {}

    open fun onPlayComplete() {}

    /**
     * 引擎 播放暂停
     */
    open fun onPlayStop() {}

    /**
     * 引擎 播放恢复
     */
    open fun onPlayResume() {}

    /* ------------------  申请权限 ------------------ */
    /**
     * 请求音频权限
     */
    fun requestPermission() {
        val manager = AppLifecycleManager.getInstance()
        val activity = manager.currentActivity
        // With no live activity, nothing is requested and neither permission hook is called.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            PermissionRequester.requestRecordAudioPermission(activity, "unknown") { isGranted ->
                if (isGranted) {
                    // The permission is stored as false and then updated to true before the
                    // speak-permission message is sent and onPermissionSuccess runs.
                    GaiaDataCenter.instance?.putData(AudioPermission(false))
                    GaiaDataCenter.instance?.upDate(AudioPermission(true))
                    GaiaMessageCenter.instance
                        ?.dispatchMessage("MSG_SEAT_START_SPEAK_PERMISSION")
                    onPermissionSuccess()
                } else {
                    onPermissionFailed()
                }
            }
        }
    }

    open fun onPermissionSuccess() {}
    open fun onPermissionFailed() {}

    /**
     * 将毫秒格式化为 时:分:秒 或 分:秒
     * @param timeMs
     */
    fun stringForTime(timeMs: Long): String {
        val totalSeconds: Long
        val seconds: Long
        val minutes: Long
        val hours: Long
        // Only values above 0 and under 24 hours are formatted; anything else gives "00:00". For
        // example, 3725000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as "1:02:05", while
        // 65000 ms gives "01:05".
        return if (timeMs > 0L && timeMs < 86400000) {
            totalSeconds = timeMs / 1000
            seconds = totalSeconds % 60
            minutes = totalSeconds / 60 % 60
            hours = totalSeconds / 3600
            val stringBuilder = StringBuffer()
            // Numbers are formatted with the device's default locale.
            val mFormatter = Formatter(stringBuilder, Locale.getDefault())
            if (hours > 0) mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() else mFormatter.format("%02d:%02d", minutes, seconds).toString()
        } else {
            "00:00"
        }
    }

    /**
     * 获取副唱的开始时间和结束时间
     */
    fun setTime() {
        // Copies the first chorus clip's times, the same way musicStart and pluginStart do,
        // without starting playback.
        val entity = viewModel?.musicInfoLiveData?.value
        if (entity != null) {
            // 获取副唱时间
            if (!entity.chorusClips.isNullOrEmpty()) {
                chorusStartTime = entity.chorusClips?.get(0)?.startTime
                chorusEndTime = entity.chorusClips?.get(0)?.endTime
            }
        }
    }

    /**
     * 发送准备开始唱歌的消息通知
     */
    fun sendStartMessage() {
        val data = getData(MarqueeInfoDTO::class.java)
        val leadVoiceInfo = JSONObject() // 谁在唱歌(唱歌者信息对象)
        // The start message names the current user as the singer. The end message instead uses the
        // stored RoomPlayerListDTO.
        leadVoiceInfo["uid"] = ChatRoomUserManager.instance.myUid
        leadVoiceInfo["avatar"] = ChatRoomUserManager.instance.myAvatar
        leadVoiceInfo["nickname"] = ChatRoomUserManager.instance.myUserName
        val manager = EntSongRoomMonitor.getInstance()?.sonaManager
        val imChannel = manager?.imChannel
        imChannel?.let {
            val syncAttachment = SyncSongAttachment()
            // Without marquee data, the music id is sent as an empty string.
            syncAttachment.musicId = data?.musicId ?: ""
            syncAttachment.stage = 0
            syncAttachment.syncTimestamp = System.currentTimeMillis()
            syncAttachment.leadVoiceInfoModel = leadVoiceInfo
            // The start message is dispatched locally before the IM send, and only when an IM
            // channel exists, so the local container is notified whatever the send result is.
            EntSongRoomMonitor.getInstance()?.container?.dispatchMessage(
                "MSG_k_ROOM_SINGER_START",
                syncAttachment
            )
            imChannel.sendMessage(syncAttachment, object : IMChannel.SendMessageCallback {
                override fun onSuccess() {
                    Log.d("imsync", "synchOther:onSuccess")
                }

                override fun onFailure(code: Int, message: String?) {
                    Log.d("imsync", "synchOther: code $code  message:$message")
                }
            })
        }
    }

    /**
     * 发送歌曲结束消息通知
     */
    fun sendMusicEndMessage() {
        // Playback is stopped and the scorer released before the stored score is read, so a
        // scoring callback cannot arrive while the message is being built.
        plugin?.seek(0)
        plugin?.stop()
        releaseScore()
        Log.d("ktv", "sendMusicEndMessage$mPrepareScore")
        // 创建数据
        val leadVoiceInfo = JSONObject()
        val model = getData(MIDIScoreInfo::class.java)
        val leadVoiceModel = getData(MarqueeInfoDTO::class.java)
        val data = getData(RoomPlayerListDTO::class.java)
        leadVoiceInfo["uid"] = data?.uid
        leadVoiceInfo["avatar"] = data?.avatar
        leadVoiceInfo["nickname"] = data?.nickname
        val manager = EntSongRoomMonitor.getInstance()?.sonaManager
        val imChannel = manager?.imChannel
        imChannel?.let {
            val syncAttachment = SyncSongAttachment()
            syncAttachment.stage = 2
            syncAttachment.syncTimestamp = System.currentTimeMillis()
            // The final score is the stored MIDIScoreInfo total, or null if none was ever stored.
            // No send callback is passed here.
            syncAttachment.score = model?.totalScore
            syncAttachment.leadVoiceInfoModel = leadVoiceInfo
            imChannel.sendMessage(syncAttachment)
        }
    }

    /**
     * 释放评分
     */
    fun releaseScore() {
        // The scorer is finished and then destroyed; setting it to null afterwards makes repeated
        // calls no-ops.
        score?.let {
            it.finish()
            it.destroy()
        }
        score = null
    }
}
