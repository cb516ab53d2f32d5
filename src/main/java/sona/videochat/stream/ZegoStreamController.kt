/*
 * Implements the player control on a live room object and also serves as the stream holder.
 * isJoined publishes the local camera and mic, isReady stops publishing, play2 starts or stops
 * pulling a remote stream, and playMuted sets that stream's volume. Each of these sends a report
 * event whose code is positive on success and negated on failure. View info and playback flags are
 * acquired from the data provider at call time. Stream entries stored through the inherited
 * setStream supply getRemoteStream and getAllStreams.
 */
package sona.videochat.stream

import android.text.TextUtils
import androidx.annotation.CallSuper
import app.audio.PlaybackFlags
import app.audio.mix.StreamUserInfo
import app.sona.net.BaseComponent as DataProvider
import com.velvatra.sona.report.ReportSender
import app.sona.net.CallbackObserver
import app.sona.report.SonaChatReporter
import app.videochat.api.VideoPlayerControl
import app.videochat2.StreamHolder
import app.videochat2.VideoChatLogger
import app.videoview.VideoViewInfoManager
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoliveroom.ZegoLiveRoom
import stream.StreamRepository

class ZegoStreamController(
    private val liveRoom: ZegoLiveRoom,
    private val sonaRoomId: String,
    private val dataProvider: DataProvider,
) : StreamHolder(), VideoPlayerControl {

    override fun isReady(): Boolean {
        // Preview and publishing are stopped and the preview view is detached before the view info
        // lookup, so the room is stopped even when no info is found; in that case the result is
        // false and nothing is reported.
        liveRoom.stopPreview()
        val flag2 = liveRoom.stopPublishing()
        liveRoom.setPreviewView(null)

        dataProvider.acquire(VideoViewInfoManager::class.java)?.findByType(1)?.let { info ->
            val streamId = info.streamId

            // The repository is told of the stream change only after a successful stop, with a
            // default observer for the result.
            if (flag2) {
                StreamRepository.changeStream(sonaRoomId, streamId, 2)
                    .subscribe(
                        CallbackObserver()
                    )
            }

            val event = SonaReportEvent.Builder()
                .code(if (flag2) 21005 else -21005)
                .message("停止推流 streamId $streamId")
                .level(if (flag2) 3 else 7)
                .build()
            ReportSender.send(event)
            return flag2
        }
        return false
    }

    override fun isJoined(streamId: String): Boolean {
        val isPrepared =
            dataProvider.acquire(PlaybackFlags::class.java)?.isPrepared ?: false
        val reporter = SonaChatReporter
        // The timer starts before the publish attempt. It is cleared, and the failure reported,
        // only when publishing fails; on success it keeps running.
        reporter.startPublishingStreamTimer(sonaRoomId, streamId, isPrepared)
        val startPublishing = startPublishing(streamId)
        if (!startPublishing) {
            reporter.clearPublishingStreamTimer(sonaRoomId, streamId, isPrepared)
            reporter.reportPublishingStreamFailed(sonaRoomId, streamId, isPrepared)
        }

        val event = SonaReportEvent.Builder()
            .code(if (startPublishing) 21003 else -21003)
            .message("推流 streamId $streamId")
            .level(if (startPublishing) 3 else 7)
            .build()
        ReportSender.send(event)
        return startPublishing
    }

    override fun playMuted(streamId: String, on: Boolean): Boolean {
        // Mute sets volume 0 and unmute sets 100, on this stream only.
        val flag = if (on)
            liveRoom.setPlayVolume(0, streamId)
        else
            liveRoom.setPlayVolume(100, streamId)
        val event = SonaReportEvent.Builder()
            .code(if (flag) 21014 else -21014)
            .message(if (on) "静音 streamId $streamId" else "取消静音 streamId $streamId")
            .level(if (flag) 3 else 7)
            .build()
        ReportSender.send(event)
        return flag
    }

    override fun play2(streamId: String, on: Boolean): Boolean {
        val flag: Boolean
        if (on) {
            val isPrepared =
                dataProvider.acquire(PlaybackFlags::class.java)?.isPrepared ?: false
            val reporter = SonaChatReporter
            // Same timer pattern as publishing, on the pulling side.
            reporter.startPullingStreamTimer(sonaRoomId, streamId, isPrepared)
            flag = startPlayingStream(streamId)
            if (!flag) {
                reporter.clearPullingStreamTimer(sonaRoomId, streamId, isPrepared)
                reporter.reportPullingStreamFailed(sonaRoomId, streamId, isPrepared)
            }
            // After every start attempt, successful or not, the volume is reset to 100, which
            // sends its own report.
            playMuted(streamId, false)

            val event = SonaReportEvent.Builder()
                .code(if (flag) 21006 else -21006)
                .message("拉流 streamId $streamId")
                .level(if (flag) 3 else 7)
                .build()
            ReportSender.send(event)
        } else {
            // The stop path uses no timers.
            flag = stopPlayingStream(streamId)
            val event = SonaReportEvent.Builder()
                .code(if (flag) 21008 else -21008)
                .message("停止拉流 streamId $streamId")
                .level(if (flag) 3 else 7)
                .build()
            ReportSender.send(event)
        }

        return flag
    }

    fun getRemoteStream(streamId: String?): StreamUserInfo? {
        val allRem = getStream(SteamType.REMOTE) as? MutableList<*>
        // Filters REMOTE by id and takes the first match. A null id matches only an entry whose
        // streamId is null, and a missing list or no match gives null. Items are cast, so an entry
        // of another type throws.
        return allRem?.filter {
            TextUtils.equals((it as StreamUserInfo).streamId, streamId)
        }?.takeIf { it.isNotEmpty() }?.get(0) as? StreamUserInfo
    }

    fun getAllStreams(): MutableList<StreamUserInfo>? {
        val allRem = getStream(SteamType.REMOTE) as? MutableList<StreamUserInfo>
        val main = getStream(SteamType.LOCAL) as? StreamUserInfo
        // Returns a new list, never null, with remote streams first and the local stream last. For
        // example, two remotes plus a local give three items, and nothing stored gives an empty
        // list.
        val list: MutableList<StreamUserInfo> = ArrayList()
        allRem?.apply {
            list.addAll(this)
        }
        main?.apply {
            list.add(this)
        }
        return list
    }

    @CallSuper
    fun pauseMedia() {
        // Pause and resume pass the same module value, so they act on the same module.
        liveRoom.pauseModule(12)
    }

    @CallSuper
    fun resumeMedia() {
        liveRoom.resumeModule(12)
    }

    fun startPlayingStream(streamId: String): Boolean {
        // An empty id fails early with a log entry.
        return if (streamId.isEmpty()) {
            VideoChatLogger.log("ZegoVideoPlayer play fail, streamId is empty")
            false
        } else {
            // isMuted on the playback flags is set before the view lookup and stays set even if
            // the lookup fails.
            dataProvider.acquire(PlaybackFlags::class.java)?.apply {
                isMuted = true
            }
            // Pulls only when a view is registered for this streamId, otherwise false. The view
            // mode is set after the start call whatever its result, and the start result is
            // returned.
            dataProvider.acquire(VideoViewInfoManager::class.java)
                ?.findByStreamId(streamId)?.let { info ->
                    val flag1 = liveRoom.startPlayingStream(streamId, info.view)
                    liveRoom.setViewMode(1, streamId)
                    flag1
                }
                ?: false
        }
    }

    fun stopPlayingStream(streamId: String): Boolean {
        return liveRoom.stopPlayingStream(streamId)
    }

    fun startPublishing(streamId: String): Boolean {
        // Without view info from obtainByType nothing is configured and false is returned.
        return dataProvider.acquire(VideoViewInfoManager::class.java)?.obtainByType(1)
            ?.let { info ->
                val flags = dataProvider.acquire(PlaybackFlags::class.java)

                liveRoom.enableTrafficControl(3, true)
                liveRoom.enableMic(true)

                // The camera is on only when the flags exist and isPrepared is true; the mic is
                // enabled either way.
                liveRoom.enableCamera(flags != null && flags.isPrepared)
                liveRoom.setPreviewView(info.view)
                liveRoom.setPreviewViewMode(1)
                liveRoom.startPreview()

                // The publish result is the method's result; preview stays started even if
                // publishing fails.
                liveRoom.startPublishing(streamId, info.userName, 0)
            } ?: false
    }

}
