/*
 * Connects an audio component to the Zego live-room SDK and turns SDK callbacks into
 * ComponentMessage dispatches and report events. initialize must run first: it sets the user,
 * static SDK settings, the SDK instance with its app id and sign, the audio engine and the
 * callbacks, and it creates liveRoom, which later calls rely on. enterRoom then builds a
 * StreamManager for the room. In mixed mode it records one MIX stream; otherwise it logs into the
 * room and pulls each user's stream. Failed plays are queued in pullQueue and pullRecords and
 * retried by messageHandler every 500 ms, while failed publishes are retried through message 1.
 * unAssembling stops the timers, streams and players, detaches callbacks, then logs out and
 * uninitializes the SDK.
 */
package com.velvatra.sona.component.internel.audio.zego;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velvatra.android.security.securityservice.SecurityService;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.sona.component.ComponentMessage;
import com.velvatra.sona.component.audio.AudioComponent;
import com.velvatra.sona.component.audio.IAudioMusicPlayer;
import com.velvatra.sona.component.audio.IAudioPlayer;
import com.velvatra.sona.component.internel.audio.AudioComponentWrapper;
import com.velvatra.sona.component.internel.audio.AudioSession;
import com.velvatra.sona.component.internel.audio.SteamType;
import com.velvatra.sona.data.StreamModeEnum;
import com.velvatra.sona.data.StreamSupplierEnum;
import com.velvatra.sona.data.entity.RoomInfo;
import com.velvatra.sona.report.SonaReportEvent;
import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.audiodevice.ZegoAudioDevice;
import com.zego.zegoavkit2.entities.VideoFrame;
import com.zego.zegoavkit2.enums.VideoPixelFormat;
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo;
import com.zego.zegoavkit2.mixstream.ZegoSoundLevelInMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoavkit2.videorender.IZegoVideoRenderCallback;
import com.zego.zegoavkit2.videorender.VideoRenderType;
import com.zego.zegoavkit2.videorender.ZegoExternalVideoRender;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioFrame;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import app.audio2.AudioMarker;
import app.audio2.AudioMixBuffer;
import app.audio2.StreamUserInfo;
import app.audio2.ViewReadyListener;

import app.floatwindow.model.ToggleConfig;
import app.lux2.LuxToast;
import app.sona.net.CallbackObserver;
import app.stream.RoomBase;
import app.stream.SoundLevelInfoEntity;
import app.stream.api.RoomApi;

import audio.Startable;
import audio.stream.AppSdkContext;
import audio.stream.AudioQualityMonitor;
import engine.LivePlayerCallback;
import engine.LivePublisherCallback;
import audio.stream.PcmPlayer;
import audio.stream.PlayViewUpdater;
import audio.stream.RoomEventListener;
import engine.StreamAudioPlayer;
import engine.StreamManager;
import audio.stream.VideoCaptureFactory;
import audio.stream.ZegoMusicPlayer;

import callback.ViewCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.velvatra.sona.report.ReportSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.Logger2;
import tools.MixStreamRecovery;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import config.ConnectionConfig;
import config.UserInfo;

import io.reactivex.disposables.Disposable;

/**
 * Holds the SDK room, the per-room StreamManager and the retry and sound-level state that the
 * callbacks below share; most public methods do nothing when streamManager is still null.
 */
