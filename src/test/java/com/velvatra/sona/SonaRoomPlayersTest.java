/*
 * Drives a room's two player plugins under Robolectric against a test backend. setUp starts the
 * backend with IM, signs user 2002 in, asks the repository to create room ktv-10 and builds a new
 * SonaRoom. Each test adds its plugin, enters that room through enter(), and installs a listener
 * that records event names in the shared events list. The test then calls the player, waits
 * through TestBackend.await until a given event name shows up, and checks the player's status.
 * wav() writes the local sound file the media test plays.
 */
package com.velvatra.sona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bx.baseim.login.AutoLoginServiceImplTest;
import com.velvatra.sona.component.audio.IAudioMusicPlayer;
import com.velvatra.sona.component.audio.IAudioPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.room.RequestCallback;
import app.sona.listener.MediaSessionListener;
import app.sona.listener.PlayerEventListener;
import app.sona.net.SonaRoomRepository;
import app.sona.plugin.AudioPlayerPlugin;
import app.sona.plugin.MusicPlayerPlugin;
import backend.BackendServer;
import backend.TestBackend;

/**
 * The room's players through its plugins: the media player plays a local sound file to its end;
 * the accompaniment (copyrighted music) is refused, since its licence never verifies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonaRoomPlayersTest {
    /**
     * JUnit deletes this folder after each test; wav() writes its file here, and the missing-file
     * case points into its root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private SonaRoom room;
    /**
     * Player callbacks add to this list while await conditions iterate it on the test thread;
     * CopyOnWriteArrayList lets both happen without a ConcurrentModificationException. JUnit
     * builds a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The logged-in user, whose IM account the room's chat room logs in.
        server = AutoLoginServiceImplTest.startIm();
        AutoLoginServiceImplTest.logIn(server, "2002");

        AtomicReference<Object> created = new AtomicReference<>();
        // The success and the error consumer both set the same reference, so the wait below ends
        // whichever way creation goes. The outcome is not checked here; enter() is what fails if
        // the room is not there.
        SonaRoomRepository.createRoom2("ktv-10", "KTV", "").subscribe(created::set, created::set);
        TestBackend.await(() -> created.get() != null);
        // The room object is built after the create call has answered, and each test enters ktv-10
        // through it.
        room = new SonaRoom();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void enter() throws InterruptedException {
        AtomicReference<String> entered = new AtomicReference<>();
        // The same id and title as the room created in setUp. The callback records "ok" or the
        // failure text, so a refused entry shows its error in the assertion message below.
        room.enterRoom("ktv-10", "KTV", "", new HashMap<>(), new RequestCallback() {
            @Override public void onSuccess(String t) { entered.set("ok"); }
            @Override public void onFailed(int code, String err) { entered.set("fail " + err); }
        });
        TestBackend.await(() -> entered.get() != null);
        assertEquals("ok", entered.get());
    }

    /** A 16-bit stereo 44.1 kHz WAV file of a tone, ms long. */
    private File wav(int ms) throws Exception {
        // Frames per channel: for 1200 ms, 44100 * 1200 / 1000 = 52920. The product is an int, so
        // ms must stay below about 48695 for it not to overflow.
        int frames = 44100 * ms / 1000;
        // 44 header bytes plus 4 bytes per frame (two 16-bit channels), e.g. 44 + 52920 * 4 =
        // 211724 for 1200 ms. WAV fields are little-endian, hence the byte order.
        ByteBuffer b = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data,
        // 211716 for 1200 ms.
        b.put("RIFF".getBytes()).putInt(36 + frames * 4).put("WAVE".getBytes());
        // A 16-byte fmt chunk: format 1 (PCM), 2 channels, 44100 samples a second, byte rate 44100
        // * 4 = 176400, block align 4 bytes, 16 bits a sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 2).putInt(44100)
                .putInt(44100 * 4).putShort((short) 4).putShort((short) 16);
        b.put("data".getBytes()).putInt(frames * 4);
        for (int i = 0; i < frames; i++) {
            // A 440 Hz sine at amplitude 8000, well inside the short range, written identically to
            // the left and right channel.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0));
            b.putShort(s).putShort(s);
        }
        // TemporaryFolder.newFile throws if the name already exists, so wav() can be called only
        // once per test.
        File file = folder.newFile("tone.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    @Test
    public void theMediaPlayerPlaysALocalFileToItsEnd() throws Exception {
        AudioPlayerPlugin player = room.addPlugin(AudioPlayerPlugin.class);
        enter();
        player.setEventHandler(new PlayerEventListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onBufferBegin() { }
            @Override public void onBufferEnd() { }
            @Override public void onProcess(long process) { events.add("progress"); }
            @Override public void onPause() { events.add("pause"); }
            @Override public void onResume() { events.add("resume"); }
            @Override public void onStop() { events.add("stop"); }
            @Override public void onComplete() { events.add("complete"); }
            @Override public void onError(int code) { events.add("error " + code); }
        });

        // The file holds 1200 ms of tone, so the duration the player reports is compared with that
        // length in milliseconds.
        player.play(wav(1200).getAbsolutePath(), IAudioPlayer.PlayPattern.LOCAL);
        TestBackend.await(() -> events.contains("start"));
        assertEquals(IAudioPlayer.Status.PLAY, player.getStatus());
        assertEquals(1200, player.getDuration());
        // Pausing before waiting for "complete" puts a pause and a resume inside the 1.2 second
        // track; the progress check below relies on callbacks while it plays.
        player.pause();
        TestBackend.await(() -> events.contains("pause"));
        assertEquals(IAudioPlayer.Status.PAUSE, player.getStatus());
        player.resume();
        TestBackend.await(() -> events.contains("complete"));
        assertTrue(events.toString(), events.contains("progress"));
        assertEquals(IAudioPlayer.Status.IDLE, player.getStatus());

        // A file that is not there is reported as an error.
        player.play(new File(folder.getRoot(), "none.wav").getAbsolutePath(), IAudioPlayer.PlayPattern.LOCAL);
        // Waits for any error first, so a different code fails the exact check below with the
        // whole event list shown instead of timing out.
        TestBackend.await(() -> events.stream().anyMatch(e -> e.startsWith("error")));
        assertTrue(events.toString(), events.contains("error -1"));
    }

    @Test
    public void theAccompanimentIsRefusedWithoutALicence() throws Exception {
        MusicPlayerPlugin music = room.addPlugin(MusicPlayerPlugin.class);
        enter();
        music.setEventHandler(new MediaSessionListener() {
            @Override public void onLoadStart(String source) { events.add("load " + source); }
            @Override public void onLoadProgress(String source, float progress) { }
            @Override public void onLoadComplete(String source) { events.add("loaded " + source); }
            @Override public void onLoadError(String source, int errorCode) { events.add("load error " + source + " " + errorCode); }
            @Override public void onPlayStart() { events.add("play"); }
            @Override public void onPlayError(int errorCode) { events.add("play error " + errorCode); }
            @Override public void onPlayStop() { }
            @Override public void onPlayComplete() { }
            @Override public void onPlayProgress(long pts) { }
            @Override public void onPause() { }
            @Override public void onResume() { }
        });

        // Music id, token and an audio path for the accompaniment. The expected outcome is load
        // error -8 for m-77, with the player back at IDLE.
        music.play("m-77", "token-1", "audio/hi");
        // Waits for any load error, then checks the exact source and code, again printing the
        // event list on a mismatch.
        TestBackend.await(() -> events.stream().anyMatch(e -> e.startsWith("load error")));
        assertTrue(events.toString(), events.contains("load error m-77 -8"));
        assertEquals(IAudioMusicPlayer.Status.IDLE, music.getStatus());
        // No onPlayStart may have arrived: playback never began after the failed load.
        assertTrue(events.toString(), !events.contains("play"));
    }
}
