/*
 * Runs a SonaRoom with its audio and mixer plugins against the test backend, with the IM account
 * logged in as user 2001 in setUp. The first test creates a room through the repository and enters
 * it. It then records while ShadowAudioRecord feeds a sine tone, and checks the stream change on
 * the server, the volume reports and the mixer events. After that it mutes, checks that the
 * reports stop, calls the two speaker methods and leaves. The second test shows a wrong room
 * password refused with code 8102 and the audio plugin refusing to record outside a room.
 * PluginCallbackRecorder collects each plugin result, and TestBackend.await waits for it.
 */
package com.velvatra.sona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bx.baseim.login.AutoLoginServiceImplTest;
import com.velvatra.sona.data.entity.RoomInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.audio2.AudioMixBuffer;
import app.floatwindow.model.ToggleConfig;
import app.room.RequestCallback;
import app.sona.listener.SpeakerEventListener;
import app.sona.net.SonaRoomRepository;
import app.sona.listener.VoiceMixListener;
import app.sona.plugin.AudioMixerPlugin;
import app.sona.plugin.AudioPlugin;
import app.voice.VoiceMixEffect;
import app.sona.plugin.PluginCallback;
import app.stream.SoundLevelInfoEntity;
import app.stream.StreamEntity;
import backend.BackendServer;
import backend.SonaEndpoints;
import backend.TestBackend;