public class ZegoAudio extends AudioComponentWrapper {
    public ZegoLiveRoom              liveRoom;
    /**
     * Number of publish retries made by message 1; reset to 0 on publish success, on
     * stopPushStream and after the fourth failure.
     */
    public int                       retryCount     = 0;
    /**
     * Last akbps reported by onPublishQualityUpdate; starting at -1 means a first reading of 0
     * counts as a drop, while a first nonzero reading does not count as a recovery.
     */
    public double                    publishBitrate = -1.0D;
    /**
     * Set by pushStream and cleared by stopPushStream; the deferred login callback in pushStream
     * checks it, so a stop that lands before login completes prevents the publish.
     */
    public boolean                   publishing     = false;
    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs
     * this object; what 0 drives the pull-retry loop, what 1 drives the push retry.
     */
    @SuppressLint("HandlerLeak")
    public Handler                   messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
            // One tick takes a single stream id off pullQueue, so several queued failures are
            // worked off one per 500 ms.
            case 0:
                // retries pulls whose play state reported a failure
                if (ZegoAudio.this.pullQueue != null && !ZegoAudio.this.pullQueue.isEmpty()) {
                    // poll removes only the head; the same id can still appear later in the queue
                    // because every failed play callback appends it again.
                    String streamId = ZegoAudio.this.pullQueue.poll();
                    if (TextUtils.isEmpty(streamId)) {
                        break;
                    }

                    if (ZegoAudio.this.streamManager != null) {
                        ZegoAudio.PullRecord record = ZegoAudio.this.pullRecords.get(streamId);
                        if (record == null) {
                            // A missing record gets one that starts at attempt 1, with error code
                            // -1 and mixed taken from the current session, and the pull is issued
                            // straight away.
                            record = ZegoAudio.this.new PullRecord(streamId, 1, -1, ZegoAudio.this.streamManager.getSession() == AudioSession.MIX);
                            ZegoAudio.this.pullRecords.put(streamId, record);
                            ZegoAudio.this.streamManager.pullStream(streamId);
                        } else {
                            ++record.attempts;
                            // Gives up once attempts exceeds 3, unless the record is mixed and its
                            // stored code is retryable, in which case a mixed pull keeps retrying
                            // with no cap. Example for a non-mixed stream: the failure callback
                            // stores attempts 0, ticks raise it to 1, 2 and 3 with a pull each
                            // time, and the fourth tick makes it 4 and abandons the stream.
                            if ((!record.mixed || !ZegoAudio.this.isRetryableErrorCode(record.errorCode)) && record.attempts > 3) {
                                // Removes every queued copy of the id, not only one, so no later
                                // tick re-pulls an abandoned stream.
                                ZegoAudio.this.pullQueue.removeAll(Collections.singleton(streamId));
                                ZegoAudio.this.pullRecords.remove(streamId);
                                ZegoAudio.this.streamManager.stopPull(streamId);
                                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                                // The code and event name depend on the mixed flag stored in the
                                // record when it was created, not on the session at give-up time.
                                builder.setCode(record.mixed ? -11027 : -11006);
                                builder.setResultCode(record.errorCode);
                                builder.setMessage("拉流回调失败 streamId " + streamId);
                                builder.setEventName(record.mixed ? "PULL_MIX_STREAM_FAIL" : "PULL_MULTI_STREAM_FAIL");
                                builder.setLevel(23);
                                SonaReportEvent event = builder.build();
                                ReportSender.ReportDispatcher.send(event);
                                ZegoAudio.this.dispatchMessage(ComponentMessage.ERROR_MSG, record.mixed ? 60009 : 60005);
                            } else {
                                ZegoAudio.this.streamManager.pullStream(streamId);
                            }
                        }
                    }

                    // Reschedules whenever the queue was non-empty at the start of the tick, even
                    // if it is empty now; the next tick then finds it empty and the loop stops. An
                    // empty id breaks out before this line and also ends the loop.
                    this.sendEmptyMessageDelayed(0, 500L);
                }
                break;
            case 1:
                // retries the local push up to three times
                if (++ZegoAudio.this.retryCount <= 3) {
                    if (ZegoAudio.this.streamManager != null && ZegoAudio.this.streamManager.getStream(SteamType.LOCAL) != null) {
                        // The LOCAL slot is filled by pushLocalStream before publishing, which is
                        // what lets a retry recover the stream id here without the original
                        // caller.
                        StreamUserInfo localStream = (StreamUserInfo)ZegoAudio.this.streamManager.getStream(SteamType.LOCAL);
                        if (localStream != null) {
                            // The retry passes a null callback, so the original caller's callback
                            // is not invoked again for retried attempts.
                            ZegoAudio.this.pushStream(localStream.getStreamId(), null);
                        }
                    }
                } else {
                    ZegoAudio.this.retryCount = 0;
                    // Defaults for the report when the message carries no data bundle;
                    // onPublishStateUpdate always attaches streamId and code.
                    String streamId = "";
                    int code = -1;
                    if (message.getData() != null) {
                        streamId = message.getData().getString("streamId");
                        code = message.getData().getInt("code");
                    }

                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(-11003);
                    builder.setResultCode(code);
                    builder.setMessage("推流回调失败 streamId " + streamId);
                    builder.setEventName("PUSH_FAIL");
                    builder.setLevel(23);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                    ZegoAudio.this.dispatchMessage(ComponentMessage.ERROR_MSG, 60001);
                }
            }

        }
    };
    /**
     * Created fresh by each enterRoom; null before that, which makes most public methods silently
     * skip their work and their callback.
     */
    public StreamManager             streamManager;
    public ViewReadyListener         audioKtv;
    public PcmPlayer                 audioPcmPlayer;
    public ZegoMusicPlayer           audioMusicPlayer;
    public AppSdkContext             sdkContext           = new AppSdkContext();
    public Startable                 audioProcessor;
    /**
     * Stream ids whose play state reported a failure, in arrival order and with possible
     * duplicates; drained by message 0.
     */
    public LinkedList<String>        pullQueue            = new LinkedList();
    /**
     * Retry bookkeeping for each stream id in pullQueue; cleared together with the queue whenever
     * pulling stops.
     */
    public HashMap<String, PullRecord>   pullRecords      = new HashMap();
    /**
     * Used here only to receive sound levels of the mixed stream.
     */
    public ZegoStreamMixer           streamMixer          = new ZegoStreamMixer();
    public ZegoMediaSideInfo         mediaSideInfo;
    /**
     * Remembered so that onLoginResult can reapply the last requested mic state after a (re)login.
     */
    public boolean                   micEnabled           = true;
    /**
     * Players are created lazily, one per index, by getAudioPlayer and compareAndGet, and all are
     * released in unAssembling.
     */
    public HashMap<IAudioPlayer.Index, StreamAudioPlayer>   audioPlayers = new HashMap();
    /**
     * Recreated by each startMixSoundLevelMonitor; mixer callbacks push into it and a throttled
     * subscription reads from it.
     */
    public PublishSubject<ArrayList<ZegoSoundLevelInMixStreamInfo>> soundLevelSubject;
    /**
     * Interval subscription that polls the local capture level while publishing; replaced or
     * disposed by setCaptureSoundReport.
     */
    public Disposable                         soundLevelTimer;
    public Disposable                         soundLevelSubscription;
    public VideoCaptureFactory       videoCapture         = new VideoCaptureFactory(new VideoCaptureFactory.CaptureDevice());
    /**
     * Stream id of the last render frame reported, so each switch of the rendered stream is
     * reported once.
     */
    public String                    renderStreamId;
    /**
     * Start time in milliseconds per stream id, read by reportPullDuration; entries are not
     * removed on success, so a later success for the same id measures from the most recent
     * recorded start.
     */
    public Map<String, Long>         pullStartTimes       = new HashMap();

    public ZegoAudio(AudioComponent component) {
        super(component);
    }

    @Override
    public void enterRoom(String roomId, RoomInfo.StreamConfig config, ViewCallback callback) {
        this.streamManager = new StreamManager(this.liveRoom, this.acquire(ConnectionConfig.class) == null ? "" : this.acquire(ConnectionConfig.class).roomId);
        this.streamManager.bind(this);
        if (StreamModeEnum.MIXED.getModeName().equals(config.getPullMode())) {
            if (!TextUtils.isEmpty(config.getStreamId())) {
                // Only the session and the MIX stream are set here; the mixed stream is pulled
                // later by pullStream(callback) through startPulling.
                this.streamManager.setSession(AudioSession.MIX);
                String streamId = config.getStreamId();
                this.streamManager.setStream(SteamType.MIX, new StreamUserInfo(streamId, "", ""));
                this.configureSoundLevelMonitor(AudioSession.MIX);
                if (callback != null) {
                    callback.onSuccess();
                }

                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                builder.setMessage("混流streamId:" + streamId);
                builder.setLevel(3);
                SonaReportEvent event = builder.build();
                ReportSender.ReportDispatcher.send(event);
            }
        } else {
            this.configureSoundLevelMonitor(AudioSession.MULTI);
            this.loginRoom(roomId, callback);
        }
    }

    @Override
    public void pullStream(String streamId, ViewCallback callback) {
        if (this.streamManager != null) {
            if (this.streamManager.getStreamById(streamId) == null) {
                boolean pulled = this.streamManager.pullStream(streamId);
                this.pullStartTimes.put(streamId, System.currentTimeMillis());
                if (callback != null) {
                    if (pulled) {
                        callback.onSuccess();
                    } else {
                        callback.onError(60005, "拉流失败");
                    }
                }
            } else if (callback != null) {
                callback.onSuccess();
            }
        }

    }

    @Override
    public void stopPullStream(String streamId, ViewCallback callback) {
        if (this.streamManager != null) {
            this.pullQueue.removeAll(Collections.singleton(streamId));
            this.pullRecords.remove(streamId);
            if (this.streamManager.getStreamById(streamId) != null) {
                boolean stopped = this.streamManager.stopPull(streamId);
                if (callback != null) {
                    if (stopped) {
                        callback.onSuccess();
                    } else {
                        callback.onError(60006, "停止拉流失败");
                    }
                }
            } else if (callback != null) {
                callback.onSuccess();
            }
        }

    }

    @Override
    public void pullStream(ViewCallback callback) {
        Logger2.info("execute pull stream");
        setPullEnabled(true);
        if (this.streamManager != null) {
            // Start times are taken from the current REMOTE list or MIX stream before
            // startPulling, so the first successful play can report its duration.
            this.recordPullStartForRemote();
            if (this.streamManager.startPulling()) {
                callback.onSuccess();
            } else {
                callback.onError(60005, "拉流失败");
            }
        }
    }

    @Override
    public void stopPullStream(ViewCallback callback) {
        setPullEnabled(false);
        if (this.streamManager != null) {
            this.messageHandler.removeMessages(0);
            this.pullQueue.clear();
            this.pullRecords.clear();
            if (this.streamManager.stopPulling()) {
                callback.onSuccess();
            } else {
                callback.onError(60006, "停止拉流失败");
            }
        }
    }

    @Override
    public void pushStream(final String streamId, final ViewCallback callback) {
        publishing = true;
        if (streamManager != null && AudioSession.MULTI != this.streamManager.getSession()) {
            streamManager.stopPulling();
            streamManager.setSession(AudioSession.MULTI);
            // The room id comes from the supplier map in streamConfig, keyed by the ZEGO enum
            // name, not from the roomId that enterRoom received.
            loginRoom(acquire(ConnectionConfig.class).streamConfig.getStreamRoomId().get(StreamSupplierEnum.ZEGO.name()), new ViewCallback() {
                @Override
                public void onSuccess() {
                    if (ZegoAudio.this.isPullEnabled()) {
                        ZegoAudio.this.recordPullStartForRemote();
                        ZegoAudio.this.streamManager.startPulling();
                    }
                    if (publishing) {
                        ZegoAudio.this.pushLocalStream(streamId, callback);
                    }
                    ZegoAudio.this.configureSoundLevelMonitor(AudioSession.MULTI);
                }

                @Override
                public void onError(int code, String message) {
                    // A login failure reaches the caller, but publishing stays true and the
                    // session stays MULTI.
                    if (callback != null) {
                        callback.onError(code, message);
                    }

                }
            });
        } else if (streamManager != null) {
            pushLocalStream(streamId, callback);
        }

    }

    @Override
    public void stopPushStream(final ViewCallback callback) {
        this.publishing = false;
        this.messageHandler.removeMessages(1);
        this.retryCount = 0;
        setCaptureSoundReport(false);
        if (this.streamManager != null) {
            if (this.streamManager.stopPublishing()) {
                this.streamManager.setStream(SteamType.LOCAL, null);
                callback.onSuccess();
            } else {
                callback.onError(60003, "停止推流失败");
            }
        } else {
            callback.onSuccess();
        }

    }

    @Override
    public void silent(String streamId, boolean mute, final ViewCallback callback) {
        if (this.streamManager != null) {
            boolean done = this.streamManager.setSilent(streamId, mute);
            if (callback != null) {
                if (done) {
                    callback.onSuccess();
                } else {
                    callback.onError(60004, mute ? "静音失败" : "取消静音失败");
                }
            }
        }

    }

    @Override
    public void sendMediaSideInfo(@NotNull ToggleConfig.Payload payload) {

        if (ZegoAudio.this.mediaSideInfo != null && payload.text != null) {
            byte[] bytes = payload.text.getBytes();
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.put(bytes);
            ((Buffer) buffer).flip();
            ZegoAudio.this.mediaSideInfo.sendMediaSideInfo(buffer, bytes.length, false, 0);
        }

    }

    @Override
    public synchronized IAudioPlayer getAudioPlayer() {
        if (this.audioPlayers.get(IAudioPlayer.Index.NONE) == null) {
            this.audioPlayers.put(IAudioPlayer.Index.NONE, new StreamAudioPlayer(IAudioPlayer.Index.NONE, (VideoCaptureFactory)null));

        }

        return (IAudioPlayer)this.audioPlayers.get(IAudioPlayer.Index.NONE);
    }

    @Override
    public void switchHandsfree(boolean enabled, ViewCallback callback) {
        if (this.liveRoom.setBuiltInSpeakerOn(enabled)) {
            callback.onSuccess();

            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setCode(11017);
            builder.setMessage(enabled ? "打开免提成功" : "关闭免提成功");
            builder.setLevel(3);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
        } else {
            callback.onError(60008, enabled ? "打开免提失败" : "关闭免提失败");

            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setCode(-11017);
            builder.setMessage(!enabled ? "关闭免提失败" : "打开免提失败");
            builder.setLevel(7);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
        }

    }

    @Override
    public void switchMic(boolean enabled, ViewCallback callback) {
        this.micEnabled = enabled;
        if (this.liveRoom.enableMic(enabled)) {
            callback.onSuccess();

            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setCode(11012);
            builder.setMessage(enabled ? "打开麦克风成功" : "关闭麦克风成功");
            builder.setLevel(3);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
        } else {
            callback.onError(60002, enabled ? "打开麦克风失败" : "关闭麦克风失败");

            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setCode(-11012);
            builder.setMessage(!enabled ? "关闭麦克风失败" : "打开麦克风失败");
            // Only a failed opening gets an event name; a failed closing reports with an empty
            // name.
            builder.setEventName(enabled ? "OPEN_MIC_FAIL" : "");
            builder.setLevel(23);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
        }

    }

    @Override
    public void switchListen(boolean listen, @Nullable final ViewCallback callback) {
        if (this.streamManager != null) {
            if (this.streamManager.getSession() == AudioSession.MULTI) {
                if (callback != null) {
                    callback.onSuccess();
                }

                return;
            }

            this.streamManager.stopPulling();
            this.streamManager.setSession(AudioSession.MULTI);
            this.loginRoom(this.acquire(ConnectionConfig.class).streamConfig.getStreamRoomId().get(StreamSupplierEnum.ZEGO.name()), new ViewCallback() {
                @Override
                public void onSuccess() {
                    if (ZegoAudio.this.isPullEnabled()) {
                        ZegoAudio.this.streamManager.startPulling();
                    }

                    ZegoAudio.this.configureSoundLevelMonitor(AudioSession.MULTI);

                    if (callback != null) {
                        callback.onSuccess();
                    }

                }

                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onError(code, message);
                    }

                }
            });
        }

    }

    @Override
    @Nullable
    public ViewReadyListener getAudioKTV() {
        // Lazily built over the current liveRoom; calling it before initSdk captures a null room.
        if (this.audioKtv == null) {
            this.audioKtv = new PlayViewUpdater(this.liveRoom);
        }

        return this.audioKtv;
    }

    @Override
    @Nullable
    public AudioMarker getAudioPCMPlayer() {
        // Lazily created and kept until unAssembling releases it.
        if (this.audioPcmPlayer == null) {
            this.audioPcmPlayer = new PcmPlayer(this);
        }

        return this.audioPcmPlayer;
    }

    @Override
    @Nullable
    public IAudioMusicPlayer getAudioMusicPlayer() {
        // Lazily created over liveRoom and released in unAssembling.
        if (this.audioMusicPlayer == null) {
            this.audioMusicPlayer = new ZegoMusicPlayer(this, this.liveRoom);
        }

        return this.audioMusicPlayer;
    }

    @Override
    @Nullable
    public IAudioPlayer compareAndGet(@NotNull IAudioPlayer.Index index) {
        if (this.audioPlayers.get(index) == null) {
            this.audioPlayers.put(index, new StreamAudioPlayer(index, this.videoCapture));
        }

        return (IAudioPlayer)this.audioPlayers.get(index);
    }

    @Override
    public void unAssembling() {
        super.unAssembling();
        this.setPullEnabled(false);
        this.setCaptureSoundReport(false);
        this.pullRecords.clear();
        this.pullQueue.clear();
        this.pullStartTimes.clear();
        // A null token removes every pending message and callback of this handler, both retry
        // loops included.
        this.messageHandler.removeCallbacksAndMessages(null);
        if (this.streamManager != null) {
            this.streamManager.stopPublishing();
            this.streamManager.stopPulling();
        }

        if (this.audioPlayers != null) {
            for (StreamAudioPlayer player : this.audioPlayers.values()) {
                player.release();
            }
        }

        if (this.audioPcmPlayer != null) {
            this.audioPcmPlayer.release();
        }

        if (this.audioMusicPlayer != null) {
            this.audioMusicPlayer.release();
        }

        if (this.mediaSideInfo != null) {
            this.mediaSideInfo.setZegoMediaSideCallback(null);
            this.mediaSideInfo.setMediaSideFlags(false, false, 0, 1, 0);
        }

        if (this.audioProcessor != null) {
            this.audioProcessor.stop();
        }

        if (this.liveRoom != null) {
            // Detaches the prep callback, so processAudioFrame no longer receives frames.
            this.liveRoom.setAudioPrepCallback(null, null);
            this.stopSoundLevelMonitoring();
            this.liveRoom.enableAECWhenHeadsetDetected(false);
            this.liveRoom.setZegoLivePublisherCallback(null);
            this.liveRoom.setZegoLivePlayerCallback(null);
            this.liveRoom.setZegoRoomCallback(null);
            this.liveRoom.setZegoLiveEventCallback(null);
            ConnectionConfig connectionConfig = this.acquire(ConnectionConfig.class);
            // Turns the speaker back on, which the login turned off, only in the mode where
            // configureSdkEnvironment chose device mode 4.
            if (connectionConfig != null && connectionConfig.streamConfig != null && "1".equals(connectionConfig.streamConfig.getSwitchSpeaker())) {
                this.liveRoom.setBuiltInSpeakerOn(true);
            }

            this.liveRoom.enableAECWhenHeadsetDetected(false);
            ZegoExternalVideoCapture.setVideoCaptureFactory(null, 0);
            ZegoExternalVideoRender.setVideoRenderCallback(null);
            // Logout runs before uninit; both results are reported separately, and a failed logout
            // gets the LEAVE_FAIL event name.
            boolean loggedOut = this.liveRoom.logoutRoom();
            boolean uninitialized = this.liveRoom.unInitSDK();
            SonaReportEvent.Builder logoutBuilder = new SonaReportEvent.Builder();
            logoutBuilder.setCode(loggedOut ? 11011 : -11011);
            logoutBuilder.setMessage("退出房间");
            logoutBuilder.setEventName(loggedOut ? "" : "LEAVE_FAIL");
            logoutBuilder.setLevel(loggedOut ? 3 : 23);
            ReportSender.ReportDispatcher.send(logoutBuilder.build());
            SonaReportEvent.Builder unInitBuilder = new SonaReportEvent.Builder();
            unInitBuilder.setCode(uninitialized ? 11002 : -11002);
            unInitBuilder.setMessage("反初始化SDK");
            unInitBuilder.setLevel(uninitialized ? 3 : 7);
            ReportSender.ReportDispatcher.send(unInitBuilder.build());
        }

    }

    @Override
    @Nullable
    public List<StreamUserInfo> currentStream() {
        // Null when no room has been entered; dispatchSoundLevels treats that as having no streams
        // to match.
        return this.streamManager != null ? this.streamManager.getStreams() : null;
    }

    @Override
    public boolean initialize() {
        setUserInfo();
        configureSdkEnvironment();
        if (!initSdk()) {
            return false;
        }
        configureAudioEngine();
        setupCallbacks();
        return true;
    }

    public final void configureSdkEnvironment() {
        // Static settings that apply to the SDK as a whole, so they must be set before initSdk
        // creates and initializes the room.
        ZegoLiveRoom.setBusinessType(0);
        ConnectionConfig connectionConfig = this.acquire(ConnectionConfig.class);
        // Device mode 4 when switchSpeaker is "1", mode 2 otherwise; the same "1" check also
        // drives the speaker handling in initSdk, onLoginResult and unAssembling.
        if (connectionConfig != null && null != connectionConfig.streamConfig && "1".equals(connectionConfig.streamConfig.getSwitchSpeaker())) {
            ZegoLiveRoom.setAudioDeviceMode(4);
        } else {
            ZegoLiveRoom.setAudioDeviceMode(2);
        }

        if (EnvironmentService.getInstance().isTestEnvironment()) {
            ZegoLiveRoom.setTestEnv(true);
        } else {
            ZegoLiveRoom.setTestEnv(false);
        }

        ZegoLiveRoom.setSDKContext(this.sdkContext);
        // Passes a 10000 ms cycle for play-quality reports, which drives onPlayQualityUpdate.
        ZegoLiveRoom.setPlayQualityMonitorCycle(10000L);
    }

    public final void setUserInfo() {
        // Uses the stored user id and name when both are present; if either is empty, both are
        // replaced.
        UserInfo userInfo = acquire(UserInfo.class);
        String userId = "";
        String userName = "";
        if (userInfo != null) {
            userId = userInfo.getUserId();
            userName = userInfo.getUserName();
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
            // Fallback identity: id is the current millisecond time and the name embeds the device
            // model with commas turned into dots. Example: model "A,B" at time 1234 gives id
            // "1234" and name "Android_A.B-1234".
            userId = String.valueOf(System.currentTimeMillis());
            userName = "Android_" + Build.MODEL.replaceAll(",", ".") + "-" + userId;
        }

        boolean userSet = ZegoLiveRoom.setUser(userId, userName);

        SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
        builder.setCode(userSet ? 11013 : -11013);
        builder.setMessage("设置用户信息");
        builder.setLevel(userSet ? 3 : 7);
        SonaReportEvent event = builder.build();
        ReportSender.ReportDispatcher.send(event);
    }

    public final boolean initSdk() {
        // A new room object each call; unInitSDK first clears any earlier SDK state before the
        // capture and render hooks are installed.
        this.liveRoom = new ZegoLiveRoom();
        this.liveRoom.unInitSDK();
        // The capture device needs the room before the factory is registered with the SDK.
        this.videoCapture.getDevice().room = this.liveRoom;
        ZegoExternalVideoCapture.setVideoCaptureFactory(this.videoCapture, 0);
        ZegoExternalVideoRender.setVideoRenderType(VideoRenderType.VIDEO_RENDER_TYPE_EXTERNAL_INTERNAL_RGB);
        ZegoLiveRoom.setConfig("av_retry_time=5");
        ConnectionConfig connectionConfig = this.acquire(ConnectionConfig.class);
        if (connectionConfig != null && connectionConfig.streamConfig != null && "1".equals(connectionConfig.streamConfig.getSwitchSpeaker())) {
            this.liveRoom.enableAECWhenHeadsetDetected(true);
        }

        boolean initialized;
        // Uses the app id and sign from streamConfig only when the id is nonzero and the sign is
        // non-empty; otherwise, or if parsing throws, it falls through to the SecurityService
        // credentials below.
        if (connectionConfig != null && connectionConfig.streamConfig != null && connectionConfig.streamConfig.getAppInfo() != null && connectionConfig.streamConfig.getAppInfo().getAppId() != 0 && !TextUtils.isEmpty(connectionConfig.streamConfig.getAppInfo().getAppSign())) {
            try {
                // the sign arrives as comma separated hex bytes such as "0x1f"
                String[] signParts = connectionConfig.streamConfig.getAppInfo().getAppSign().split(",");
                if (signParts != null && signParts.length > 0) {
                    byte[] appSign = new byte[signParts.length];

                    for(int index = 0; index < signParts.length; ++index) {
                        // Drops the two-character prefix and parses the rest as hex. Example:
                        // "0x01,0xff" gives bytes 1 and -1, because 255 is cast to a byte. A part
                        // shorter than two characters or containing non-hex text throws and is
                        // caught below.
                        appSign[index] = (byte)Integer.parseInt(signParts[index].substring(2), 16);
                    }

                    initialized = this.liveRoom.initSDK(connectionConfig.streamConfig.getAppInfo().getAppId(), appSign);
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(initialized ? 11001 : -11001);
                    builder.setMessage("初始化SDK");
                    builder.setLevel(initialized ? 3 : 7);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                    return initialized;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // Fallback initialization, also reached after any exception in the config path.
        initialized = this.liveRoom.initSDK(SecurityService.getInstance().getAppId(), SecurityService.getInstance().getAppSign());
        SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
        builder.setCode(initialized ? 11001 : -11001);
        builder.setMessage("初始化SDK");
        builder.setLevel(initialized ? 3 : 7);
        SonaReportEvent event = builder.build();
        ReportSender.ReportDispatcher.send(event);
        return initialized;
    }

    public final void configureAudioEngine() {
        // Stereo capture with two channels; the audio bitrate is taken from streamConfig only when
        // it lies between 64000 and 128000 inclusive.
        ZegoAvConfig avConfig = new ZegoAvConfig(3);
        ZegoAudioDevice.enableCaptureStereo(1);
        this.liveRoom.setLatencyMode(0);
        this.liveRoom.setAudioChannelCount(2);
        ConnectionConfig connectionConfig = this.acquire(ConnectionConfig.class);
        if (connectionConfig != null && connectionConfig.streamConfig != null) {
            int bitrate = connectionConfig.streamConfig.getBitrate();
            // Example: 96000 is used as is, while 200000, 0 or a missing config all give 64000.
            if (bitrate >= 64000 && bitrate <= 128000) {
                this.liveRoom.setAudioBitrate(bitrate);
            } else {
                this.liveRoom.setAudioBitrate(64000);
            }
        } else {
            this.liveRoom.setAudioBitrate(64000);
        }

        this.liveRoom.setAVConfig(avConfig);
        this.liveRoom.enableCamera(false);
        this.liveRoom.enableAEC(true);
        this.liveRoom.enableAGC(true);
        this.liveRoom.enableNoiseSuppress(true);
        // Software encoding and decoding are forced for both directions.
        ZegoLiveRoom.requireHardwareEncoder(false);
        ZegoLiveRoom.requireHardwareDecoder(false);
        this.liveRoom.enableRateControl(false);
        // mediaSideInfo must exist before setupMediaSideCallback runs on the next lines, which
        // returns without doing anything when it is null.
        this.mediaSideInfo = new ZegoMediaSideInfo();
        this.mediaSideInfo.setMediaSideFlags(true, false, 0, 1, 0);
        this.setupMediaSideCallback();
        this.setupVideoRenderCallback();
    }

    public final void setupCallbacks() {
        // Installs the prep, player, publisher and room callbacks on liveRoom, then starts the
        // quality monitor that unAssembling stops.
        this.setupAudioPrepCallback();
        this.setupPlayerCallback();
        this.setupPublisherCallback();
        this.setupRoomCallback();
        this.audioProcessor = new AudioQualityMonitor();
        this.audioProcessor.start();
    }

    public final void setupAudioPrepCallback() {
        // Requests raw PCM at 44100 Hz in two channels, 441 samples per frame, which is 441 /
        // 44100 = 10 ms of audio per callback.
        ZegoExtPrepSet prepSet = new ZegoExtPrepSet();
        prepSet.encode = false;
        prepSet.sampleRate = 44100;
        prepSet.channel = 2;
        prepSet.samples = 441;
        this.liveRoom.setAudioPrepCallback(this::processAudioFrame, prepSet);
    }

    public final void setupPlayerCallback() {
        // Failed plays feed the retry queue that message 0 drains; successful plays report their
        // pull duration and announce the stream.
        this.liveRoom.setZegoLivePlayerCallback(new LivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(final int stateCode, String streamId) {
                // Event name and code follow the current session; with no streamManager they stay
                // "" and 0.
                String failEventName = "";
                int failCode = 0;
                if (ZegoAudio.this.streamManager != null) {
                    if (ZegoAudio.this.streamManager.getSession() == AudioSession.MULTI) {
                        failEventName = "PULL_MULTI_STREAM_FAIL";
                        failCode = -11006;
                    } else {
                        failEventName = "PULL_MIX_STREAM_FAIL";
                        failCode = -11027;
                    }
                }

                // Any nonzero state code is a failure; the id is queued for retry and the loop is
                // started only when no tick is already pending, so failures do not stack extra
                // loops.
                if (stateCode != 0) {
                    if (!TextUtils.isEmpty(streamId)) {
                        ZegoAudio.this.pullQueue.add(streamId);
                        if (ZegoAudio.this.pullRecords.get(streamId) == null) {
                            // A record is created only for the first failure, with attempts 0, so
                            // the stored error code is that first failure's code and later
                            // failures do not update it.
                            ZegoAudio.this.pullRecords.put(streamId, ZegoAudio.this.new PullRecord(streamId, 0, stateCode, ZegoAudio.this.streamManager.getSession() == AudioSession.MIX));
                        }

                        if (!ZegoAudio.this.messageHandler.hasMessages(0)) {
                            ZegoAudio.this.messageHandler.sendEmptyMessage(0);
                        }
                    }

                    // Failures report at level 3, except in the mix session with a retryable code,
                    // which reports at 23; the recovery helper is reset on every mix-session
                    // failure.
                    int level = 3;
                    if (ZegoAudio.this.streamManager.getSession() == AudioSession.MIX) {
                        MixStreamRecovery.getInstance().reset();
                        if (ZegoAudio.this.isRetryableErrorCode(stateCode)) {
                            level = 23;
                        }
                    }

                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(failCode);
                    builder.setResultCode(stateCode);
                    builder.setMessage("拉流回调失败 streamId " + streamId);
                    builder.setEventName(failEventName);
                    builder.setLevel(level);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                } else {
                    // On success the duration is taken from the start recorded by whichever pull
                    // call ran last for this id.
                    ZegoAudio.this.reportPullDuration(streamId);
                    ZegoExternalVideoRender.enableVideoRender(true, streamId);
                    if (ZegoAudio.this.streamManager != null) {
                        StreamUserInfo stream = ZegoAudio.this.streamManager.getStreamById(streamId);
                        if (stream != null) {
                            // Announced only when the manager already knows the stream id; an
                            // unknown id is reported but not dispatched.
                            ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_REV_ADD_STREAM, stream);
                        }
                    }

                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(failCode);
                    builder.setResultCode(stateCode);
                    builder.setMessage("拉流回调成功 streamId " + streamId);
                    builder.setLevel(3);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                }

            }

            @Override
            public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality streamQuality) {
                super.onPlayQualityUpdate(streamId, streamQuality);
                // Only quality -1 or 3 and above is reported; the other values pass silently.
                if (streamQuality.quality == -1 || streamQuality.quality >= 3) {
                    int quality = streamQuality.quality;
                    int rtt = streamQuality.rtt;
                    int pktLostRate = streamQuality.pktLostRate;
                    double vdjFps = streamQuality.vdjFps;
                    double akbps = streamQuality.akbps;
                    String prefix = "onPlayQualityUpdate ";
                    String message = prefix + "streamId=" + streamId + "&quality=" + quality + "&rtt=" + rtt + "&pktLostRate=" + pktLostRate + "&vdjFps=" + vdjFps + "&akbps=" + akbps;
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setMessage(message);
                    builder.setLevel(3);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                }
            }
        });
    }

    public final void setupPublisherCallback() {
        this.liveRoom.setZegoLivePublisherCallback(new LivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> info) {
                super.onPublishStateUpdate(stateCode, streamId, info);
                if (stateCode != 0) {
                    if (ZegoAudio.this.streamManager != null) {
                        ZegoAudio.this.streamManager.setLocalCaptureEnabled(false);
                    }

                    ZegoAudio.this.setCaptureSoundReport(false);
                    Message message = Message.obtain();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("streamId", streamId);
                    bundle.putInt("code", stateCode);
                    message.setData(bundle);
                    ZegoAudio.this.messageHandler.sendMessage(message);
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(-11003);
                    builder.setResultCode(stateCode);
                    // retryCount in this message is the value before the handler increments it,
                    // because message 1 runs later on the handler's looper.
                    builder.setMessage("推流回调失败 streamId " + streamId + ", retry count = " + ZegoAudio.this.retryCount);
                    builder.setEventName("PUSH_FAIL");
                    builder.setLevel(3);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                } else {
                    ZegoAudio.this.setCaptureSoundReport(true);
                    ZegoAudio.this.messageHandler.removeMessages(1);
                    ZegoAudio.this.retryCount = 0;
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(11003);
                    builder.setResultCode(stateCode);
                    builder.setMessage("推流回调成功 streamId " + streamId);
                    builder.setLevel(3);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                    ConnectionConfig connectionConfig = ZegoAudio.this.acquire(ConnectionConfig.class);
                    if (connectionConfig != null && !TextUtils.isEmpty(connectionConfig.roomId)) {
                        RoomApi.fetchStreamState(connectionConfig.roomId, streamId, 1).subscribeWith(new CallbackObserver<>());
                    }
                }

            }

            @Override
            public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality streamQuality) {
                // Reports only edges between zero and nonzero bitrate. Trace: -1 then 0 dispatches
                // an interrupt TRUE; 0 then 32 dispatches FALSE and refreshes the room; 32 then 0
                // dispatches TRUE; -1 then 32 dispatches nothing. Repeated zeros or repeated
                // nonzero readings dispatch nothing.
                double akbps = streamQuality.akbps;
                if (akbps == 0.0D) {
                    if (ZegoAudio.this.publishBitrate != 0.0D) {
                        ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_MICROPHONE_INTERRUPT, Boolean.TRUE);
                        Logger2.info("onPublishQualityUpdate akbps " + ZegoAudio.this.publishBitrate + " ->0");
                    }
                } else if (ZegoAudio.this.publishBitrate == 0.0D) {
                    ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_MICROPHONE_INTERRUPT, Boolean.FALSE);
                    ConnectionConfig connectionConfig = ZegoAudio.this.acquire(ConnectionConfig.class);
                    if (connectionConfig != null && !TextUtils.isEmpty(connectionConfig.roomId)) {
                        RoomApi.fetchRoom(connectionConfig.roomId).subscribeWith(new CallbackObserver<>());
                    }

                    Logger2.info("onPublishQualityUpdate akbps 0->" + akbps);
                }

                ZegoAudio.this.publishBitrate = akbps;
            }
        });
    }

    public final void setupRoomCallback() {
        // Every handler except onKickOut ignores events whose room id differs from getRoomId.
        this.liveRoom.setZegoRoomCallback(new RoomEventListener() {
            @Override
            public void onKickOut(int reason, String roomId, String customReason) {
                UserInfo userInfo = ZegoAudio.this.acquire(UserInfo.class);
                String uid = userInfo != null ? userInfo.getUid() : "";
                RoomBase kickInfo = new RoomBase(uid, roomId, Integer.valueOf(reason));
                ZegoAudio.this.dispatchMessage(ComponentMessage.USER_KICK, kickInfo);
                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                builder.setCode(-11029);
                builder.setMessage("即构收到被踢");
                builder.setLevel(3);
                SonaReportEvent event = builder.build();
                ReportSender.ReportDispatcher.send(event);
                LuxToast.showText("当前房间不存在或用户在其他端登录");
            }

            @Override
            public void onDisconnect(int errorCode, String roomId) {
                if (TextUtils.equals(ZegoAudio.this.getRoomId(), roomId)) {
                    ZegoAudio.this.setCaptureSoundReport(false);
                    ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_ERROR, errorCode);
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(-11016);
                    builder.setResultCode(errorCode);
                    builder.setMessage("房间彻底断开");
                    builder.setEventName("AUDIO_ROOM_DISCONNECTION");
                    builder.setLevel(23);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                }

            }

            @Override
            public void onTempBroken(int errorCode, String roomId) {
                if (TextUtils.equals(ZegoAudio.this.getRoomId(), roomId)) {
                    ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_DISCONNECT, null);
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(-11015);
                    builder.setResultCode(errorCode);
                    builder.setMessage("房间断开");
                    builder.setLevel(7);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                }

            }

            @Override
            public void onReconnect(int errorCode, String roomId) {
                if (TextUtils.equals(ZegoAudio.this.getRoomId(), roomId)) {
                    ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_RECONNECT, null);
                    SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                    builder.setCode(11015);
                    builder.setResultCode(errorCode);
                    builder.setMessage("房间重连");
                    builder.setLevel(3);
                    SonaReportEvent event = builder.build();
                    ReportSender.ReportDispatcher.send(event);
                }

            }

            @Override
            public void onStreamUpdated(int updateType, ZegoStreamInfo[] streamInfos, String roomId) {
                if (TextUtils.equals(ZegoAudio.this.getRoomId(), roomId)) {
                    Logger2.info("zego room stream update type[" + updateType + "]");
                    switch(updateType) {
                    case 2001:
                        // streams added
                        if (ZegoAudio.this.streamManager != null) {
                            List<StreamUserInfo> addedStreams = ZegoAudio.this.buildStreamList(streamInfos);
                            ZegoAudio.this.streamManager.setStream(SteamType.AREMOTE, addedStreams);
                            if (ZegoAudio.this.isPullEnabled()) {
                                for (StreamUserInfo stream : addedStreams) {
                                    // The start time is recorded just before each pull so
                                    // reportPullDuration can measure it when the play state
                                    // succeeds.
                                    ZegoAudio.this.pullStartTimes.put(stream.getStreamId(), System.currentTimeMillis());
                                    ZegoAudio.this.streamManager.pullStream(stream.getStreamId());
                                }
                            }
                        }
                        break;
                    case 2002:
                        // streams removed
                        if (ZegoAudio.this.streamManager != null) {
                            List<StreamUserInfo> removedStreams = ZegoAudio.this.buildStreamList(streamInfos);
                            ZegoAudio.this.streamManager.setStream(SteamType.DREMOTE, removedStreams);

                            for (StreamUserInfo stream : removedStreams) {
                                ZegoAudio.this.streamManager.stopPull(stream.getStreamId());
                                ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_REV_REMOVE_STREAM, stream);
                            }

                            Object remoteStreams = ZegoAudio.this.streamManager.getStream(SteamType.REMOTE);
                            // When the REMOTE list is an empty List after the removal, the
                            // mix-stream recovery state is reset.
                            if (remoteStreams instanceof List && ((List)remoteStreams).isEmpty()) {
                                MixStreamRecovery.getInstance().reset();
                            }
                        }
                    }

                    if (streamInfos != null && streamInfos.length > 0) {
                        StringBuilder streamIds = new StringBuilder();

                        for (ZegoStreamInfo streamInfo : streamInfos) {
                            streamIds.append(streamInfo.streamID + ", ");
                        }

                        SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                        builder.setCode(11000);
                        builder.setResultCode(updateType);
                        builder.setMessage("房间内流变化:" + streamIds.toString());
                        builder.setLevel(3);
                        SonaReportEvent event = builder.build();
                        ReportSender.ReportDispatcher.send(event);
                    }
                }

            }
        });
    }

    public final void setupMediaSideCallback() {
        // Routes side-info data to onMediaSideInfo; unAssembling clears the callback again.
        if (this.mediaSideInfo != null) {
            this.mediaSideInfo.setZegoMediaSideCallback((streamId, buffer, dataLength) -> {
                ZegoAudio.this.onMediaSideInfo(streamId, buffer, dataLength);
            });
        }

    }

    public final void setupVideoRenderCallback() {
        // Flip and rotation requests are accepted and ignored; only frame arrival matters here.
        ZegoExternalVideoRender.setVideoRenderCallback(new IZegoVideoRenderCallback() {
            @Override
            public void setFlipMode(String streamId, int mode) {
            }

            @Override
            public void setRotation(String streamId, int rotation) {
            }

            @Override
            public void onVideoRenderCallback(VideoFrame frame, VideoPixelFormat format, String streamId) {
                // Frames smaller than 50 pixels on either side are ignored, and only a change of
                // stream id is reported. Example: frames from A, A, B, A report A, B, then A
                // again.
                if (frame.width < 50 || frame.height < 50) {
                    return;
                }
                if (TextUtils.equals(ZegoAudio.this.renderStreamId, streamId)) {
                    return;
                }
                ZegoAudio.this.renderStreamId = streamId;
                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                builder.setMessage("ZegoAudio onVideoRenderCallback streamId = " + streamId);
                builder.setLevel(3);
                SonaReportEvent event = builder.build();
                ReportSender.ReportDispatcher.send(event);
                ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_VIDEO_RENDER_FRAME, streamId);
            }
        });
    }

    public final void setCaptureSoundReport(boolean enabled) {
        // Disposes any running timer first, so false only stops polling and true restarts it; a
        // restart also needs an active ToggleConfig.
        if (this.soundLevelTimer != null) {
            this.soundLevelTimer.dispose();
        }

        if (enabled) {
            final ToggleConfig toggleConfig = this.acquire(ToggleConfig.class);
            UserInfo userInfo = this.acquire(UserInfo.class);
            String uid = "";
            final String userId = userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) ? userInfo.getUserId() : "";
            if (userInfo != null) {
                uid = userInfo.getUid();
            }

            // The period is 500 ms unless ToggleConfig gives a positive delay; interval emits its
            // first tick after one full period.
            long period = 500L;
            if (toggleConfig != null && toggleConfig.delayMillis > 0L) {
                period = toggleConfig.delayMillis;
            }

            if (toggleConfig != null && toggleConfig.active) {
                final String finalUid = uid;
                this.soundLevelTimer = Observable.interval(period, TimeUnit.MILLISECONDS).subscribe((tick) -> {
                    this.reportCaptureSoundLevel(userId, finalUid, tick);
                }, (throwable) -> {
                    throwable.printStackTrace();
                });
            }
        }

    }

    public final void pushLocalStream(String streamId, final ViewCallback callback) {
        // A publish already in progress succeeds at once without touching the LOCAL slot.
        if (this.streamManager != null) {
            if (this.streamManager.isLocalPublishing()) {
                if (callback != null) {
                    callback.onSuccess();
                }

                return;
            }

            // LOCAL is filled before publishing so the push-retry handler can find the stream id.
            // With a null callback, as from that handler, the slot keeps the id even when
            // publishStream returns false.
            this.streamManager.setStream(SteamType.LOCAL, new StreamUserInfo(streamId, "", ""));
            boolean published = this.streamManager.publishStream(streamId);
            if (callback != null) {
                if (published) {
                    callback.onSuccess();
                } else {
                    this.streamManager.setStream(SteamType.LOCAL, null);
                    callback.onError(60001, "推流失败");
                }
            }
        }

    }

    public final void loginRoom(String roomId, final ViewCallback callback) {
        // Reports the attempt, then measures login time from just before the SDK call to the
        // result in onLoginResult.
        StringBuilder message = new StringBuilder();
        message.append("开始登录房间").append("roomId = ").append(roomId);

        SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
        builder.setMessage(message.toString());
        builder.setLevel(3);
        SonaReportEvent event = builder.build();
        ReportSender.ReportDispatcher.send(event);
        final long startTime = System.currentTimeMillis();
        // The result, with the room's existing streams, is handled by onLoginResult, which invokes
        // the caller's callback.
        this.liveRoom.loginRoom(roomId, 1, (resultCode, streamInfos) -> {
            this.onLoginResult(startTime, callback, resultCode, streamInfos);
        });
    }

    public final void configureSoundLevelMonitor(AudioSession session) {
        // Does nothing unless ToggleConfig is active. In MIX mode it shuts down the per-stream
        // monitor and routes mixer levels through the throttled subject; otherwise it removes the
        // mixer callback and restarts the per-stream monitor with the configured cycle.
        final ToggleConfig toggleConfig = this.acquire(ToggleConfig.class);
        if (toggleConfig != null && toggleConfig.active) {
            if (session == AudioSession.MIX) {
                this.startMixSoundLevelMonitor();
                ZegoSoundLevelMonitor.getInstance().stop();
                ZegoSoundLevelMonitor.getInstance().setCallback((IZegoSoundLevelCallback)null);
                this.streamMixer.setSoundLevelInMixStreamCallback((levels) -> {
                    this.emitMixSoundLevels(levels);
                });
            } else {
                this.streamMixer.setSoundLevelInMixStreamCallback(null);
                long cycle = 500L;
                if (toggleConfig.delayMillis > 0L) {
                    cycle = toggleConfig.delayMillis;
                }

                // The long cycle is narrowed to int, so a delay beyond the int range would wrap.
                ZegoSoundLevelMonitor.getInstance().setCycle((int)cycle);
                // Stopped before the callback is replaced and started again, so the new cycle and
                // callback both apply.
                ZegoSoundLevelMonitor.getInstance().stop();
                ZegoSoundLevelMonitor.getInstance().setCallback(new IZegoSoundLevelCallback() {
                    @Override
                    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos) {
                        ZegoAudio.this.dispatchSoundLevels(infos);
                    }

                    @Override
                    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info) {
                    }
                });
                ZegoSoundLevelMonitor.getInstance().start();
            }

        }
    }

    public final void startMixSoundLevelMonitor() {
        // Disposes the previous subscription before replacing the subject, so only one throttled
        // reader exists at a time.
        if (this.soundLevelSubscription != null) {
            this.soundLevelSubscription.dispose();
        }

        this.soundLevelSubject = PublishSubject.create();
        long period = 500L;
        ToggleConfig toggleConfig = this.acquire(ToggleConfig.class);
        if (toggleConfig != null && toggleConfig.delayMillis > 0L) {
            period = toggleConfig.delayMillis;
        }

        // throttleFirst lets through the first batch in each window. Example with 500 ms: batches
        // at 0, 100 and 600 ms give 0 and 600, and the one at 100 is dropped.
        this.soundLevelSubscription = this.soundLevelSubject.throttleFirst(period, TimeUnit.MILLISECONDS).subscribe((levels) -> {
            this.onMixSoundLevels(levels);
        }, (throwable) -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Gives listeners a copy of each prep frame's PCM bytes and hands the same data back to the
     * SDK. duplicate shares the source's storage with its own position, so the write-back goes
     * into the source's memory; after flip the position is 0 and the limit is bufLen. The buffer
     * must have at least bufLen bytes remaining, or get throws.
     */
    private ZegoAudioFrame processAudioFrame(ZegoAudioFrame source) {
        ZegoAudioFrame frame = new ZegoAudioFrame();
        frame.frameType = source.frameType;
        frame.samples = source.samples;
        frame.bytesPerSample = source.bytesPerSample;
        frame.channels = source.channels;
        frame.sampleRate = source.sampleRate;
        frame.timeStamp = source.timeStamp;
        frame.configLen = source.configLen;
        frame.bufLen = source.bufLen;
        frame.buffer = source.buffer.duplicate();
        // The array is handed to AudioMixBuffer, so listeners receive an array separate from the
        // SDK buffer.
        byte[] data = new byte[frame.bufLen];
        frame.buffer.get(data);
        AudioMixBuffer mixBuffer = new AudioMixBuffer(data);
        this.dispatchMessage(ComponentMessage.AUDIO_RECEIVE_FRAME, mixBuffer);
        ((Buffer) frame.buffer).clear();
        frame.buffer.put(data);
        ((Buffer) frame.buffer).flip();
        return frame;
    }

    private void onMediaSideInfo(String streamId, ByteBuffer buffer, int dataLength) {
        // Dispatches the payload as text only when the four-byte tag equals 1001. Example: bytes
        // 00 00 03 E9 form 1001 and the rest becomes the text. Fewer than four bytes make get or
        // the array size throw, and the catch below swallows it.
        try {
            if (buffer == null || !buffer.hasRemaining()) {
                return;
            }

            if (dataLength != 0) {
                // the first four bytes hold a big-endian type tag; 1001 marks a text payload
                byte first = buffer.get(0);
                byte second = buffer.get(1);
                byte third = buffer.get(2);
                byte fourth = buffer.get(3);
                // The absolute get(index) calls do not move the position, so the read below still
                // starts at the tag and the copy skips its four bytes.
                int type = ((first & 255) << 24 | (second & 255) << 16 | (third & 255) << 8 | fourth & 255) == 1001 ? 1001 : 0;
                if (type > 0) {
                    int remaining = buffer.remaining();
                    byte[] all = new byte[remaining];
                    buffer.get(all);
                    byte[] content = new byte[remaining - 4];
                    System.arraycopy(all, 4, content, 0, content.length);
                    ToggleConfig.Payload payload = new ToggleConfig.Payload();
                    // Decoded with the platform default charset, matching the encoding in
                    // sendMediaSideInfo.
                    payload.text = new String(content);
                    this.dispatchMessage(ComponentMessage.AUDIO_SEI, payload);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private void reportCaptureSoundLevel(String userId, String uid, Long tick) throws Exception {
        // Dispatches a one-entry list for the local user only when the level is above zero and a
        // user id exists.
        float captureSoundLevel = ZegoAudio.this.liveRoom.getCaptureSoundLevel();
        if (captureSoundLevel > 0.0F && !TextUtils.isEmpty(userId)) {
            ArrayList levels = new ArrayList();
            levels.add(new SoundLevelInfoEntity(userId, uid, captureSoundLevel));
            ZegoAudio.this.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, levels);
        }
    }

    private void onMixSoundLevels(ArrayList<ZegoSoundLevelInMixStreamInfo> levels) throws Exception {
        // Subscription target for the throttled subject; it forwards each batch that passes the
        // throttle.
        this.reportMixSoundLevels(levels);
    }

    private void emitMixSoundLevels(ArrayList<ZegoSoundLevelInMixStreamInfo> levels) {
        // Batches that arrive before startMixSoundLevelMonitor has created the subject are
        // dropped.
        if (this.soundLevelSubject != null) {
            this.soundLevelSubject.onNext(levels);
        }

    }

    public final void reportMixSoundLevels(ArrayList<ZegoSoundLevelInMixStreamInfo> levels) {
        // Keeps only entries with a positive level, uses the numeric level id as the entity id
        // with no uid, and dispatches only when something remains.
        if (levels != null && !levels.isEmpty()) {
            ArrayList soundLevels = new ArrayList();

            for (ZegoSoundLevelInMixStreamInfo info : levels) {
                if (info.soundLevel > 0) {
                    String soundLevelId = "";
                    // Appending the id to an empty string turns the numeric id into its decimal
                    // text.
                    soundLevelId = soundLevelId + info.soundLevelID;
                    soundLevels.add(new SoundLevelInfoEntity(soundLevelId, (String)null, (float)info.soundLevel));
                }
            }

            if (!soundLevels.isEmpty()) {
                this.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, soundLevels);
            }

        }
    }

    public final void dispatchSoundLevels(ZegoSoundLevelInfo[] infos) {
        // Matches each positive level to a stream by id and reports that stream's user id; levels
        // for unknown streams are dropped, and the first matching stream wins.
        ArrayList soundLevels = new ArrayList();
        List<StreamUserInfo> streams = this.currentStream();
        if (infos != null && streams != null) {
            for(int infoIndex = 0; infoIndex < infos.length; ++infoIndex) {
                ZegoSoundLevelInfo info = infos[infoIndex];
                if (info != null && info.soundLevel > 0.0F) {
                    for(int streamIndex = 0; streamIndex < streams.size(); ++streamIndex) {
                        StreamUserInfo stream = streams.get(streamIndex);
                        if (TextUtils.equals(info.streamID, stream.getStreamId())) {
                            soundLevels.add(new SoundLevelInfoEntity(stream.getUserId(), (String)null, info.soundLevel));
                            break;
                        }
                    }
                }
            }
        }

        if (!soundLevels.isEmpty()) {
            this.dispatchMessage(ComponentMessage.AUDIO_REV_SOUND_LEVEL_INFO, soundLevels);
        }

    }

    public final void stopSoundLevelMonitoring() {
        // Shuts down both the mix and the per-stream level sources; the capture-level timer is
        // handled by setCaptureSoundReport instead.
        if (this.soundLevelSubscription != null) {
            this.soundLevelSubscription.dispose();
        }

        this.streamMixer.setSoundLevelInMixStreamCallback(null);
        ZegoSoundLevelMonitor.getInstance().stop();
        ZegoSoundLevelMonitor.getInstance().setCallback((IZegoSoundLevelCallback)null);
    }

    public final void recordPullStartForRemote() {
        // In MULTI it stamps every stream in the REMOTE list; otherwise it stamps the single MIX
        // stream. Anything of another type is skipped by the instanceof checks.
        if (this.streamManager == null) {
            return;
        }

        Object streams;
        if (this.streamManager.getSession() == AudioSession.MULTI) {

            streams = this.streamManager.getStream(SteamType.REMOTE);
            if (streams instanceof List) {
                for (StreamUserInfo stream : ((List<StreamUserInfo>)streams)) {
                    ZegoAudio.this.pullStartTimes.put(stream.getStreamId(), System.currentTimeMillis());
                }
            }
        } else {

            streams = this.streamManager.getStream(SteamType.MIX);
            if (streams instanceof StreamUserInfo) {
                ZegoAudio.this.pullStartTimes.put(((StreamUserInfo)streams).getStreamId(), System.currentTimeMillis());
            }
        }
    }

    public final void reportPullDuration(String streamId) {
        // Reports only when a start time exists and the elapsed time is positive; the event name
        // depends on whether the session is MULTI or mixed.
        Long beginTime = this.pullStartTimes.get(streamId);
        if (beginTime != null && this.streamManager != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - beginTime;
            if (duration <= 0L) {
                return;
            }

            String eventName = "PULL_MULTI_DURATION";
            if (this.streamManager.getSession() != AudioSession.MULTI) {
                eventName = "PULL_MIXED_DURATION";
            }

            HashMap extras = new HashMap();
            extras.put("beginTime", beginTime + "");
            extras.put("endTime", endTime + "");
            extras.put("duration", duration + "");
            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setMessage("pull stream " + streamId + " cost time " + duration);
            builder.setEventName(eventName);
            builder.setExtras(extras);
            builder.setLevel(19);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
        }
    }

    private void onLoginResult(long beginTime, ViewCallback callback, int resultCode, ZegoStreamInfo[] streamInfos) {
        // On success it reports the login duration, turns the speaker off in switchSpeaker mode,
        // stores the room's streams as REMOTE, reapplies micEnabled and calls back. Failure
        // reports LOGIN_FAIL and calls back with 60007.
        if (resultCode == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - beginTime;
            if (duration > 0L) {
                HashMap extras = new HashMap();
                extras.put("beginTime", beginTime + "");
                extras.put("endTime", endTime + "");
                extras.put("duration", duration + "");
                SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
                builder.setMessage("login zego room cost time " + duration);
                builder.setEventName("AUDIO_LOGIN_DURATION");
                builder.setExtras(extras);
                builder.setLevel(19);
                SonaReportEvent event = builder.build();
                ReportSender.ReportDispatcher.send(event);
            }

            ConnectionConfig connectionConfig = this.acquire(ConnectionConfig.class);
            if (connectionConfig != null && null != connectionConfig.streamConfig && "1".equals(connectionConfig.streamConfig.getSwitchSpeaker())) {
                this.liveRoom.setBuiltInSpeakerOn(false);
            }

            List<StreamUserInfo> streams = this.buildStreamList(streamInfos);
            Logger2.info("login multiStreams size = " + streams.size());
            // Returns without calling the callback when the manager has gone, after the speaker
            // change and duration report have already happened.
            if (this.streamManager == null) {
                return;
            }

            this.streamManager.setStream(SteamType.REMOTE, streams);
            // Restores the mic state chosen by switchMic, which may have been set before any
            // login.
            this.liveRoom.enableMic(this.micEnabled);
            if (callback != null) {
                callback.onSuccess();
            }

            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setCode(11010);
            builder.setMessage("登录房间成功, 房间内有 " + streams.size() + " 条流");
            builder.setLevel(3);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
        } else {
            SonaReportEvent.Builder builder = new SonaReportEvent.Builder();
            builder.setCode(-11010);
            builder.setResultCode(resultCode);
            builder.setMessage("登录房间失败");
            builder.setEventName("LOGIN_FAIL");
            builder.setLevel(23);
            SonaReportEvent event = builder.build();
            ReportSender.ReportDispatcher.send(event);
            if (callback != null) {
                callback.onError(60007, "登录房间失败");
            }
        }

    }

    public final List<StreamUserInfo> buildStreamList(ZegoStreamInfo[] streamInfos) {
        // Returns an empty list for a null or empty array and skips entries with an empty stream
        // id, so every result carries a usable id.
        List<StreamUserInfo> streams = new ArrayList<>();
        if (streamInfos != null && streamInfos.length > 0) {
            for (ZegoStreamInfo streamInfo : streamInfos) {
                String streamId = streamInfo.streamID;
                String userId = streamInfo.userID;
                String userName = streamInfo.userName;
                if (!TextUtils.isEmpty(streamId)) {
                    streams.add(new StreamUserInfo(streamId, userId, userName));
                }
            }
        }

        return streams;
    }

    public final boolean isRetryableErrorCode(int errorCode) {
        // These three codes keep a mixed pull retrying past the attempt cap in message 0 and raise
        // the report level of mixed failures to 23.
        return errorCode == 12200006 || errorCode == 12200201 || errorCode == 12102001;
    }

    /**
     * Retry state for one stream id; attempts counts ticks of message 0, errorCode is the first
     * failure's code or -1 when the handler created the record, and mixed is fixed at creation.
     */
    public class PullRecord {
        public int     attempts;
        public int     errorCode;
        public boolean mixed;

        public PullRecord(String streamId, int attempts, int errorCode, boolean mixed) {
            this.attempts = attempts;
            this.errorCode = errorCode;
            this.mixed = mixed;
        }
    }
}
