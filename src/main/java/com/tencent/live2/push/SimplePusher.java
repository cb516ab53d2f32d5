/*
 * Pushes a live stream to a URL from frames the app supplies itself (custom audio PCM, I420
 * buffers or GL textures) or from a still virtual-camera image, while the render, camera and
 * microphone methods return -4. The settings methods write into one shared PushConfig, which
 * startPush hands to the stream uploader, audio encoder, video pipeline, QoS controller and
 * session, started in that order. The QoS controller calls back through QosListener to change
 * bitrate, size and frame dropping. The uploader reports connection events through NotifyListener;
 * these are re-posted to the main thread and turned into observer status updates. While pushing, a
 * main-thread timer sends statistics every two seconds, and stopPush stops the components, ends
 * the timer and clears the URL and reconnect state.
 */
package com.tencent.live2.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.liteav.StreamMonitor;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.basic.license.LicenceCheck;
import com.tencent.liteav.basic.listener.NotifyListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.module.Monitor;
import com.tencent.liteav.basic.module.TXCStatus;
import com.tencent.liteav.basic.util.CpuUsage;
import com.tencent.liteav.basic.util.TXCCommonUtil;
import com.tencent.liteav.basic.util.TXCTimeUtil;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.LiveSession;
import com.tencent.liteav.VideoPipeline;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.PushConfig;
import com.tencent.liteav.network.TXCStreamUploader;
import com.tencent.liteav.network.UploadParams;
import com.tencent.liteav.qos.QosListener;
import com.tencent.liteav.qos.TXCQoS;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLiveUtils;
import com.tencent.live2.impl.VideoEncodeConfig;
import com.tencent.rtmp.TXCAudioEncRtmpPusher;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * Implements both listener interfaces so that it can register itself with the uploader and the QoS
 * controller it creates in startPush.
 */
public class SimplePusher extends V2TXLivePusher implements NotifyListener, QosListener {

    private static final String TAG = "V2-TXSimpleRTMPPusherImpl";

    private final Context appContext;
    /**
     * Bound to the main looper, so uploader events and every statistics report run on the main
     * thread.
     */
    private final Handler mainHandler;
    /**
     * Settings shared by every component; the setters change it at any time, and
     * startVideoPipeline, startPush and applyVideoParams pass it on to the components.
     */
    private PushConfig config;
    private VideoPipeline videoPipeline;
    private TXCAudioEncRtmpPusher audioPusher;
    /**
     * Null until the first startPush, then replaced by each push and kept, stopped, after
     * stopPush.
     */
    private TXCStreamUploader streamUploader;
    /**
     * Like streamUploader, created per push and left in place after stopQos.
     */
    private TXCQoS qos;

    private V2TXLiveDef.V2TXLivePusherStatistics statistics;
    /**
     * After startPush this holds the string returned by the uploader's start, not the caller's
     * URL; stopPush resets it to empty.
     */
    private String url = "";
    /**
     * The caller's URL as passed to startPush, used as the key for the pipeline, uploader, session
     * and every TXCStatus lookup; stopPush leaves it set.
     */
    private String streamId = "";
    /**
     * Null until setAudioQuality succeeds; startPush treats null as "no quality chosen yet".
     */
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality;
    /**
     * Null until setVideoQuality runs; startPush applies a 960x540 default while it is null.
     */
    private VideoEncodeConfig.VideoEncodeParams videoParams;
    private boolean pushing;
    /**
     * True from the first reconnecting event until a connect or disconnect event, so that repeated
     * reconnect events are reported only once.
     */
    private boolean reconnecting;
    /**
     * Checked by each pending timer task; clearing it ends the two-second statistics chain.
     */
    private boolean statsEnabled;
    private LiveSession session;
    private V2TXLivePusherObserver observer;

    /**
     * The video pipeline and audio pusher live as long as this object and are reused across
     * pushes, while the uploader, QoS and session are created anew by each push. The licence check
     * result is ignored here; startPush checks again and refuses with -5.
     */
    public SimplePusher(Context context) {
        appContext = context.getApplicationContext();
        TXCCommonUtil.setAppContext(appContext);
        TXCLog.init();
        mainHandler = new Handler(Looper.getMainLooper());
        config = new PushConfig();
        // 0 selects the normal video source; startVirtualCamera sets it to 1 and stopVirtualCamera
        // sets it back.
        config.videoSourceFlags = 0;
        videoPipeline = new VideoPipeline(appContext);
        audioPusher = new TXCAudioEncRtmpPusher();
        statistics = new V2TXLiveDef.V2TXLivePusherStatistics();
        LicenceCheck.getInstance().check(null, appContext);
        TXCTimeUtil.initAppStartTime();
    }


