/*
 * Bridges a ZEGO live room to the video chat component: it installs SDK listeners that turn
 * capture frames, play and publish state, room connection changes and stream lists into component
 * messages, reports and retries. registerCallbacks wires every listener at once. The player and
 * publisher listeners report against the roomId given there, while the room listener only reacts
 * to events whose room matches videoChat.supplierRoomId. Stream-list changes flow through
 * addRemoteStreams and removeRemoteStreams, which update the stream manager and start or stop
 * playback through streamDelegate. Sound levels come either from the mixer, throttled through an
 * Rx subject, or from the per-stream monitor, as chosen in configureSoundLevel.
 */
package app.zego2

import android.text.TextUtils
import app.audio.PlaybackFlags
import app.audio.mix.AudioMixBuffer
import app.audio.mix.StreamUserInfo
import config.ConnectionConfig
import app.floatwindow.model.ToggleConfig
import com.velvatra.sona.report.ReportSender
import app.sona.net.CallbackObserver
import app.sona.report.SonaChatReporter
import app.stream.SoundLevelInfoEntity as SoundLevelInfo
import app.videochat2.VideoChatLogger
import app.videoview.VideoViewInfoManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType
import com.velvatra.sona.component.internel.sonavideochat.consts.VideoChatSession
import com.velvatra.sona.component.internel.sonavideochat.zego.ZegoVideoChat
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoavkit2.mixstream.IZegoSoundLevelInMixStreamCallback
import com.zego.zegoavkit2.mixstream.ZegoSoundLevelInMixStreamInfo
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor
import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback2
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback
import com.zego.zegoliveroom.entity.ZegoAudioFrame
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality
import com.zego.zegoliveroom.entity.ZegoStreamInfo
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import sona.videochat.stream.ZegoStreamController
import sona.videochat.stream.toVideoChatStream as toVideoChatStreams
import stream.StreamRepository
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Each method opens with AppMethodBeat.i and closes with AppMethodBeat.o using the same number,
 * and every early return calls o first, so the pairs stay balanced on all paths.
 */
