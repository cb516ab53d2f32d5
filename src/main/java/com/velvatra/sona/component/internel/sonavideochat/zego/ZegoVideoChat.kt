/*
 * Drives a one-to-one video chat on the Zego live-room SDK behind the VideoChatComponentWrapper
 * interface. checkPreconditions must run first: it loads user and publish settings, creates and
 * initialises the ZegoLiveRoom, registers a VideoViewInfoManager and builds the sound-level
 * reporter. enterRoom then needs those objects; it creates the VideoChatStreamFacade and the
 * ZegoStreamHandler, chooses the mixed or multi-stream session and logs into the room, and later
 * push and pull calls go through the facade. Views are registered as type 1 for local and type 2
 * for remote. A main-thread Handler retries failed pushes and queued pulls, and unAssembling stops
 * everything and releases the SDK.
 */
package com.velvatra.sona.component.internel.sonavideochat.zego

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.security.securityservice.SecurityService
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.internel.sonavideochat.VideoChatComponentWrapper
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType
import com.velvatra.sona.component.internel.sonavideochat.consts.VideoChatSession
import com.velvatra.sona.component.videochat.VideoChatComponent
import com.velvatra.sona.data.StreamModeEnum
import com.velvatra.sona.data.entity.RoomInfo
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoliveroom.ZegoLiveRoom

import java.util.LinkedList

import app.videoview.FlagHolder
import app.videoview.VideoViewInfoManager
import app.videoview.updateViewInRoom
import app.videochat.api.VideoChatCallback
import app.videochat2.VideoChatLogger
import app.zego2.SoundLevelReporter
import app.zego2.RoomSdkConfigurer
import app.zego2.ZegoStreamHandler
import app.audio.PlaybackFlags
import app.audio.mix.StreamUserInfo
import app.floatwindow.model.ToggleConfig
import app.sona.report.SonaChatReporter
import sona.videochat.stream.VideoChatStreamFacade
import sona.videochat.stream.toVideoChatStream as toVideoChatStreams
import config.ConnectionConfig
import config.UserInfo as UserConfig
import com.velvatra.sona.report.ReportSender
import callback.ViewCallback

/**
 * 即构视频聊天实现
 */
class ZegoVideoChat(component: VideoChatComponent) : VideoChatComponentWrapper(component) {

    /**
     * Message `what` for a push retry; it must differ from pullRetryMessage because the handler
     * tests the pull value first.
     */
    val pushRetryMessage = 1

    val maxPushRetries = 3

    val maxPullRetries = 3

    /**
     * Message `what` for the pull-retry loop; it stays 0 because the setter is private and nothing
     * in this class assigns it.
     */
    var pullRetryMessage = 0
        private set

    /**
     * FIFO queue of stream ids waiting for a pull retry; the handler takes one id per run, and
     * stopPullStream and unAssembling clear it.
     */
    val pendingStreamIds: LinkedList<String> = LinkedList<String>()

    /**
     * Pull attempt counts keyed by stream id. Entries stay until a stop or teardown, so an id
     * queued again carries on from its earlier count.
     */
    private val retryEntries: HashMap<String, PullStreamRetryEntity> = HashMap()

    /**
     * Push retries made so far; stopPushStream resets it to 0 so a later push gets the full three
     * retries again.
     */
    var pushRetryCount = 0

    private var liveRoom: ZegoLiveRoom? = null

    private val publishController = RoomSdkConfigurer()

    var streamManager: VideoChatStreamFacade? = null
        private set

    var recorder: VideoChatCallback? = null
        private set

    private var videoObserver: ZegoStreamHandler? = null

    private var streamMonitor: SoundLevelReporter? = null


