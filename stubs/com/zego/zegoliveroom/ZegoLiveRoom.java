// Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom, not served): the real-time audio/video
// engine the voice rooms publish and play their streams through. Rooms live in this process: a
// client logs into a room, publishes a stream that the other clients in the room are told about
// (onStreamUpdated), and plays the streams published there. A published stream's sound comes from
// the microphone (android.media.AudioRecord), passes the app's audio pre-processing callback and
// gives the capture sound level; a muted microphone gives silence. Callbacks are delivered on the
// main thread, as the SDK does.
package com.zego.zegoliveroom;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback2;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioFrame;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ZegoLiveRoom {

    /** What the SDK needs from the app. */
    public interface SDKContext {
        String getSoFullPath();
        String getLogPath();
        Application getAppContext();
    }

    public interface SDKContextEx extends SDKContext {
        long getLogFileSize();
        String getSubLogFolder();
        IZegoLogHookCallback getLogHookCallback();
    }

    /** Error codes the SDK reports. */
    public static final int ERROR_NOT_INITIALIZED = 10000101;
    public static final int ERROR_NOT_LOGGED_IN = 10000105;
    public static final int ERROR_STREAM_NOT_FOUND = 12102001;
    public static final int ERROR_STREAM_ID_TAKEN = 10000106;

    public static final int STREAM_ADDED = 2001;
    public static final int STREAM_DELETED = 2002;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SDKContext sdkContext;
    private static String userId;
    private static String userName;
    private static final Map<String, String> CONFIG = new HashMap<>();

    /** The rooms of this process: room id -> room. */
    private static final Map<String, Room> ROOMS = new HashMap<>();
    /** Clients with an initialised SDK, for the sound level monitor. */
    private static final Set<ZegoLiveRoom> LIVE = new CopyOnWriteArraySet<>();

    private static final class Room {
        final Set<ZegoLiveRoom> members = new LinkedHashSet<>();
        final Map<String, ZegoStreamInfo> streams = new LinkedHashMap<>();
        final Map<String, ZegoLiveRoom> publishers = new HashMap<>();
    }

    private boolean initialized;
    private String roomId;
    private String publishingStreamId;
    private final Map<String, Integer> playing = new LinkedHashMap<>();
    private boolean micEnabled = true;
    private boolean speakerOn = true;
    private boolean cameraEnabled;
    private float captureSoundLevel;
    private AudioRecord recorder;
    private IZegoAudioPrepCallback2 audioPrepCallback;
    private ZegoExtPrepSet prepSet;
    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLiveEventCallback liveEventCallback;

    // ---- process-wide settings ----

    public static void setSDKContext(SDKContext context) { sdkContext = context; }
    /**
     * These setters and setConfig only record values in CONFIG, which nothing in this stub reads,
     * so unlike in the SDK none of them changes how it behaves.
     */
    public static void setBusinessType(int type) { CONFIG.put("business_type", String.valueOf(type)); }
    public static void setAudioDeviceMode(int mode) { CONFIG.put("audio_device_mode", String.valueOf(mode)); }
    public static void setTestEnv(boolean test) { CONFIG.put("test_env", String.valueOf(test)); }
    public static void setPlayQualityMonitorCycle(long cycleMs) { CONFIG.put("play_quality_cycle", String.valueOf(cycleMs)); }
    public static void requireHardwareEncoder(boolean required) { CONFIG.put("hw_encoder", String.valueOf(required)); }
    public static void requireHardwareDecoder(boolean required) { CONFIG.put("hw_decoder", String.valueOf(required)); }

    /** "key=value" */
    public static void setConfig(String config) {
        if (config == null) return;
        int eq = config.indexOf('=');
        if (eq > 0) CONFIG.put(config.substring(0, eq), config.substring(eq + 1));
    }

    public static boolean setUser(String id, String name) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) return false;
        userId = id;
        userName = name;
        return true;
    }

    // ---- SDK life ----

    public boolean initSDK(long appId, byte[] appSign) {
        initialized = sdkContext != null && appId != 0 && appSign != null && appSign.length == 32;
        if (initialized) LIVE.add(this);
        return initialized;
    }

    public boolean unInitSDK() {
        if (roomId != null) logoutRoom();
        initialized = false;
        LIVE.remove(this);
        return true;
    }

    // ---- rooms ----

    public boolean loginRoom(String roomID, int role, final IZegoLoginCompletionCallback callback) {
        // The role argument is ignored, and any successful login creates a missing room. In the
        // SDK, role and setRoomConfig decide whether an audience login may create the room.
        final int code;
        final ZegoStreamInfo[] streams;
        if (!initialized || userId == null) {
            code = ERROR_NOT_INITIALIZED;
            streams = new ZegoStreamInfo[0];
        } else if (TextUtils.isEmpty(roomID)) {
            code = ERROR_NOT_LOGGED_IN;
            streams = new ZegoStreamInfo[0];
        } else {
            if (roomId != null && !roomId.equals(roomID)) logoutRoom();
            roomId = roomID;
            Room room = room(roomID);
            room.members.add(this);
            List<ZegoStreamInfo> others = new ArrayList<>();
            for (Map.Entry<String, ZegoLiveRoom> e : room.publishers.entrySet()) {
                if (e.getValue() != this) others.add(room.streams.get(e.getKey()));
            }
            code = 0;
            streams = others.toArray(new ZegoStreamInfo[0]);
        }
        if (callback != null) MAIN.post(() -> callback.onLoginCompletion(code, streams));
        return initialized;
    }

    public boolean logoutRoom() {
        if (roomId == null) return initialized;
        stopPublishing();
        playing.clear();
        Room room = ROOMS.get(roomId);
        if (room != null) {
            room.members.remove(this);
            if (room.members.isEmpty() && room.publishers.isEmpty()) ROOMS.remove(roomId);
        }
        roomId = null;
        return true;
    }

    /**
     * The body is empty here, so audience members can always create rooms and no user state update
     * is ever delivered. The SDK applies both flags.
     */
    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    // ---- publishing ----

    public boolean startPublishing(String streamID, String title, int flag) {
        if (!initialized || roomId == null || TextUtils.isEmpty(streamID)) return false;
        Room room = room(roomId);
        ZegoLiveRoom owner = room.publishers.get(streamID);
        final int state;
        if (owner != null && owner != this) {
            state = ERROR_STREAM_ID_TAKEN;
        } else {
            if (publishingStreamId != null && !publishingStreamId.equals(streamID)) stopPublishing();
            ZegoStreamInfo info = new ZegoStreamInfo();
            info.streamID = streamID;
            info.userID = userId;
            info.userName = userName;
            info.extraInfo = title;
            room.streams.put(streamID, info);
            room.publishers.put(streamID, this);
            publishingStreamId = streamID;
            startCapture();
            notifyMembers(room, STREAM_ADDED, info);
            state = 0;
        }
        final String id = streamID;
        final IZegoLivePublisherCallback cb = publisherCallback;
        if (cb != null) {
            final HashMap<String, Object> streamInfo = new HashMap<>();
            streamInfo.put("streamID", streamID);
            MAIN.post(() -> cb.onPublishStateUpdate(state, id, streamInfo));
        }
        return true;
    }

    public boolean stopPublishing() {
        if (!initialized) return false;
        if (publishingStreamId == null) return true;
        Room room = ROOMS.get(roomId);
        if (room != null) {
            ZegoStreamInfo info = room.streams.remove(publishingStreamId);
            room.publishers.remove(publishingStreamId);
            if (info != null) notifyMembers(room, STREAM_DELETED, info);
        }
        publishingStreamId = null;
        stopCapture();
        return true;
    }

    public boolean enableMic(boolean enable) {
        micEnabled = enable;
        return initialized;
    }

    /** The microphone's state in the room this client is in ("on" or "off"); null outside a room. */
    public String micState() {
        return roomId == null ? null : micEnabled ? "on" : "off";
    }

    /** The sound level (0..100) of what the microphone captured since the last call. */
    public float getCaptureSoundLevel() {
        captureFrame();
        return captureSoundLevel;
    }

    public void setAudioPrepCallback(IZegoAudioPrepCallback2 callback, ZegoExtPrepSet set) {
        audioPrepCallback = callback;
        prepSet = set;
    }

    // ---- playing ----

    public boolean startPlayingStream(final String streamID, View view) {
        // The view is ignored and no audio or video is decoded or played out. Here playing only
        // tracks the stream id and its volume for soundLevelOf, whereas the SDK renders the stream
        // into the view and plays its sound.
        if (!initialized || roomId == null || TextUtils.isEmpty(streamID)) return false;
        playing.put(streamID, playing.containsKey(streamID) ? playing.get(streamID) : 100);
        Room room = room(roomId);
        final int state = room.streams.containsKey(streamID) ? 0 : ERROR_STREAM_NOT_FOUND;
        if (state != 0) playing.remove(streamID);
        final IZegoLivePlayerCallback cb = playerCallback;
        if (cb != null) MAIN.post(() -> cb.onPlayStateUpdate(state, streamID));
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        playing.remove(streamID);
        return initialized;
    }

    public boolean setPlayVolume(int volume, String streamID) {
        if (!playing.containsKey(streamID)) return false;
        playing.put(streamID, Math.max(0, Math.min(100, volume)));
        return true;
    }

    public boolean updatePlayView(String streamID, View view) {
        return playing.containsKey(streamID);
    }

    /** The streams this client plays, with their play volume (read by the sound level monitor). */
    public Map<String, Integer> playingStreams() {
        return playing;
    }

    // ---- devices and engine settings ----

    public boolean setBuiltInSpeakerOn(boolean on) {
        // speakerOn is only recorded and no audio is routed, unlike the SDK, which switches
        // playback between the speaker and the earpiece.
        speakerOn = on;
        return initialized;
    }

    /**
     * Apart from enableCamera's flag, these device and engine calls ignore their arguments and
     * only report initialized, room or playing state. Unlike the SDK, they apply no loopback,
     * camera switch, preview, bitrate, AEC, AGC or noise suppression to the captured sound or to
     * any video.
     */
    public boolean enableLoopback(boolean enable) { return initialized; }
    public boolean enableCamera(boolean enable) { cameraEnabled = enable; return initialized; }
    public boolean setFrontCam(boolean front) { return initialized && cameraEnabled; }
    public boolean setPreviewView(Object view) { return initialized; }
    public boolean setPreviewViewMode(int mode) { return initialized; }
    public boolean setViewMode(int mode, String streamID) { return playing.containsKey(streamID); }
    public boolean startPreview() { return initialized && cameraEnabled; }
    public boolean stopPreview() { return initialized; }
    public boolean respondJoinLiveReq(int seq, int rspResult) { return initialized && roomId != null; }
    /**
     * The body is empty here, so captureFrame keeps reading the microphone while paused. The SDK
     * stops its audio module until resumeModule is called.
     */
    public void pauseModule(int moduleType) { }
    public void resumeModule(int moduleType) { }
    public boolean setAudioBitrate(int bitrate) { return initialized; }
    public boolean setAVConfig(ZegoAvConfig config) { return initialized; }
    public void setLatencyMode(int mode) { }
    /**
     * The channel count is ignored here. Capture channels come only from the ZegoExtPrepSet given
     * to setAudioPrepCallback and default to stereo.
     */
    public void setAudioChannelCount(int count) { }
    public boolean enableAEC(boolean enable) { return initialized; }
    public boolean enableAGC(boolean enable) { return initialized; }
    public boolean enableNoiseSuppress(boolean enable) { return initialized; }
    public void enableRateControl(boolean enable) { }
    public void enableTrafficControl(int properties, boolean enable) { }
    public void enableAECWhenHeadsetDetected(boolean enable) { }

    // ---- callbacks ----

    public boolean setZegoRoomCallback(IZegoRoomCallback callback) { roomCallback = callback; return true; }
    public boolean setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) { playerCallback = callback; return true; }
    public boolean setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) { publisherCallback = callback; return true; }
    public void setZegoLiveEventCallback(IZegoLiveEventCallback callback) { liveEventCallback = callback; }

    // ---- the in-process server ----

    private static Room room(String id) {
        Room room = ROOMS.get(id);
        if (room == null) {
            room = new Room();
            ROOMS.put(id, room);
        }
        return room;
    }

    private void notifyMembers(Room room, final int type, ZegoStreamInfo info) {
        final ZegoStreamInfo[] list = {info};
        final String id = roomId;
        for (ZegoLiveRoom member : room.members) {
            if (member == this) continue;
            final IZegoRoomCallback cb = member.roomCallback;
            if (type == STREAM_DELETED) member.playing.remove(info.streamID);
            if (cb != null) MAIN.post(() -> cb.onStreamUpdated(type, list, id));
        }
    }

    /** Clients with an initialised SDK (the sound level monitor reads their streams). */
    public static Set<ZegoLiveRoom> live() {
        return LIVE;
    }

    /** The capture level of the client publishing streamID in this client's room, 0 if none. */
    public float soundLevelOf(String streamID) {
        Room room = roomId == null ? null : ROOMS.get(roomId);
        ZegoLiveRoom publisher = room == null ? null : room.publishers.get(streamID);
        if (publisher == null) return 0f;
        Integer volume = playing.get(streamID);
        return publisher.captureSoundLevel * (volume == null ? 100 : volume) / 100f;
    }

    public String publishingStream() {
        return publishingStreamId;
    }

    // ---- microphone ----

    private int sampleRate() {
        return prepSet != null && prepSet.sampleRate > 0 ? prepSet.sampleRate : 44100;
    }

    private int channels() {
        return prepSet != null && prepSet.channel > 0 ? prepSet.channel : 2;
    }

    private void startCapture() {
        if (recorder != null) return;
        try {
            int channelMask = channels() == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            int min = AudioRecord.getMinBufferSize(sampleRate(), channelMask, AudioFormat.ENCODING_PCM_16BIT);
            int frame = channels() * 2;
            int size = (Math.max(min, frameBytes() * 4) + frame - 1) / frame * frame;
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate(), channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            recorder.startRecording();
        } catch (RuntimeException e) {
            recorder = null;
        }
    }

    private void stopCapture() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        captureSoundLevel = 0f;
    }

    private int frameBytes() {
        int samples = prepSet != null && prepSet.samples > 0 ? prepSet.samples : sampleRate() / 100;
        return samples * channels() * 2;
    }

    /** Reads one frame from the microphone, runs the pre-processing callback and measures it. */
    public void captureFrame() {
        // The pre-processing callback runs only when this method is called, and then once, on a
        // single non-blocking read. The SDK calls it for every captured frame, but here audio
        // captured between calls never reaches the callback or the level.
        if (recorder == null || publishingStreamId == null) {
            captureSoundLevel = 0f;
            return;
        }
        byte[] data = new byte[frameBytes()];
        int read = recorder.read(data, 0, data.length, AudioRecord.READ_NON_BLOCKING);
        if (read <= 0) return;
        if (!micEnabled) java.util.Arrays.fill(data, (byte) 0);
        if (audioPrepCallback != null) {
            ZegoAudioFrame frame = new ZegoAudioFrame();
            frame.channels = channels();
            frame.sampleRate = sampleRate();
            frame.bytesPerSample = 2;
            frame.samples = read / (2 * channels());
            frame.bufLen = read;
            frame.timeStamp = System.currentTimeMillis();
            frame.buffer = ByteBuffer.allocateDirect(read);
            frame.buffer.put(data, 0, read);
            frame.buffer.flip();
            ZegoAudioFrame out = audioPrepCallback.onAudioPrep(frame);
            if (out != null && out.buffer != null) {
                ByteBuffer b = out.buffer.duplicate();
                b.rewind();
                read = Math.min(read, b.remaining());
                b.get(data, 0, read);
            }
        }
        ByteBuffer pcm = ByteBuffer.wrap(data, 0, read).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int n = read / 2;
        for (int i = 0; i < n; i++) {
            short s = pcm.getShort();
            sum += (double) s * s;
        }
        double rms = n == 0 ? 0 : Math.sqrt(sum / n);
        captureSoundLevel = (float) Math.min(100.0, rms * 100.0 / 32767.0);
    }
}