class ZegoStreamHandler(
    private val liveRoom: ZegoLiveRoom,
    private val streamDelegate: ZegoStreamController,
    val mediaCapture: SoundLevelReporter,
    val videoChat: ZegoVideoChat
) {
    /**
     * One mixer per handler. Only its sound-level callback is used here: it is set in MIX mode and
     * cleared otherwise or on stop.
     */
    private val streamMixer = ZegoStreamMixer()
    /**
     * Replaced on every startSoundLevelThrottle call. The mixer callback reads the current value,
     * so levels always go to the newest throttle.
     */
    private var soundLevelSubject: PublishSubject<ArrayList<ZegoSoundLevelInMixStreamInfo>>? = null
    /**
     * Disposed before a new throttle is made and on stop, so at most one throttled subscription is
     * live at a time.
     */
    private var soundLevelSubscription: Disposable? = null

    private fun registerAudioPrepCallback() {
        AppMethodBeat.i(94677)
        liveRoom.setAudioPrepCallback(object :IZegoAudioPrepCallback2{
            // Returns a new frame whose header fields are copied from the input. Its buffer is a
            // duplicate view, so the copy and the input share the same bytes.
            override fun onAudioPrep(inData: ZegoAudioFrame): ZegoAudioFrame {
                AppMethodBeat.i(94607)
                // Copy the captured frame, forward its raw bytes and hand the copy back unchanged
                val out: ZegoAudioFrame = ZegoAudioFrame()
                out.frameType = inData.frameType
                out.samples = inData.samples
                out.bytesPerSample = inData.bytesPerSample
                out.channels = inData.channels
                out.sampleRate = inData.sampleRate
                out.timeStamp = inData.timeStamp
                out.configLen = inData.configLen
                out.bufLen = inData.bufLen
                // duplicate() gives its own position and limit, so reading the bytes below leaves
                // the input buffer's position untouched.
                val inBuffer: ByteBuffer = inData.buffer
                val duplicate: ByteBuffer = inBuffer.duplicate()
                out.buffer = duplicate
                // Reads exactly bufLen bytes from the duplicate's current position. If fewer
                // remain, java.nio throws BufferUnderflowException and the frame is not returned.
                val data = ByteArray(out.bufLen)
                duplicate.get(data)
                // The component gets its own array of the raw PCM bytes, so it is not affected
                // when the buffer is rewound below.
                videoChat.dispatchMessage(ComponentMessage.VIDEO_CHAT_RECEIVE_FRAME,AudioMixBuffer(data))
                // After get() the duplicate's position sits at the end. clear, put and flip write
                // the same bytes back and leave position 0 and limit bufLen, so the returned frame
                // reads from the start.
                out.buffer.clear()
                out.buffer.put(data)
                out.buffer.flip()
                AppMethodBeat.o(94607)
                return out
            }
        }, IoUtils.audioPrepConfig())
        AppMethodBeat.o(94677)
    }

    private fun registerLiveEventCallback() {
        AppMethodBeat.i(94676)
        liveRoom.setZegoLiveEventCallback(object :IZegoLiveEventCallback{
            // Only event types 9 and 10 are forwarded, as -14001 and -14002, with the "StreamID"
            // entry as argument. A null map passes a null id, and nothing is forwarded while
            // videoChat.recorder is null.
            override fun onLiveEvent(eventType: Int, hashMap: HashMap<String, String>?) {
                AppMethodBeat.i(94611)
                val videoRecordCallback = videoChat.recorder
                if (videoRecordCallback != null) {
                    if (eventType == 9) {
                        videoRecordCallback.onVideoEvent(-14001,
                            hashMap?.get("StreamID"))
                    } else if (eventType == 10) {
                        videoRecordCallback.onVideoEvent(-14002,
                            hashMap?.get("StreamID"))
                    }
                }
                AppMethodBeat.o(94611)
            }
        })
        AppMethodBeat.o(94676)
    }

    /**
     * roomId is captured by the player and publisher listeners and used in all their reports. The
     * room listener compares against videoChat.supplierRoomId instead.
     */
    fun registerCallbacks(roomId: String) {
        AppMethodBeat.i(94662)
        registerAudioPrepCallback()
        registerPlayerCallback(roomId)
        registerPublisherCallback(roomId)
        registerRoomCallback()
        registerLiveEventCallback()
        AppMethodBeat.o(94662)
    }

    private fun registerPlayerCallback(roomId: String) {
        AppMethodBeat.i(94663)
        liveRoom.setZegoLivePlayerCallback(object :RoomEventAdapter(){
            override fun onPlayStateUpdate(stateCode: Int, streamID: String) {
                AppMethodBeat.i(94614)
                // prepare is false when no PlaybackFlags is registered. It picks the prepared or
                // unprepared variant of each report and, in the quality callbacks, video versus
                // audio metrics.
                val playFlag = videoChat.acquire(PlaybackFlags::class.java)
                val prepare = playFlag != null && playFlag.isPrepared
                when {
                    // Any non-zero state code counts as a failed pull.
                    stateCode != 0 -> {
                        if (!TextUtils.isEmpty(streamID)) {
                            // Failed ids pile up in pendingStreamIds. Only one retry message is
                            // queued, 3000 ms out, so several failures within that window share a
                            // single retry.
                            videoChat.pendingStreamIds.add(streamID)
                            if (!videoChat.messageHandler.hasMessages(videoChat.pullRetryMessage)) {
                                videoChat.messageHandler.sendEmptyMessageDelayed(
                                    videoChat.pullRetryMessage, 3000L
                                )
                            }
                        }
                        // 拉流失败
                        SonaReportEvent.Builder().let {
                            it.code(-21007)
                            it.sdkCode(stateCode)
                            it.message("拉流失败 streamId $streamID")
                            it.level(7)
                            ReportSender.ReportDispatcher.report(it.build())
                        }
                        // 上报内部监听 拉流失败
                        SonaChatReporter.instance.run {
                            // The pull timer for this stream is cleared before the failure is
                            // reported, so no timing is reported for it.
                            clearPullingStreamTimer(roomId, streamID, prepare)
                            reportPullingStreamFailed(roomId, streamID, prepare)
                            reportStage(roomId, stage = 104)
                        }
                    }
                    else -> {
                        // 上报内部监听 拉流成功
                        SonaChatReporter.instance.run {
                            reportPullingStreamTiming(roomId, streamID, prepare)
                            reportPullingStreamSuccess(roomId, streamID, prepare)
                            startVideoFirstShowTimer(roomId, streamID)
                            // The stage sent depends on whether the session is ready at the moment
                            // the stream starts playing: 6 if ready, otherwise 9.
                            if (videoChat.checkSessionReady()) {
                                reportStage(roomId, stage = 6)
                            } else {
                                reportStage(roomId, stage = 9)
                            }
                        }

                        // The add-stream message goes out only if the stream manager already knows
                        // this remote stream. If it does not, or there is no manager, only the
                        // reports are sent.
                        videoChat.streamManager?.getRemoteStream(streamID)?.let { steam ->
                            videoChat.dispatchMessage(
                                ComponentMessage.VIDEO_CHAT_REV_ADD_STREAM, steam)
                        }

                        // 拉流成功
                        SonaReportEvent.Builder().run {
                            code(21007)
                            sdkCode(stateCode)
                            message("拉流成功 streamId $streamID")
                            level(3)
                            ReportSender.ReportDispatcher.report(build())
                        }
                    }
                }
                AppMethodBeat.o(94614)
            }

            override fun onPlayQualityUpdate(streamID: String, sq: ZegoPlayStreamQuality) {
                AppMethodBeat.i(94617)
                super.onPlayQualityUpdate(streamID, sq)
                val playFlag = videoChat.acquire(PlaybackFlags::class.java)
                val prepare = playFlag != null && playFlag.isPrepared
                if (prepare) {
                    // With PlaybackFlags prepared, video metrics are reported (video break rate,
                    // A/V timestamp diff). Otherwise audio metrics with plain delay are reported.
                    SonaChatReporter.instance.reportPullVideoQuality(roomId, streamID, sq.audioBreakRate,
                        sq.videoBreakRate, sq.pktLostRate, sq.peerToPeerDelay, sq.peerToPeerPktLostRate,
                        sq.avTimestampDiff)
                } else {
                    SonaChatReporter.instance.reportPullAudioQuality(roomId, streamID, sq.audioBreakRate,
                        sq.pktLostRate, sq.peerToPeerDelay, sq.peerToPeerPktLostRate, sq.delay)
                }
                AppMethodBeat.o(94617)
            }

            override fun onVideoSizeChangedTo(streamId: String, width: Int, height: Int) {
                AppMethodBeat.i(94618)
                super.onVideoSizeChangedTo(streamId, width, height)
                // A video size change is the signal used for the first-frame time that
                // startVideoFirstShowTimer began on pull success.
                SonaChatReporter.instance.reportVideoFirstShowTime(roomId, streamId)
                AppMethodBeat.o(94618)
            }
        })
        AppMethodBeat.o(94663)
    }

    private fun registerPublisherCallback(roomId: String) {
        AppMethodBeat.i(94664)
        liveRoom.setZegoLivePublisherCallback(object :PublishEventAdapter(){
            override fun onPublishStateUpdate(
                stateCode: Int,
                streamID: String,
                hashMap: HashMap<String, Any>
            ) {
                AppMethodBeat.i(94624)
                super.onPublishStateUpdate(stateCode, streamID, hashMap)
                val playFlag = videoChat.acquire(PlaybackFlags::class.java)
                val prepare = playFlag != null && playFlag.isPrepared
                when {
                    // Zero means published. Any other code takes the failure branch.
                    stateCode == 0 -> {
                        // 上报内部监听 推流成功
                        SonaChatReporter.instance.run {
                            reportPublishingStreamTiming(roomId, streamID, prepare)
                            reportPublishingStreamSuccess(roomId, streamID, prepare)
                            if (videoChat.checkSessionReady()) {
                                reportStage(roomId, stage = 5)
                            } else {
                                reportStage(roomId, stage = 8)
                            }
                        }

                        mediaCapture.startSoundLevelReport(true)
                        // A successful publish cancels any queued push retries and resets the
                        // retry counter.
                        videoChat.messageHandler.removeMessages(videoChat.pushRetryMessage)
                        videoChat.pushRetryCount = 0
                        // 推流成功
                        SonaReportEvent.Builder().run {
                            code(21004)
                            sdkCode(stateCode)
                            message("推流成功 streamId $streamID")
                            level(3)
                            ReportSender.ReportDispatcher.report(build())
                        }

                        // The stream change is sent to the server only when a ConnectionConfig is
                        // registered and roomId is non-empty. CallbackObserver receives the
                        // result.
                        val connectionConfig = videoChat.acquire(ConnectionConfig::class.java)
                        if (connectionConfig != null && roomId.isNotEmpty()) {
                            StreamRepository.changeStream(roomId, streamID, 1).subscribeWith(CallbackObserver())
                        }
                    }
                    else -> {
                        // Unlike pull failures, each push failure queues another retry 3000 ms out
                        // without checking whether one is already pending.
                        mediaCapture.startSoundLevelReport(false)
                        // 重试推流
                        videoChat.messageHandler.sendEmptyMessageDelayed(
                            videoChat.pushRetryMessage, 3000L
                        )
                        // 推流失败
                        SonaReportEvent.Builder().run {
                            code(-21004)
                            sdkCode(stateCode)
                            message("推流失败 streamId $streamID")
                            level(7)
                            ReportSender.ReportDispatcher.report(build())
                        }
                        // 上报内部监听 推流失败
                        SonaChatReporter.instance.run {
                            clearPublishingStreamTimer(roomId, streamID, prepare)
                            reportPublishingStreamFailed(roomId, streamID, prepare)
                            reportStage(roomId, streamID, stage = 103)
                        }
                    }
                }
                AppMethodBeat.o(94624)
            }

            override fun onPublishQualityUpdate(streamID: String, sq: ZegoPublishStreamQuality) {
                AppMethodBeat.i(94626)
                super.onPublishQualityUpdate(streamID, sq)
                val playFlag = videoChat.acquire(PlaybackFlags::class.java)
                val prepare = playFlag != null && playFlag.isPrepared
                if (prepare) {
                    SonaChatReporter.instance.reportPushVideoQuality(roomId, streamID, sq.rtt, sq.pktLostRate,
                        sq.quality)
                } else {
                    SonaChatReporter.instance.reportPushAudioQuality(roomId, streamID, sq.rtt, sq.pktLostRate,
                        sq.quality)
                }
                AppMethodBeat.o(94626)
            }

            override fun onJoinLiveRequest(
                seq: Int,
                fromUserID: String,
                fromUserName: String,
                roomID: String
            ) {
                AppMethodBeat.i(94625)
                super.onJoinLiveRequest(seq, fromUserID, fromUserName, roomID)
                // Every join request gets the same reply: its own seq and 0.
                liveRoom.respondJoinLiveReq(seq, 0)
                AppMethodBeat.o(94625)
            }
        })
        AppMethodBeat.o(94664)
    }

    private fun registerRoomCallback() {
        AppMethodBeat.i(94665)
        liveRoom.setZegoRoomCallback(object :ConnectionEventAdapter(){
            override fun onKickOut(reason: Int, roomID: String, customReason: String) {
                AppMethodBeat.i(94628)
                // TextUtils.equals counts two nulls as equal. Events for any other room are
                // ignored here and in the three handlers below.
                if (TextUtils.equals(videoChat.supplierRoomId, roomID)) {
                    mediaCapture.startSoundLevelReport(false)
                    // A kick stops sound-level reporting and passes the SDK reason code to the
                    // component.
                    videoChat.dispatchMessage(ComponentMessage.USER_KICK, reason)
                    SonaReportEvent.Builder().run {
                        code(-21018)
                        sdkCode(reason)
                        message("房间彻底断开")
                        level(7)
                        ReportSender.ReportDispatcher.report(build())
                    }
                }
                AppMethodBeat.o(94628)
            }

            override fun onDisconnect(errorcode: Int, roomID: String) {
                AppMethodBeat.i(94629)
                if (TextUtils.equals(videoChat.supplierRoomId, roomID)) {
                    mediaCapture.startSoundLevelReport(false)
                    // A full disconnect stops sound-level reporting like a kick, but is passed on
                    // as VIDEO_CHAT_ERROR with the error code.
                    videoChat.dispatchMessage(ComponentMessage.VIDEO_CHAT_ERROR, errorcode)
                    SonaReportEvent.Builder().run {
                        code(-21016)
                        sdkCode(errorcode)
                        message("房间彻底断开")
                        level(7)
                        ReportSender.ReportDispatcher.report(build())
                    }
                }
                AppMethodBeat.o(94629)
            }

            override fun onReconnect(errorcode: Int, roomID: String) {
                AppMethodBeat.i(94630)
                if (TextUtils.equals(videoChat.supplierRoomId, roomID)) {
                    // A reconnect or temporary break only notifies the component. Sound-level
                    // reporting is left as it was.
                    videoChat.dispatchMessage(ComponentMessage.VIDEO_CHAT_RECONNECT, null)
                    SonaReportEvent.Builder().run {
                        code(21015)
                        sdkCode(errorcode)
                        message("房间重连")
                        level(3)
                        ReportSender.ReportDispatcher.report(build())
                    }
                }
                AppMethodBeat.o(94630)
            }

            override fun onTempBroken(errorcode: Int, roomID: String) {
                AppMethodBeat.i(94631)
                if (TextUtils.equals(videoChat.supplierRoomId, roomID)) {
                    videoChat.dispatchMessage(ComponentMessage.VIDEO_CHAT_DISCONNECT, null)
                    SonaReportEvent.Builder().run {
                        code(-21015)
                        sdkCode(errorcode)
                        message("房间断开")
                        level(7)
                        ReportSender.ReportDispatcher.report(build())
                    }
                }
                AppMethodBeat.o(94631)
            }

            override fun onStreamUpdated(type: Int, streamList: Array<ZegoStreamInfo>, roomID: String) {
                AppMethodBeat.i(94632)
                VideoChatLogger.log("zego room stream update type[$type], roomId[$roomID]")
                // Stream updates for another room return before any report is sent.
                if (roomID != videoChat.supplierRoomId) {
                    AppMethodBeat.o(94632)
                    return
                }
                when (type) {
                    // Type 2001 adds the listed streams and plays them.
                    2001 -> {
                        addRemoteStreams(streamList, roomID)
                    }
                    // Type 2002 removes the listed streams and then leaves the room entirely. Both
                    // steps are skipped while streamManager is null.
                    2002 -> {
                        videoChat.streamManager?.let {
                            removeRemoteStreams(streamList, roomID)
                            leaveRoom(roomID, streamList)
                        }
                    }
                }
                // 上报内部监听 房间推流减少/增加
                if (streamList.isNotEmpty()) {
                    // The report lists each stream id followed by ", ". For ids a and b the text
                    // ends in "a, b, ".
                    val sb = StringBuilder()
                    for (info in streamList) {
                        sb.append("${info.streamID}, ")
                    }
                    SonaReportEvent.Builder().run {
                        code(21000)
                        sdkCode(type)
                        message("房间内流变化:$sb")
                        level(3)
                        ReportSender.ReportDispatcher.report(build())
                    }
                }
                AppMethodBeat.o(94632)
            }
        })
        AppMethodBeat.o(94665)
    }

    private fun leaveRoom(roomId: String,streamList: Array<ZegoStreamInfo>) {
        AppMethodBeat.i(94674)
        // Unmutes playback and stops each listed stream before logging out and uninitialising the
        // SDK. After this the live room no longer serves this session.
        videoChat.acquire(PlaybackFlags::class.java)?.isMuted = false
        streamDelegate.isReady()
        for (info in streamList) {
            streamDelegate.play2(info.streamID, false)
        }
        liveRoom.logoutRoom()
        liveRoom.unInitSDK()
        AppMethodBeat.o(94674)
    }

    private fun dispatchMixSoundLevels(value: ArrayList<ZegoSoundLevelInMixStreamInfo>?) {
        AppMethodBeat.i(98576)
        // A null or empty list dispatches nothing.
        if (value == null || value.isEmpty()) {
            AppMethodBeat.o(98576)
            return
        }
        val results = ArrayList<SoundLevelInfo>()
        for (info in value) {
            // Entries with a level of zero or less are dropped. The id is turned into a string:
            // soundLevelID 7 at level 12 becomes SoundLevelInfo("7", null, 12).
            if (info.soundLevel > 0) {
                results.add(SoundLevelInfo("" + info.soundLevelID, null, info.soundLevel))
            }
        }
        if (results.isNotEmpty()) {
            videoChat.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, results)
        }
        AppMethodBeat.o(98576)
    }

    private fun dispatchSoundLevels(soundLevelInfos: Array<ZegoSoundLevelInfo>?) {
        AppMethodBeat.i(98571)
        // Levels are mapped to users through the current stream list. Without that list nothing
        // can be matched, so the method returns early.
        val streamDetails = videoChat.currentStream()
        if (soundLevelInfos == null || soundLevelInfos.isEmpty()
            || streamDetails == null || streamDetails.isEmpty()) {
            AppMethodBeat.o(98571)
            return
        }
        val results = ArrayList<SoundLevelInfo>()
        for (info in soundLevelInfos) {
            if (info.soundLevel > 0) {
                // Only the first stream with a matching id is used, because of the break. Levels
                // for ids not in the list, or at zero or below, are dropped.
                for (i in streamDetails.indices) {
                    val streamDetail = streamDetails[i]
                    if (TextUtils.equals(info.streamID, streamDetail.streamId)) {
                        results.add(SoundLevelInfo(
                            streamDetail.userId, null, info.soundLevel
                        ))
                        break
                    }
                }
            }
        }
        if (results.isNotEmpty()) {
            videoChat.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, results)
        }
        AppMethodBeat.o(98571)
    }

    fun addRemoteStreams(streams: Array<ZegoStreamInfo>,roomID: String?) {
        AppMethodBeat.i(94669)
        // Without a stream manager the streams are still played below, but no details, view info
        // or messages are produced.
        if (videoChat.streamManager != null) {
            val details: List<StreamUserInfo> = toVideoChatStreams(streams)
            videoChat.streamManager?.setStream(SteamType.AREMOTE, details)
            val manager = videoChat.acquire(VideoViewInfoManager::class.java)
            // The view info found by type 2 takes the first stream's id, or null when the list is
            // empty.
            val info = manager?.findByType(2)
            info?.updateStreamIdFrom(details.firstOrNull())
            // Add messages and onStreamAdded are sent only in auto mode. Otherwise the add message
            // comes from the play-success callback, and only when the stream manager knows that
            // stream.
            if (videoChat.isAutoMode) {
                details.forEach {
                    videoChat.streamManager?.onStreamAdded(it.streamId)
                    videoChat.dispatchMessage(ComponentMessage.VIDEO_CHAT_REV_ADD_STREAM, it)
                }
            }
        }
        // play2 is called with the stream id alone, unlike the removal path, which passes false.
        streams.forEach {
            streamDelegate.play2(it.streamID)
        }
        AppMethodBeat.o(94669)
    }

    fun removeRemoteStreams(streams: Array<ZegoStreamInfo>,roomID: String) {
        AppMethodBeat.i(94673)
        // Removal runs even without a stream manager. The manager calls are then skipped, but
        // remove messages are still dispatched and playback is stopped.
        val details: List<StreamUserInfo> = toVideoChatStreams(streams)
        videoChat.streamManager?.setStream(SteamType.DREMOTE, details)
        val manager = videoChat.acquire(VideoViewInfoManager::class.java)
        val info = manager?.findByType(2)
        // Clears the stream id of the type-2 view info whatever streams were removed.
        info?.updateStreamIdFrom(null)

        details.forEach {
            videoChat.streamManager?.onStreamRemoved(it.streamId)
            videoChat.dispatchMessage(ComponentMessage.VIDEO_CHAT_REV_REMOVE_STREAM, it)
        }
        streams.forEach {
            streamDelegate.play2(it.streamID, false)
        }
        AppMethodBeat.o(94673)
    }

    private fun startSoundLevelThrottle(audioConfig: ToggleConfig) {
        AppMethodBeat.i(94681)
        // Disposes any earlier throttle so repeated configuration does not leave two subscriptions
        // dispatching.
        soundLevelSubscription?.dispose()
        val subject = PublishSubject.create<ArrayList<ZegoSoundLevelInMixStreamInfo>>()
        soundLevelSubject = subject
        // A non-positive delayMillis falls back to 500 ms. A value of 200 gives 200 ms, and 0 or
        // -1 gives 500 ms.
        val delay = if (audioConfig.delayMillis > 0) audioConfig.delayMillis else 500L
        // throttleFirst passes the first list in each window and drops the rest. With 500 ms,
        // lists at 0, 100 and 600 ms dispatch at 0 and 600. Errors go to ThrowableLogger, so they
        // do not reach RxJava's global error handler.
        soundLevelSubscription = subject.throttleFirst(delay, TimeUnit.MILLISECONDS).subscribe({
            AppMethodBeat.i(94634)
            dispatchMixSoundLevels(it)
            AppMethodBeat.o(94634)
        }, ThrowableLogger)
        AppMethodBeat.o(94681)
    }

    fun configureSoundLevel(audioConfig: ToggleConfig?, audioSession: VideoChatSession) {
        AppMethodBeat.i(94678)
        // A null or inactive config returns without touching the current monitoring, so an earlier
        // setup stays in place.
        if (audioConfig == null || !audioConfig.active) {
            AppMethodBeat.o(94678)
            return
        }
        // The MIX session takes levels from the mixed stream. Other sessions use the per-stream
        // monitor, and each branch switches off the other source.
        if (audioSession == VideoChatSession.MIX) {
            startSoundLevelThrottle(audioConfig)
            // Stopping the per-stream monitor and clearing its callback keeps both sources from
            // dispatching levels at the same time.
            ZegoSoundLevelMonitor.getInstance().stop()
            ZegoSoundLevelMonitor.getInstance().setCallback(null)
            streamMixer.setSoundLevelInMixStreamCallback(object :IZegoSoundLevelInMixStreamCallback{
                override fun onSoundLevelInMixStream(soundLevelInfos: ArrayList<ZegoSoundLevelInMixStreamInfo>?) {
                    AppMethodBeat.i(94646)
                    // Only non-empty lists reach the subject. If no throttle was started, the safe
                    // call drops them.
                    if (soundLevelInfos != null && soundLevelInfos.isNotEmpty()) {
                        soundLevelSubject?.onNext(soundLevelInfos)
                    }
                    AppMethodBeat.o(94646)
                }
            })
        } else {
            // Clearing the mixer callback stops MIX levels. The previous throttle subscription is
            // not disposed here.
            streamMixer.setSoundLevelInMixStreamCallback(null)
            val delay = if (audioConfig.delayMillis > 0) audioConfig.delayMillis else 500L
            // Same 500 ms fallback as the throttle, given to the monitor as an Int cycle.
            ZegoSoundLevelMonitor.getInstance().setCycle(delay.toInt())
            // The monitor is stopped before its callback is replaced and started again below.
            ZegoSoundLevelMonitor.getInstance().stop()
            ZegoSoundLevelMonitor.getInstance().setCallback(object :IZegoSoundLevelCallback{
                override fun onCaptureSoundLevelUpdate(value: ZegoSoundLevelInfo) {
                    AppMethodBeat.i(94649)
                    AppMethodBeat.o(94649)
                }

                // Per-stream levels are not throttled here; their rate is set by the monitor
                // cycle. They are mapped to user ids by dispatchSoundLevels. Capture-side updates
                // above are ignored.
                override fun onSoundLevelUpdate(soundLevelInfos: Array<ZegoSoundLevelInfo>) {
                    AppMethodBeat.i(94647)
                    dispatchSoundLevels(soundLevelInfos)
                    AppMethodBeat.o(94647)
                }
            })
            ZegoSoundLevelMonitor.getInstance().start()
        }
        AppMethodBeat.o(94678)
    }

    /**
     * Turns off both sources. The subject itself is kept, so any late onNext reaches no subscriber
     * until configureSoundLevel starts a new throttle.
     */
    fun stopSoundLevelMonitoring() {
        AppMethodBeat.i(94679)
        soundLevelSubscription?.dispose()
        streamMixer.setSoundLevelInMixStreamCallback(null)
        ZegoSoundLevelMonitor.getInstance().stop()
        ZegoSoundLevelMonitor.getInstance().setCallback(null)
        AppMethodBeat.o(94679)
    }

    /**
     * Error consumer for the throttle subscription. It prints the stack trace and dispatches
     * nothing.
     */
    object ThrowableLogger : Consumer<Throwable> {
        override fun accept(value: Throwable) {
            AppMethodBeat.i(94641)
            value.printStackTrace()
            AppMethodBeat.o(94641)
        }
    }
}