/**
 * The voice room's audio through the engine as the karaoke room drives it: a SonaRoom with its
 * AUDIO plugin enters a room the server holds, publishes the user's stream (the microphone's sound
 * comes back as volume reports), mutes the microphone, plays the room and leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonaRoomAudioTest {
    private BackendServer server;
    /**
     * Each element is one volume report from the speaker listener; the mute check compares the
     * list's size over time.
     */
    private final List<List<SoundLevelInfoEntity>> levels = new ArrayList<>();
    /**
     * Counts mixer events, one for each captured buffer that reached the mixer.
     */
    private final AtomicInteger mixReady = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // The logged-in user, whose IM account the room's chat room logs in.
        server = AutoLoginServiceImplTest.startIm();
        AutoLoginServiceImplTest.logIn(server, "2001");
    }

    @After
    public void tearDown() {
        // The audio source is static shadow state, so it is cleared after each test.
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /** A loud 440 Hz tone on the microphone. */
    private static void microphonePlaysTone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                ByteBuffer b = ByteBuffer.wrap(data, offset, size).order(ByteOrder.LITTLE_ENDIAN);
                // Two bytes per 16-bit little-endian sample; an odd last byte is left untouched,
                // yet the full size is reported as read.
                for (int i = 0; i + 1 < size; i += 2) {
                    // The counter rises once per sample, but the phase uses sample/2 with long
                    // division, so each value is written twice: counters 0 and 1 both give sin(0),
                    // and 2 and 3 give the next step of 440 Hz at 44100 Hz; 12000 stays inside the
                    // 16-bit limit of 32767.
                    b.putShort((short) (12000 * Math.sin(2 * Math.PI * 440 * (sample++ / 2) / 44100.0)));
                }
                return size;
            }
        });
    }

    /** Lets the main looper run for ms. */
    private static void idle(long ms) throws InterruptedException {
        // The wait is on wall-clock time through TestBackend.await, so whatever await runs while
        // it polls keeps going until ms have passed.
        long end = System.currentTimeMillis() + ms;
        TestBackend.await(() -> System.currentTimeMillis() >= end);
    }

    private static String await(PluginCallbackRecorder recorder) throws InterruptedException {
        TestBackend.await(() -> recorder.result.get() != null);
        return recorder.result.get();
    }

    private static final class PluginCallbackRecorder implements PluginCallback {
        /**
         * Stays null until a callback sets it, then holds "ok" or "fail", the error code and the
         * message.
         */
        final AtomicReference<String> result = new AtomicReference<>();

        @Override
        public void onSuccess() {
            result.set("ok");
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            result.set("fail " + errorCode + " " + msg);
        }
    }

    @Test
    public void theUserSpeaksIsHeardMutesAndLeaves() throws Exception {
        AtomicReference<Object> created = new AtomicReference<>();
        // created gets either the RoomInfo or the error, whichever the subscription delivers; the
        // cast below expects the RoomInfo.
        SonaRoomRepository.createRoom2("ktv-9", "KTV", "").subscribe(created::set, created::set);
        TestBackend.await(() -> created.get() != null);
        String roomId = ((RoomInfo) created.get()).getRoomId();

        SonaRoom room = new SonaRoom();
        AudioPlugin audio = room.addPlugin(AudioPlugin.class);
        // The mixer plugin hears each captured buffer, ready for the user's voice effect.
        AudioMixerPlugin mixer = room.addPlugin(AudioMixerPlugin.class);
        mixer.setEventHandler((VoiceMixListener) () -> {
            mixReady.incrementAndGet();
            // Each mixer event sets a voice effect whose four parameters are all zero.
            mixer.setListener(new VoiceMixEffect(0, 0, 0, 0));
        });
        assertNotNull(audio);
        audio.attach(new ToggleConfig(true, 500));
        audio.setEventHandler(new SpeakerEventListener() {
            @Override public void onSpeakerSpeaking(int speakId, StreamEntity streamInfo) { }
            @Override public void onSpeakerSilent(int speakId, StreamEntity streamInfo) { }
            @Override public void onAudioFrameDetected(AudioMixBuffer audioMixBuffer) { }
            @Override public void onSoundLevelInfo(List<SoundLevelInfoEntity> result) { levels.add(result); }
            @Override public void onMicrophoneInterrupt(boolean microphoneInterrupt) { }
            @Override public void onAudioError(int audioError) { }
            @Override public void onReconnect() { }
            @Override public void onDisconnect() { }
        });

        AtomicReference<String> entered = new AtomicReference<>();
        room.enterRoom("ktv-9", "KTV", "", new HashMap<>(), new RequestCallback() {
            @Override public void onSuccess(String t) { entered.set("ok " + t); }
            @Override public void onFailed(int code, String err) { entered.set("fail " + code + " " + err); }
        });
        TestBackend.await(() -> entered.get() != null);
        // The success callback carries the id that the server gave the created room.
        assertEquals("ok " + roomId, entered.get());

        // Speaking: the user's stream is published and the server is told of it.
        microphonePlaysTone();
        PluginCallbackRecorder push = new PluginCallbackRecorder();
        audio.startRecording(push);
        assertEquals("ok", await(push));
        SonaEndpoints.Room held = server.area(SonaEndpoints.class).rooms.get(roomId);
        TestBackend.await(() -> !held.streamChanges.isEmpty());
        // The stream id is built from the room id and the user id, as s_<roomId>_2001.
        assertEquals("s_" + roomId + "_2001", held.streamChanges.get(0).get("streamId").getAsString());

        // The microphone's tone comes back as the user's volume; each captured buffer reached the mixer.
        TestBackend.await(() -> levels.size() >= 2);
        // The tone's amplitude of 12000 must give the first entry of the first report a level
        // above 10.
        assertTrue(levels.get(0).get(0).getSoundLevel() > 10f);
        assertTrue(mixReady.get() >= 2);

        // Muted, the microphone reports no more volume.
        PluginCallbackRecorder mute = new PluginCallbackRecorder();
        audio.setMicMuted(false, mute);
        assertEquals("ok", await(mute));
        // The first wait lets reports already under way arrive, so only the count after it is the
        // baseline, which must not grow over the next 1200 ms.
        idle(700);
        int heard = levels.size();
        idle(1200);
        assertEquals(heard, levels.size());

        // Listening to the room and stopping to speak.
        PluginCallbackRecorder pull = new PluginCallbackRecorder();
        audio.disableSpeaker(pull);
        assertEquals("ok", await(pull));
        PluginCallbackRecorder stop = new PluginCallbackRecorder();
        audio.enableSpeaker(stop);
        assertEquals("ok", await(stop));

        AtomicReference<String> left = new AtomicReference<>();
        room.leaveRoom(new RequestCallback() {
            @Override public void onSuccess(String t) { left.set("ok"); }
            @Override public void onFailed(int code, String err) { left.set("fail " + err); }
        });
        TestBackend.await(() -> left.get() != null);
        assertEquals("ok", left.get());
        // Leaving removes the user from the room's member list on the server.
        assertFalse(held.members.contains("2001"));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheAudioIsNotThere() throws Exception {
        AtomicReference<Object> created = new AtomicReference<>();
        SonaRoomRepository.createRoom2("ktv-11", "KTV", "pw").subscribe(created::set, created::set);
        TestBackend.await(() -> created.get() != null);

        SonaRoom room = new SonaRoom();
        AudioPlugin audio = room.addPlugin(AudioPlugin.class);
        AtomicReference<String> entered = new AtomicReference<>();
        room.enterRoom("ktv-11", "KTV", "nope", new HashMap<>(), new RequestCallback() {
            @Override public void onSuccess(String t) { entered.set("ok"); }
            @Override public void onFailed(int code, String err) { entered.set("fail " + code); }
        });
        TestBackend.await(() -> entered.get() != null);
        // The room was made with "pw", so entering with "nope" fails with code 8102.
        assertEquals("fail 8102", entered.get());

        // Outside a room the plugin refuses at once.
        PluginCallbackRecorder push = new PluginCallbackRecorder();
        audio.startRecording(push);
        // There is no await here: the result is read right after the call, so the plugin must
        // report the failure before startRecording returns.
        assertEquals("fail 50001 房间状态不对", push.result.get());
    }
}