    /**
     * Returns -4 and changes no state, as do the other render, capture, audio-pause and preview
     * methods below whose body is only return -4.
     */
    @Override
    public int setRenderView(TXCloudVideoView view) {
        return -4;
    }

    @Override
    public int setRenderView(SurfaceView view) {
        return -4;
    }


    @Override
    public int setRenderView(TextureView view) {
        return -4;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return -4;
    }


    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        return -4;
    }

    @Override
    public int startScreenCapture() {
        return -4;
    }

    @Override
    public int stopScreenCapture() {
        return -4;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        return -4;
    }

    @Override
    public int stopCamera() {
        return -4;
    }


    @Override
    public int startMicrophone() {
        return -4;
    }

    @Override
    public int stopMicrophone() {
        return -4;
    }

    /**
     * Has no effect in this pusher.
     */
    @Override
    public void showDebugView(boolean isShow) {

    }


    @Override
    public int setWatermark(Bitmap image, float x, float y, float width) {
        return -4;
    }


    /**
     * Only accepted while pushing; before startPush or after stopPush it returns -3, because the
     * audio pusher is started only by startAudioEncoder.
     */
    @Override
    public int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame frame) {
        if (isPushing() == 0) {
            logError("send custom audio frame fail. can't set audio before start push.");
            return -3;
        }

        // The timestamp is taken when this is called, not from the frame, and the audio pusher's
        // result is returned unchanged.
        return audioPusher.sendCustomPCMData(frame.data, frame.data.length, TXCTimeUtil.generatePtsMS(),
                frame.sampleRate, frame.channel);
    }

    /**
     * Two pairings of format and buffer type are accepted: I420 in a byte array, and a 2D texture
     * in a texture buffer. Any other pairing returns -4 without touching the pipeline. It does not
     * check isPushing, so frames are passed to the pipeline whatever its state.
     */
    @Override
    public int sendCustomVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame frame) {
        if (frame.pixelFormat == V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatI420 &&
                frame.bufferType == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteArray) {
            videoPipeline.sendCustomYUVData(frame.data, 1, frame.width, frame.height, TXCTimeUtil.generatePtsMS());
            return 0;
        }
        if (frame.pixelFormat == V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D &&
                frame.bufferType == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture) {
            // Reads the EGL context current on the calling thread and hands it to the pipeline
            // with the texture id, so this must be called on the thread where the texture's
            // context is current.
            final EGLContext eglCtx =
                    ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
            videoPipeline.sendCustomTexture(frame.texture.textureId, frame.width, frame.height, eglCtx,
                    TXCTimeUtil.generatePtsMS());
            return 0;
        }
        return -4;
    }

    /**
     * The pipeline exists from construction, so this works before or during a push and always
     * returns 0.
     */
    @Override
    public int setEncoderMirror(boolean mirror) {
        videoPipeline.setEncoderMirror(mirror);
        return 0;
    }

    @Override
    public int sendSeiMessage(int payloadType, byte[] data) {
        // SEI payloads must be between 1 and 2048 bytes. Empty or larger payloads return -2.
        // Before the first startPush there is no uploader, and -3 is returned.
        if (streamUploader == null) return -3;
        if (data.length > 0 && data.length <= 2048) {
            streamUploader.sendSeiMessage(payloadType, data);
            return 0;
        }
        return -2;
    }

    @Override
    public int setProperty(String key, Object obj) {
        return -4;
    }


    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        return -4;
    }

    /**
     * Must be called before startPush; while pushing it returns -3 and keeps the old values. Null
     * is treated as the default quality.
     */
    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        logInfo("setAudioQuality: quality-" + quality);
        if (isPushing() == 1) {
            logError("set audio quality fail. can't set audio quality after start push.");
            return -3;
        }

        if (quality == null) {
            quality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
        }
        // Default and any other quality give 48000 Hz mono, Music gives 48000 Hz stereo and Speech
        // gives 16000 Hz mono. startAudioEncoder and startStreamUploader read these values at the
        // next push.
        int sampleRate = 48000;
        int channels = 1;

        audioQuality = quality;
        switch (audioQuality) {
            case V2TXLiveAudioQualityMusic:
                channels = 2;
                break;
            case V2TXLiveAudioQualitySpeech:
                sampleRate = 16000;
                break;
            default:
                break;
        }

        config.audioSampleRate = sampleRate;
        config.audioChannels = channels;
        return 0;
    }

    /**
     * Saves the parameters, writes them into config through setVideoEncoderParam and then pushes
     * the config to the running components. Unlike setAudioQuality it is allowed while pushing.
     */
    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        VideoEncodeConfig.VideoEncodeParams params = new VideoEncodeConfig.VideoEncodeParams(param.videoResolution, param.videoResolutionMode);
        params.videoBitrate = param.videoBitrate;
        params.minVideoBitrate = param.minVideoBitrate;
        params.videoFps = param.videoFps;
        // If the minimum and target bitrates differ the strategy is 0, otherwise -1. For example,
        // min 800 and target 1200 give 0, and min 1200 and target 1200 give -1.
        params.autoAdjustStrategy = params.minVideoBitrate != params.videoBitrate ? 0 : -1;

        videoParams = params;
        int finalRes = V2TXLiveUtils.getFinalResolution(videoParams.videoResolution, videoParams.videoResolutionMode, false);
        setVideoEncoderParam(finalRes, videoParams.minVideoBitrate, videoParams.videoBitrate,
                videoParams.videoFps, videoParams.videoGop, videoParams.autoAdjustStrategy);
        // Runs even when setVideoEncoderParam rejected the values, in which case the pipeline gets
        // the unchanged config.
        applyVideoParams();
        return 0;
    }


    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        return -4;
    }

    /**
     * Keeps the image and the source flag in config, so a virtual camera started before startPush
     * is switched on again by startVideoPipeline.
     */
    @Override
    public int startVirtualCamera(Bitmap image) {
        config.virtualCameraImage = image;
        config.videoSourceFlags = 1;
        if (videoPipeline != null) {
            videoPipeline.setVirtualCameraEnabled(true);
        }
        applyVideoParams();
        return 0;
    }

    /**
     * Clears the flag in config, so later pushes use the normal source again.
     */
    @Override
    public int stopVirtualCamera() {
        if (videoPipeline != null) {
            videoPipeline.setVirtualCameraEnabled(false);
        }
        config.videoSourceFlags = 0;
        applyVideoParams();
        return 0;
    }

    @Override
    public int snapshot() {
        return -4;
    }

    /**
     * Bit 2 of customCaptureFlags marks custom video capture. It reaches the pipeline only through
     * config in startVideoPipeline or applyVideoParams.
     */
    @Override
    public int enableCustomVideoCapture(boolean enable) {
        if (enable) {
            config.customCaptureFlags |= 2;
        } else {
            config.customCaptureFlags &= ~2;
        }
        return 0;
    }

    /**
     * Bit 1 of customCaptureFlags marks custom audio capture; startAudioEncoder reads it only at
     * startPush, so a change during a push waits for the next push.
     */
    @Override
    public int enableCustomAudioCapture(boolean enable) {
        if (enable) {
            config.customCaptureFlags |= 1;
        } else {
            config.customCaptureFlags &= ~1;
        }
        return 0;
    }


    /**
     * Returns -5 if the licence check fails and -2 for a null or empty URL. Pushing the same URL
     * again returns -3, while a different URL first stops the current push.
     */
    @Override
    public int startPush(String url) {
        logInfo("startPush: url-" + url + " SDKVersion = " + TXCCommonUtil.getSDKID() + " , " + TXCCommonUtil.getSDKVersionStr());


        if (LicenceCheck.getInstance().check(null, appContext) != 0) {
            TXCLog.i(TAG, "startPusher error licence expired" + this);
            return -5;
        }

        if (TextUtils.isEmpty(url)) {
            TXCLog.e(TAG, "start push error when url is empty " + this);
            return -2;
        }

        if (!TextUtils.isEmpty(this.url) && isPushing() == 1) {
            if (this.url.equalsIgnoreCase(url)) {
                TXCLog.w(TAG, "ignore start push when new url is the same with old url  " + this);
                return -3;
            }
            TXCLog.w(TAG, "stop old push when new url is not the same with old url  " + this);
            stopPush();
        }

        // pushing is set before the components start, so the setVideoQuality call below already
        // sees a running push.
        pushing = true;
        this.url = url;
        // The caller's URL becomes the stream id before startStreamUploader replaces this.url with
        // the uploader's returned string.
        streamId = url;

        // The uploader starts first, so the QoS and session started later find it; these steps
        // read config as it stands now, before any default video quality is applied below.
        startStreamUploader();
        startAudioEncoder();
        startVideoPipeline();
        startQos();
        startSession();
        startStatsTimer();
        initMonitor(url);

        // Because pushing is already true, the applyVideoParams call inside setVideoQuality also
        // passes these defaults to the running uploader and QoS.
        if (videoParams == null) {
            setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(
                    V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540));
        }

        if (audioQuality == null) {
            setAudioQuality(null);
        }


        // Connecting is reported right away on the calling thread, while the connected and
        // reconnecting updates arrive later through the main handler.
        if (observer != null) {
            observer.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting,
                    "connecting to the server.", new Bundle());
        }

        return 0;
    }

    /**
     * Can be called when not pushing; each step checks for null or tolerates a stopped component,
     * and the observer still gets Disconnected.
     */
    @Override
    public int stopPush() {
        logInfo("stopPush");

        pushing = false;

        // QoS stops first and loses its listener, which ends bitrate callbacks before the pipeline
        // they act on is stopped.
        stopQos();
        stopVideoPipeline();
        stopAudioEncoder();
        stopStreamUploader();
        stopStatsTimer();
        stopSession();
        Monitor.reset();
        // Clearing url means the next startPush skips the same-URL check.
        url = "";
        reconnecting = false;

        if (observer != null) {
            observer.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected,
                    "disconnected from the server.", new Bundle());
        }

        return 0;
    }

    /**
     * Returns 1 or 0, not a boolean, to fit the interface.
     */
    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        return -4;
    }

    @Override
    public int resumeAudio() {
        return -4;
    }

    @Override
    public int pauseVideo() {
        return -4;
    }

    @Override
    public int resumeVideo() {
        return -4;
    }

    /**
     * The device, beauty and audio-effect getters return null, so callers must check for null
     * before use.
     */
    @Override
    public TXDeviceManager getDeviceManager() {
        return null;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return null;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return null;
    }


    @Override
    public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType) {
        return -4;
    }


    /**
     * A QoS callback; it is ignored before the first push because the uploader is still null.
     */
    @Override
    public void onEnableDropStatusChanged(boolean enable) {
        if (streamUploader != null) {
            streamUploader.setDropEanble(enable);
        }
    }

    /**
     * A QoS callback where zero means "unchanged": a zero bitrate leaves the pipeline and config
     * bitrate alone, and a size is stored only when both width and height are non-zero.
     */
    @Override
    public void onEncoderParamsChanged(int videoBitrate, int width, int height) {
        if (videoPipeline != null && videoBitrate != 0) {
            videoPipeline.setVideoBitrate(videoBitrate);
        }

        if (width != 0 && height != 0) {
            config.videoWidth = width;
            config.videoHeight = height;
        }
        if (videoBitrate != 0) {
            config.videoBitrate = videoBitrate;
            logInfo("onEncoderParamsChanged: " + String.format("Qos: Change [mode:%d][bitrate:%d][videosize:%d*%d]", config.autoAdjustStrategy, videoBitrate, width, height));
        }
    }

    /**
     * The QoS getters read TXCStatus values stored under streamId, so they report on the latest
     * push even after it stops.
     */
    @Override
    public int onGetBandwidthEst() {
        return TXCStatus.getIntValue(streamId, 7021);
    }

    @Override
    public int onGetEncoderRealBitrate() {
        return TXCStatus.getIntValue(streamId, 4002);
    }

    @Override
    public int onGetQueueInputSize() {
        // Sums two status values to give one input figure.
        int audioBitrate = TXCStatus.getIntValue(streamId, 7002);
        int videoBitrate = TXCStatus.getIntValue(streamId, 4002);
        return audioBitrate + videoBitrate;
    }

    @Override
    public int onGetQueueOutputSize() {
        // Returns 0 before the first push, when no uploader exists.
        if (streamUploader == null) return 0;
        int audioSize = TXCStatus.getIntValue(streamId, 7004);
        int videoSize = TXCStatus.getIntValue(streamId, 7003);
        return audioSize + videoSize;
    }

    @Override
    public int onGetVideoQueueCurrentCount() {
        return TXCStatus.getIntValue(streamId, 7005);
    }

    @Override
    public int onGetVideoQueueMaxCount() {
        // Always 0.
        return 0;
    }

    @Override
    public int onGetVideoDropCount() {
        return TXCStatus.getIntValue(streamId, 7007);
    }


    /**
     * Called by the uploader. Every event except 1020 is logged here, and all events are handed to
     * the main thread. Ids other than 1001, 1102, 1101 and -1307 are ignored.
     */
    @Override
    public void onNotifyEvent(int id, final Bundle param) {
        if (id != 1020) {
            logInfo("push event:" + id + " param:" + param);
        }

        final int eventCode = id;
        // Posting to the main thread keeps reconnecting, stopPush and the observer callbacks on
        // one thread, whatever thread the uploader calls from.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The observer is read when the task runs, so an observer set after the event was
                // posted still receives it.
                V2TXLivePusherObserver ob = observer;
                switch (eventCode) {
                    // connected to the server
                    case 1001:
                        // The reconnecting flag decides whether this connect is a first connect or
                        // the end of a reconnect; both report ConnectSuccess and differ only in
                        // the message.
                        if (reconnecting) {
                            logInfo("onPushEvent: reconnected to the server successfully.");
                            reconnecting = false;
                            if (ob != null) {
                                ob.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess,
                                        "reconnected to the server successfully.",
                                        param == null ? new Bundle() : param);
                            }
                        } else {
                            logInfo("onPushEvent: connected to the server successfully.");
                            if (ob != null) {
                                ob.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess,
                                        "connected to the server successfully.",
                                        param == null ? new Bundle() : param);
                            }
                        }
                        break;
                    // reconnecting to the server
                    case 1102:
                        // Only the first 1102 in a reconnect run is reported; later ones are
                        // dropped until 1001 or -1307 clears the flag.
                        if (!reconnecting) {
                            logInfo("onPushEvent: reconnecting to the server.");
                            reconnecting = true;
                            if (ob != null) {
                                ob.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting,
                                        "reconnecting to the server.",
                                        param == null ? new Bundle() : param);
                            }
                        }
                        break;
                    // network busy
                    case 1101:
                        if (ob != null) {
                            ob.onWarning(1101,
                                    "Network is busy, please check your network status.", new Bundle());
                        }
                        break;
                    // disconnected from the server
                    case -1307:
                        // A disconnect ends the push: stopPush stops every component on the main
                        // thread before the observer is told.
                        reconnecting = false;
                        logError("onPushEvent: stop pusher because of disconnect.");
                        stopPush();
                        if (ob != null) {
                            ob.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected,
                                    "disconnected from the server.", param == null ? new Bundle() : param);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Clearing the listener stops late QoS callbacks from reaching this pusher; the QoS object
     * itself stays until the next startQos replaces it.
     */
    private void stopQos() {
        if (qos != null) {
            qos.stop();
            qos.setListener(null);
        }
    }

    /**
     * The id is set before start and the config after it; virtual camera mode is switched on again
     * if it was chosen before the push.
     */
    private void startVideoPipeline() {
        videoPipeline.setID(streamId);
        videoPipeline.start();

        videoPipeline.setConfig(config);

        if ((config.videoSourceFlags & 1) == 1) {
            videoPipeline.setVirtualCameraEnabled(true);
        }
    }

    /**
     * Turns off virtual camera mode in the pipeline but leaves config.videoSourceFlags set, so the
     * next push restores it.
     */
    private void stopVideoPipeline() {
        videoPipeline.setVirtualCameraEnabled(false);
        videoPipeline.stop();
    }

    /**
     * Sample rate and channels come from setAudioQuality, and custom mode comes from bit 1 of
     * customCaptureFlags.
     */
    private void startAudioEncoder() {
        boolean customMode = ((config.customCaptureFlags
                & 1) != 0);
        audioPusher.start(config.audioSampleRate, config.audioChannels, customMode);
    }

    private void stopAudioEncoder() {
        audioPusher.stop();
    }

    /**
     * The session copies bitrate, sample rate and size from config once at start, so later QoS
     * changes to config do not reach it. It also gets the uploader-returned url.
     */
    private void startSession() {
        session = new LiveSession(appContext);
        session.setStreamId(streamId);
        session.setVideoBitrate(config.videoBitrate);
        session.setAudioSampleRate(config.audioSampleRate);
        session.setVideoSize(config.videoWidth, config.videoHeight);
        session.setUrl(url);
        session.start();
    }

    private void stopSession() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * The first report runs two seconds after the push starts; each report then schedules the next
     * one.
     */
    private void startStatsTimer() {
        statsEnabled = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statsEnabled) {
                    reportStatistics();
                }
            }
        }, 2 * 1000);
    }

    /**
     * Only clears the flag; a task already posted still runs but does nothing and schedules
     * nothing.
     */
    private void stopStatsTimer() {
        statsEnabled = false;
    }

    /**
     * Refreshes the stream monitor, builds statistics from TXCStatus values, CPU usage and the
     * pipeline size, sends them to the observer and the session, and schedules the next report.
     */
    private void reportStatistics() {
        StreamMonitor.update(streamId, null);

        int audioBitrate = TXCStatus.getIntValue(streamId, 7002);
        int videoBitrate = TXCStatus.getIntValue(streamId, 7001);
        double fps = TXCStatus.getDoubleValue(streamId, 4001);
        // A frame rate below 1 is reported as 15; for example, 0.4 becomes 15 and 24.9 becomes 24
        // after the int cast below.
        if (fps < 1) {
            fps = 15;
        }

        int[] usages = CpuUsage.get();
        if (usages != null && usages.length == 2) {
            // Both CPU values are divided by 10 with integer division, so 237 becomes 23. If
            // CpuUsage returns null or a different length, the previous values are kept.
            statistics.appCpu = (usages[0] / 10);
            statistics.systemCpu = usages[1] / 10;
        }

        if (videoPipeline != null) {
            statistics.width = videoPipeline.getVideoWidth();
            statistics.height = videoPipeline.getVideoHeight();
        }

        statistics.fps = (int) fps;
        statistics.videoBitrate = videoBitrate;
        statistics.audioBitrate = audioBitrate;

        V2TXLivePusherObserver ob = observer;
        if (ob != null) {
            ob.onStatisticsUpdate(statistics);
        }

        if (session != null) {
            session.reportStatus();
        }

        // The next run is scheduled only while the flag is still set, so the chain stops after
        // stopStatsTimer.
        if (statsEnabled) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (statsEnabled) {
                        reportStatistics();
                    }
                }
            }, 2 * 1000);
        }
    }


    /**
     * The listener is cleared after stop, so no more connection events reach onNotifyEvent.
     */
    private void stopStreamUploader() {
        if (streamUploader != null) {
            streamUploader.stop();
            streamUploader.setNotifyListener(null);
        }
    }

    /**
     * A new controller is built from config for each push. It is started with 2000 only when
     * autoAdjustBitrate is set; otherwise it keeps its listener but is not started.
     */
    private void startQos() {
        qos = new TXCQoS(true);

        qos.setAutoAdjustBitrate(config.autoAdjustBitrate);
        qos.setAutoAdjustStrategy(config.autoAdjustStrategy);
        qos.setDefaultVideoResolution(config.videoResolution);
        qos.setVideoEncBitrate(config.minVideoBitrate, config.maxVideoBitrate, config.videoBitrate);
        qos.setHasVideo(true);
        qos.setListener(this);
        if (config.autoAdjustBitrate) {
            qos.start(2000);
        }
    }

    /**
     * The drop, enable and queue-limit settings are fixed here; only fps, audio info, retry
     * settings and the start options come from config.
     */
    private void startStreamUploader() {
        UploadParams streamUploaderParams = new UploadParams();

        streamUploaderParams.videoFps = config.videoFps;
        streamUploaderParams.videoDropEnabled = true;
        streamUploaderParams.audioEnabled = true;
        streamUploaderParams.videoEnabled = true;
        streamUploaderParams.videoQueueLimit = 40;
        streamUploaderParams.streamMode = 1;

        streamUploader = new TXCStreamUploader(appContext, streamUploaderParams);
        if (config.uploaderModeEnabled) {
            streamUploader.setMode(1);
        }
        streamUploader.setID(streamId);
        streamUploader.setNotifyListener(this);
        streamUploader.setAudioInfo(config.audioSampleRate, config.audioChannels);
        streamUploader.setRetryInterval(config.connectRetryInterval);
        streamUploader.setRetryTimes(config.connectRetryCount);
        // The string returned by start replaces this.url, and startSession later passes it to the
        // session.
        String result = streamUploader.start(url, config.uploadStartOption, config.uploadChannelType);
        url = result;
    }


    /**
     * Always gives the pipeline the current config. While pushing, it also updates the uploader's
     * drop and send settings and rebuilds the QoS settings from config.
     */
    private void applyVideoParams() {
        videoPipeline.setConfig(config);

        if (isPushing() == 1) {
            // update streamuploader's parameters
            PushConfig cfg = config;
            TXCStreamUploader uploader = streamUploader;
            if (uploader != null) {
                uploader.setVideoDropParams(true, 40, 3000);
                uploader.setSendStrategy(cfg.sendStrategy, cfg.sendStrategyOption);
            }

            // update qos's parameters
            TXCQoS locQos = qos;
            if (locQos != null) {
                // QoS is stopped before it is reconfigured, and started again only if automatic
                // bitrate is still on.
                locQos.stop();
                locQos.setAutoAdjustBitrate(cfg.autoAdjustBitrate);
                locQos.setAutoAdjustStrategy(cfg.autoAdjustStrategy);
                locQos.setDefaultVideoResolution(cfg.videoResolution);
                locQos.setVideoEncBitrate(cfg.minVideoBitrate, cfg.maxVideoBitrate, cfg.videoBitrate);
                if (cfg.autoAdjustBitrate)
                    locQos.start(2000);
            }
        }
    }


    private static String parseStreamId(String url) {
        String id = null;
        try {
            int pos = url.lastIndexOf("/");
            int pos2 = url.indexOf("?");

            if (pos == -1) {
                TXCLog.e(TAG, "parseStreamId: un find slash line.");
            } else {
                if (pos2 != -1) {
                    id = url.substring(pos + 1, pos2);
                } else {
                    id = url.substring(pos + 1);
                }
            }
        } catch (Exception e) {
            TXCLog.e(TAG, "parseStreamId: catch exception.", e);
        }
        return id;
    }


    /**
     * Writes encoder settings into config only. If the bitrate or fps is not positive, config is
     * left unchanged.
     */
    private void setVideoEncoderParam(int videoResolution, int minVideoBitrate, int videoBitrate,
                                      int videoFps, int videoGop, int excursionMode) {
        if (videoBitrate <= 0 || videoFps <= 0) {
            logError("setVideoEncoderParam: fail, invalid encoder params.");
            return;
        }

        // init video codec param
        PushConfig cfg = config;
        // A zero minimum means a fixed bitrate: a minimum of 0 and a target of 1200 make both
        // limits 1200.
        int minRate = minVideoBitrate == 0 ? videoBitrate : minVideoBitrate;
        int maxRate = videoBitrate;

        cfg.maxVideoBitrate = maxRate;
        cfg.minVideoBitrate = minRate;
        cfg.videoBitrate = videoBitrate;
        // The width and height come from the converted resolution, not from the caller's
        // parameters.
        cfg.videoResolution = V2TXLiveUtils.convertResolution(videoResolution);
        PushConfig.Resolution res = PushConfig.getResolutionSize(cfg.videoResolution);
        cfg.videoWidth = res.width;
        cfg.videoHeight = res.height;
        cfg.videoFps = videoFps;
        // A gop of zero or less keeps the gop already in config.
        if (videoGop > 0) {
            cfg.videoGop = videoGop;
        }

        cfg.autoAdjustStrategy = excursionMode;
    }

    private void logInfo(String info) {
        // The hashCode in the prefix tells apart the log lines of different pusher instances.
        TXLog.i(TAG, "v2_api_simple_pusher(" + hashCode() + ") " + info);
    }


    private void logError(String info) {
        TXLog.e(TAG, "v2_api_simple_pusher(" + hashCode() + ") " + info);
    }


    /**
     * Null is ignored. An rtmp URL is reduced to its stream id, and any other URL is used whole as
     * the monitor key.
     */
    public static void initMonitor(String url) {
        if (url == null) {
            return;
        }

        if (url.startsWith("rtmp://")) {
            initMonitorByStreamId(url);
        } else {
            TXCLog.i(TAG, "initMonitor： init default monitor.");
            Monitor.init(url, 0, "");
        }
    }

    private static void initMonitorByStreamId(String url) {
        // When parsing yields null or empty, the whole URL is used as the stream id.
        String streamId = parseStreamId(url);
        if (TextUtils.isEmpty(streamId)) {
            streamId = url;
        }
        TXCLog.i(TAG, "initMonitorByStreamId: streamId: " + streamId);
        Monitor.init(streamId, 0, "");
    }

}