    /**
     * Runs on the main looper, so retries are serialised with UI-thread calls; every branch does
     * nothing once streamManager is null.
     */
    @SuppressLint("HandlerLeak")
    val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            AppMethodBeat.i(94533)
            val stream = streamManager
            if (stream == null) {
                AppMethodBeat.o(94533)
                return
            }
            when (msg.what) {
                pullRetryMessage -> {
                    if (pendingStreamIds.isEmpty()) {
                        AppMethodBeat.o(94533)
                        return
                    }

                    // Takes one id per run, so several queued ids are retried three seconds apart
                    // rather than all at once.
                    val streamId = pendingStreamIds.poll()
                    if (streamId == null || streamId.isEmpty()) {
                        AppMethodBeat.o(94533)
                        return
                    }

                    // The first retry for an id stores a count of 1. Later runs add 1 and retry
                    // while the count is at most 3: counts 1, 2 and 3 pull again, and count 4
                    // dispatches error 70005 without pulling.
                    val pullRetryEntity = retryEntries[streamId]
                    if (pullRetryEntity == null) {
                        retryEntries[streamId] = PullStreamRetryEntity(streamId, 1)
                        stream.retryPull(streamId)
                    } else {
                        pullRetryEntity.retryCount++
                        if (pullRetryEntity.retryCount <= maxPullRetries) {
                            stream.retryPull(streamId)
                        } else {
                            this@ZegoVideoChat.dispatchMessage(ComponentMessage.ERROR_MSG, 70005)
                        }
                    }
                    // Schedules the next run whatever happened above, so the loop ends only when
                    // the queue is found empty or the messages are removed.
                    sendEmptyMessageDelayed(pullRetryMessage, 3000)
                }
                else -> {
                    if (msg.what == pushRetryMessage) {
                        // Pre-increment: counts 1 to 3 re-push the current LOCAL stream id with no
                        // callback, and count 4 dispatches error 70001.
                        if (++pushRetryCount <= maxPushRetries) {
                            if (stream.getStream(SteamType.LOCAL) != null) {
                                (stream.getStream(SteamType.LOCAL) as StreamUserInfo?)?.apply {
                                    pushStream(this.streamId, null)
                                }
                            }
                        } else {
                            this@ZegoVideoChat.dispatchMessage(ComponentMessage.ERROR_MSG, 70001)
                        }
                    }
                }
            }
            AppMethodBeat.o(94533)
        }
    }


    /**
     * Passes the ConnectionConfig fetched through acquire to the publish configurer.
     */
    fun initPublishConfig() {
        AppMethodBeat.i(94596)
        publishController.applySdkSettings(acquire(ConnectionConfig::class.java))
        AppMethodBeat.o(94596)
    }

    // --------------  SDK 相关 --------------

    fun initZegoSdk(): Boolean {
        // Returns the SDK init result. Configured credentials are tried first, and the
        // SecurityService credentials are used when the config lacks them or parsing them throws.
        AppMethodBeat.i(94593)

        // Creates a fresh room object on each call, replacing any earlier one.
        liveRoom = ZegoLiveRoom()

        val connectionConfig = acquire(ConnectionConfig::class.java)
        val audioSwitch = connectionConfig?.streamConfig?.switchSpeaker
        // A switchSpeaker value of "1" also turns off the built-in speaker after login and turns
        // it back on in unAssembling.
        if ("1" == audioSwitch) {
            liveRoom!!.enableAECWhenHeadsetDetected(true)
        }

        // The configured credentials are used only when appId is non-zero and appSign is
        // non-empty.
        if (connectionConfig?.streamConfig != null
            && connectionConfig.streamConfig.appInfo != null
            && connectionConfig.streamConfig.appInfo.appId != 0L
            && !TextUtils.isEmpty(connectionConfig.streamConfig.appInfo.appSign)
        ) {
            try {
                val appInfo = connectionConfig.streamConfig.appInfo

                // 逗号分隔的十六进制字节，每项去掉前两位后解析
                val appKey = appInfo.appSign
                val split = appKey?.split(",".toRegex())?.toTypedArray()
                if (split != null && split.isNotEmpty()) {
                    // Worked example: the item "0xff" becomes "ff", which parses to 255 and then
                    // to the byte -1 through toByte.
                    val sign = ByteArray(split.size)
                    split.forEachIndexed { index, it ->
                        sign[index] = it.substring(2).toInt(16).toByte()
                    }

                    val succeed = liveRoom!!.initSDK(appInfo.appId, sign)
                    // 初始化SDK
                    val reportEvent = SonaReportEvent.Builder().apply {
                        setCode(if (succeed) 21001 else -21001)
                        setMessage("初始化SDK")
                        setLevel(if (succeed) 3 else 7)
                    }.build()
                    ReportSender.ReportDispatcher.report(reportEvent)

                    AppMethodBeat.o(94593)
                    return succeed

                }
            } catch (e: Throwable) {
                // A bad item (shorter than two characters or not hexadecimal) throws, and control
                // falls through to the SecurityService credentials below.
                e.printStackTrace()
            }
        }

        // Fallback path; the init report uses the same codes and levels as the configured path
        // (21001 and level 3 on success, -21001 and level 7 on failure).
        val appId = SecurityService.getInstance().getZegoAppId()
        val appSign = SecurityService.getInstance().getZegoAppSign()
        val succeed = liveRoom!!.initSDK(appId, appSign)

        // 初始化SDK
        val reportEvent = SonaReportEvent.Builder().apply {
            setCode(if (succeed) 21001 else -21001)
            setMessage("初始化SDK")
            setLevel(if (!succeed) 7 else 3)
        }.build()
        ReportSender.ReportDispatcher.report(reportEvent)

        AppMethodBeat.o(94593)
        return succeed
    }

    /**
     * Hands the user config fetched through acquire to the configurer's loginUser.
     */
    fun initPlayConfig() {
        AppMethodBeat.i(94595)
        val userConfig = acquire(UserConfig::class.java)
        publishController.loginUser(userConfig)
        AppMethodBeat.o(94595)
    }

    /**
     * True only when a FlagHolder has been provided and its flag is set.
     */
    fun checkSessionReady(): Boolean {
        AppMethodBeat.i(94597)
        val flagHolder = acquire(FlagHolder::class.java)
        val result = flagHolder != null && flagHolder.flag
        AppMethodBeat.o(94597)
        return result
    }

    /**
     * Fails at once with 70007 if the SDK room was never created. Otherwise the outcome arrives
     * asynchronously in the SDK login callback, which reports the event and then calls the
     * callback.
     */
    fun loginRoom(roomId: String, callback: ViewCallback?) {
        AppMethodBeat.i(94594)
        val room = liveRoom
        if (room == null) {
            callback?.onFailure(70007, "登录房间失败")
            AppMethodBeat.o(94594)
            return
        }
        room.loginRoom(
            roomId,
            1
        ) { errorCode, streamInUser ->
            AppMethodBeat.i(94526)
            // Error code 0 is success. The observer is expected to exist because enterRoom creates
            // it before logging in, and its absence is reported but does not stop the login.
            if (errorCode == 0) {
                if (videoObserver == null) {
                    SonaChatReporter.Shared.reportError(
                        "zego_video_observer_err",
                        "loginRoom",
                        roomId
                    )
                }

                videoObserver?.registerCallbacks(roomId)

                room.enableMic(true)

                val connectionConfig = acquire(ConnectionConfig::class.java)
                val audioSwitch = connectionConfig?.streamConfig?.switchSpeaker
                if ("1" == audioSwitch) {
                    room.setBuiltInSpeakerOn(false)
                }

                val multiStreams = streamInUser?.toVideoChatStreams()
                VideoChatLogger.log("login multiStreams size =" + multiStreams?.size)
                // Without a facade this returns before the remote streams are stored, the success
                // is reported or the callback is invoked.
                val stream = streamManager
                if (stream == null) {
                    AppMethodBeat.o(94526)
                    return@loginRoom
                }
                stream.setStream(SteamType.REMOTE, multiStreams)

                // Binds the first remote stream to the type-2 (remote) view and starts playback;
                // if no remote view is registered yet, nothing plays here.
                if (multiStreams?.isNotEmpty() == true) {
                    val viewManager = acquire(VideoViewInfoManager::class.java)
                    val pullInfo = viewManager?.findByType(2)
                    if (pullInfo != null) {
                        pullInfo.updateStreamIdFrom(multiStreams.get(0))
                        streamManager?.play()
                    }
                }

                val reportEvent = SonaReportEvent.Builder().apply {
                    setCode(21010)
                    setMessage("登录房间成功, 房间内有 ${multiStreams?.size} 条流")
                    setLevel(3)
                }.build()
                ReportSender.ReportDispatcher.report(reportEvent)

                // Both reports use the first user's stream id, which is null when the room had no
                // streams.
                SonaChatReporter.Shared.reportCallingSuccess(roomId, streamInUser?.getOrNull(0)?.streamID)
                callback?.onSuccess()

            } else {
                // 登录房间失败
                val reportEvent = SonaReportEvent.Builder().apply {
                    setCode(-21010)
                    setErrorCode(errorCode)
                    setMessage("登录房间失败")
                    setLevel(7)
                }.build()
                ReportSender.ReportDispatcher.report(reportEvent)

                SonaChatReporter.Shared.reportCallingFailed(
                    roomId,
                    streamInUser?.getOrNull(0)?.streamID
                )
                callback?.onFailure(70007, "登录房间失败")
            }
            AppMethodBeat.o(94526)
        }
        AppMethodBeat.o(94594)
    }

    fun currentStream(): List<StreamUserInfo>? {
        AppMethodBeat.i(94584)
        val currentStream = streamManager?.getAllStreams()
        AppMethodBeat.o(94584)
        return currentStream
    }

    /**
     * Returns true only when a room exists and the SDK call succeeds, and only then records the
     * camera state in PlaybackFlags.
     */
    override fun enableCamera(enable: Boolean): Boolean {
        AppMethodBeat.i(94561)

        val camera = liveRoom?.enableCamera(enable)
        return if (liveRoom != null && camera == true) {
            acquire(PlaybackFlags::class.java)?.setPrepared(enable)
            AppMethodBeat.o(94561)
            true
        } else {
            AppMethodBeat.o(94561)
            false
        }
    }

    /**
     * Fails with 70010 when there is no room or no registered view for the user; otherwise it
     * rebinds that user's view and refreshes it in the room.
     */
    override fun updateUserView(userId: String, targetView: View, callback: ViewCallback?) {
        AppMethodBeat.i(94573)
        val live = liveRoom

        val mgr = acquire(VideoViewInfoManager::class.java)
        val viewInfo = mgr?.findByUserId(userId)
        if (live == null || viewInfo == null) {
            callback?.onFailure(70010, "local data err")
            AppMethodBeat.o(94573)
            return
        }

        viewInfo.setView(targetView)
        updateViewInRoom(live, viewInfo)
        callback?.onSuccess()
        AppMethodBeat.o(94573)
    }

    /**
     * The PlaybackFlags repeat value is set before the SDK call, so it changes even when the
     * switch fails.
     */
    override fun switchFrontCamera(useFront: Boolean): Boolean {
        AppMethodBeat.i(94564)
        acquire(PlaybackFlags::class.java)?.setRepeat(useFront)
        val frontCam = liveRoom?.setFrontCam(useFront)
        val result = liveRoom != null && frontCam == true
        AppMethodBeat.o(94564)
        return result
    }

    /**
     * Registers the view as type 2 (remote) and binds it to the first REMOTE stream; when none is
     * stored, it is bound to null.
     */
    override fun setRemoteView(userId: String, userName: String, view: View) {
        AppMethodBeat.i(94566)
        val mgr = acquire(VideoViewInfoManager::class.java)
        val viewInfo = mgr?.addOrUpdate(view, userId, userName, 2)
        if (viewInfo != null) {
            val remoteStreams = streamManager?.getStream(SteamType.REMOTE)

            val streamUserInfo =
                (remoteStreams as? MutableList<StreamUserInfo>)?.firstOrNull()

            viewInfo.updateStreamIdFrom(streamUserInfo)
        }

        AppMethodBeat.o(94566)
    }

    /**
     * Registers the view as type 1 (local) and binds it to the current LOCAL stream, if any.
     */
    override fun setLocalView(userId: String, userName: String, view: View) {
        AppMethodBeat.i(94565)
        val manager = acquire(VideoViewInfoManager::class.java)
        val viewInfo = manager?.addOrUpdate(view, userId, userName, 1)
        viewInfo?.updateStreamIdFrom(streamManager?.getStream(SteamType.LOCAL) as?  StreamUserInfo)

        AppMethodBeat.o(94565)
    }

    /**
     * Success reports code 21017 at level 3, and failure calls back with 70008 and reports -21017
     * at level 7.
     */
    override fun setSpeakerOn(on: Boolean, callback: ViewCallback?) {
        AppMethodBeat.i(94575)
        val success = liveRoom!!.setBuiltInSpeakerOn(on)
        if (success) {
            callback!!.onSuccess()
            // 打开免提成功
            val reportEvent = SonaReportEvent.Builder().apply {
                setCode(21017)
                setMessage(if (on) "打开免提成功" else "关闭免提成功")
                setLevel(3)
            }.build()
            ReportSender.ReportDispatcher.report(reportEvent)
        } else {
            callback!!.onFailure(
                70008,
                if (on) "打开免提失败" else "关闭免提失败"
            )

            // 打开免提失败
            val errReportEvent = SonaReportEvent.Builder().apply {
                setCode(-21017)
                setMessage(if (!on) "关闭免提失败" else "打开免提失败")
                setLevel(7)
            }.build()
            ReportSender.ReportDispatcher.report(errReportEvent)
        }
        AppMethodBeat.o(94575)
    }

    /**
     * Both views must already be registered through setLocalView or setRemoteView, or the call
     * fails with 70010.
     */
    override fun toggleView(view: View, targetView: View, callback: ViewCallback?) {
        AppMethodBeat.i(94572)
        val live = liveRoom
        val viewInfo1 = acquire(VideoViewInfoManager::class.java)?.findByView(view)
        val viewInfo2 = acquire(VideoViewInfoManager::class.java)?.findByView(targetView)

        if (live == null || viewInfo1 == null || viewInfo2 == null) {
            callback?.onFailure(70010, "local data err")
            AppMethodBeat.o(94572)
            return
        }

        val streamId1 = viewInfo1.streamId
        val streamId2 = viewInfo2.streamId
        // Empty stream ids are only logged; the swap and refresh still go ahead.
        if (streamId1.isNullOrEmpty() || streamId2.isNullOrEmpty()) {
            VideoChatLogger.log("ZegoVideoChat toggleView streamId:$streamId1, targetStreamId:$streamId2")
        }
        viewInfo1.swapWith(viewInfo2)
        updateViewInRoom(live, viewInfo1, viewInfo2)
        callback?.onSuccess()
        AppMethodBeat.o(94572)
    }

    /**
     * Requires checkPreconditions to have created the room and the sound-level monitor; otherwise
     * it fails with 70007 before creating any stream objects.
     */
    override fun enterRoom(
        roomId: String,
        streamConfig: RoomInfo.StreamConfig,
        componentCallback: ViewCallback?
    ) {
        AppMethodBeat.i(94558)
        val live = liveRoom
        val streamMonitor = streamMonitor
        if (live == null || streamMonitor == null) {
            componentCallback?.onFailure(70007, "登录房间失败")
            AppMethodBeat.o(94558)
            return
        }

        val userConfig = acquire(ConnectionConfig::class.java)
        val userId = userConfig?.userId ?: ""

        // A missing userId becomes an empty string.
        val facade = VideoChatStreamFacade(live, userId, this)
        streamManager = facade

        val stream = facade.getZegoStream()

        val observer = ZegoStreamHandler(live, stream, streamMonitor, this)
        videoObserver = observer

        // Mixed mode is chosen only when pullMode equals MIXED's modeName and streamId is
        // non-empty. For example, a MIXED config with streamId "s1" switches to the MIX session
        // and stores StreamUserInfo("s1", "", ""), and any other config stays in MULTI.
        val mixStreamId =
            streamConfig.streamId.takeIf { StreamModeEnum.MIXED.modeName == streamConfig.pullMode && !streamConfig.streamId.isNullOrEmpty() }
                ?: ""

        val config = acquire(ToggleConfig::class.java)

        if (mixStreamId.isNotEmpty()) {

            facade.switchSession(VideoChatSession.MIX)
            facade.setStream(
                SteamType.MIX,
                StreamUserInfo(mixStreamId, "", "")
            )
            observer.configureSoundLevel(config, VideoChatSession.MIX)

            VideoChatLogger.log("混流streamId:$mixStreamId")
        } else {
            observer.configureSoundLevel(config, VideoChatSession.MULTI)
        }

        // 登录房间
        loginRoom(roomId, componentCallback)
        AppMethodBeat.o(94558)
    }


    /**
     * Turns on auto mode even when there is no facade, so a later pushStream out of the MIX
     * session starts playback; without a facade the callback is not invoked.
     */
    override fun pullStream(callback: ViewCallback?) {
        AppMethodBeat.i(94579)
        VideoChatLogger.log("execute pull stream")
        setAutoMode(true)

        val stream = streamManager
        if (stream != null) {
            if (stream.play()) {
                callback?.onSuccess()
            } else {
                callback?.onFailure(70005, "拉流失败")
            }
        }
        AppMethodBeat.o(94579)
    }

    /**
     * Returns silently before enterRoom has created the facade.
     */
    override fun pushStream(streamId: String, callback: ViewCallback?) {
        AppMethodBeat.i(94577)
        val stream = streamManager
        if (stream == null) {
            AppMethodBeat.o(94577)
            return
        }
        // Publishing needs the multi-stream session, so mixed playback is stopped, the session is
        // switched, playback restarts only in auto mode, and sound-level reporting moves to MULTI.
        if (VideoChatSession.MIX == stream.currentSession()) {

            stream.stopPlay()

            stream.switchSession(VideoChatSession.MULTI)

            if (isAutoMode()) {
                stream.play()
            }

            val config = acquire(ToggleConfig::class.java)
            if (videoObserver == null) {
                SonaChatReporter.Shared.reportError(
                    "zego_video_observer_err",
                    "pushStream",
                    streamId = streamId
                )
            }
            videoObserver?.configureSoundLevel(config, VideoChatSession.MULTI)
        }

        // The new local stream takes its user fields from the type-1 view, or nulls when no local
        // view is registered.
        val localInfo = acquire(VideoViewInfoManager::class.java)?.findByType(1)
        val stream1 = StreamUserInfo(streamId, localInfo?.userId, localInfo?.userName)

        stream.setStream(SteamType.LOCAL, stream1)

        localInfo?.updateStreamIdFrom(stream1)

        if (stream.publish(streamId)) {
            callback?.onSuccess()
        } else {
            // Rolls back the stored LOCAL stream and the view binding so that neither keeps an id
            // that was never published.
            localInfo?.updateStreamIdFrom(null)
            stream.setStream(SteamType.LOCAL, null)

            callback?.onFailure(70001, "推流失败")
        }

        AppMethodBeat.o(94577)
    }

    /**
     * Must run before enterRoom. Returns false when SDK init fails; otherwise it registers the
     * view manager and builds the sound-level reporter from the new room.
     */
    override fun checkPreconditions(): Boolean {
        AppMethodBeat.i(94554)

        initPlayConfig()

        initPublishConfig()

        // 根据配置初始化即构
        if (!initZegoSdk()) {
            AppMethodBeat.o(94554)
            return false
        }

        provide(VideoViewInfoManager())

        // liveRoom is set by initZegoSdk, so this block runs whenever init succeeded.
        liveRoom?.let {
            streamMonitor = SoundLevelReporter(it, this)
            // 配置默认的摄像配置
            publishController.configureAv(it, acquire(PlaybackFlags::class.java))
            AppMethodBeat.o(94554)
            return true
        }
        AppMethodBeat.o(94554)
        return false
    }

    /**
     * Fails with 70004 when the user has no view or no stream id, or the facade's mute call
     * returns false. Without a facade the callback is not invoked.
     */
    override fun silent(userId: String, on: Boolean, callback: ViewCallback?) {
        AppMethodBeat.i(94576)
        val stream = streamManager
        stream?.apply {
            val viewData = acquire(VideoViewInfoManager::class.java)
            val viewInfo = viewData?.findByUserId(userId)
            if (viewInfo == null) {
                callback?.onFailure(70004, "操作失败，用户信息不存在")
                AppMethodBeat.o(94576)
                return
            }
            val streamId = viewInfo.streamId

            if (streamId == null || !mute(streamId, on)) {
                callback?.onFailure(70004, if (on) "静音失败" else "取消静音失败")
            } else {
                callback?.onSuccess()
            }
        }
        AppMethodBeat.o(94576)
    }

    /**
     * Clears auto mode so a later pushStream from MIX does not restart playback.
     */
    override fun stopPullStream(callback: ViewCallback?) {
        AppMethodBeat.i(94582)
        setAutoMode(false)

        streamManager?.also {

            // Stops the pull-retry loop and forgets queued ids and counts before playback stops,
            // so no retry restarts a stream that was just stopped.
            messageHandler.removeMessages(pullRetryMessage)

            pendingStreamIds.clear()
            retryEntries.clear()

            if (it.stopPlay()) {
                callback?.onSuccess()
            } else {
                callback?.onFailure(70007, "停止拉流失败")
            }
        }
        AppMethodBeat.o(94582)
    }

    /**
     * Cancels a pending push retry, resets the count and stops sound-level reporting before
     * unpublishing.
     */
    override fun stopPushStream(callback: ViewCallback?) {
        AppMethodBeat.i(94578)
        messageHandler.removeMessages(pushRetryMessage)
        pushRetryCount = 0

        streamMonitor?.startSoundLevelReport(false)

        val stream = streamManager

        // With no facade there is nothing to stop, so this counts as success.
        if (stream == null) {
            callback?.onSuccess()
            AppMethodBeat.o(94578)
            return
        }

        if (stream.stopPublish()) {
            stream.setStream(SteamType.LOCAL, null)
            callback?.onSuccess()
        } else {
            callback?.onFailure(70003, "停止推流失败")
        }

        AppMethodBeat.o(94578)
    }

    /**
     * Failure covers both a missing room and the SDK returning false. The reports use 21012 at
     * level 3 or -21012 at level 7.
     */
    override fun switchMic(on: Boolean, callback: ViewCallback?) {
        AppMethodBeat.i(94574)
        val b = liveRoom?.enableMic(on)

        if (liveRoom == null || b == false) {
            callback?.onFailure(70002, if (on) "打开麦克风失败" else "关闭麦克风失败")

            // 打开麦克风失败
            val reportEvent = SonaReportEvent.Builder().apply {
                setCode(-21012)
                setMessage(if (!on) "关闭麦克风失败" else "打开麦克风失败")
                setLevel(7)
            }.build()
            ReportSender.ReportDispatcher.report(reportEvent)
        } else {
            callback?.onSuccess()

            // 打开麦克风成功
            val reportEvent = SonaReportEvent.Builder().apply {
                setCode(21012)
                setMessage(if (on) "打开麦克风成功" else "关闭麦克风成功")
                setLevel(3)
            }.build()
            ReportSender.ReportDispatcher.report(reportEvent)
        }

        AppMethodBeat.o(94574)
    }

    /**
     * Tears down in order: retries, streams, recorder, SDK callbacks, speaker state, logout and
     * SDK uninit. The room and monitor are nulled last.
     */
    override fun unAssembling() {
        AppMethodBeat.i(94588)
        setAutoMode(false)

        streamMonitor?.startSoundLevelReport(false)

        retryEntries.clear()
        pendingStreamIds.clear()
        // Passing null removes every pending push and pull retry message on this handler.
        messageHandler.removeCallbacksAndMessages(null)

        streamManager?.apply {
            stopPublish()
            stopPlay()
        }

        recorder?.stop()
        // Each step below runs only when a room exists; logout and uninit results are each
        // reported with a positive code and level 3 on success, or a negative code and level 7 on
        // failure.
        liveRoom?.apply {
            stopPreview()
            stopPublishing()

            videoObserver?.release()
            // 移除音频回调
            setAudioPrepCallback(null, null)
            enableAECWhenHeadsetDetected(false)
            setZegoLivePublisherCallback(null)
            setZegoLivePlayerCallback(null)
            setZegoRoomCallback(null)
            setZegoLiveEventCallback(null)

            // Restores the built-in speaker that loginRoom turned off under the same switchSpeaker
            // setting.
            val connectionConfig = acquire(ConnectionConfig::class.java)
            val audioSwitch = connectionConfig?.streamConfig?.switchSpeaker
            if ("1" == audioSwitch) {
                setBuiltInSpeakerOn(true)
            }
            enableAECWhenHeadsetDetected(false)

            val logoutRoom = logoutRoom()
            val unInitSDK = unInitSDK()
            // 退出房间日志
            val reportEvent = SonaReportEvent.Builder().apply {
                setCode(if (logoutRoom) 21011 else -21011)
                setMessage("退出房间")
                setLevel(if (logoutRoom) 3 else 7)
            }.build()
            ReportSender.ReportDispatcher.report(reportEvent)

            // 反初始化SDK
            val sdkEvent = SonaReportEvent.Builder().apply {
                setCode(if (unInitSDK) 21002 else -21002)
                setMessage("反初始化SDK")
                setLevel(if (!unInitSDK) 7 else 3)
            }.build()
            ReportSender.ReportDispatcher.report(sdkEvent)
        }

        // With the room nulled, later camera, mic and login calls take their no-room branches
        // until checkPreconditions runs again.
        liveRoom = null
        streamMonitor = null
        AppMethodBeat.o(94588)
    }

    /**
     * Forwards to the facade, and does nothing before enterRoom.
     */
    override fun onCallStarted() {
        AppMethodBeat.i(94560)
        streamManager?.onCallStarted()
        AppMethodBeat.o(94560)
    }

    override fun onCallEnded() {
        AppMethodBeat.i(94559)
        streamManager?.onCallEnded()
        AppMethodBeat.o(94559)
    }

    /**
     * 拉流重试记录
     */
    data class PullStreamRetryEntity(var streamId: String, var retryCount: Int)
}
