/*
 * Drives the karaoke room screen under Robolectric against an in-process test backend and checks
 * its voice side: the voice-room membership the backend records, the plugins the voice room
 * carries, the engine's microphone state after mutes and permission answers, and the record-audio
 * request after a later seat. setUp starts the IM backend and signs u-9 in before each test. The
 * helpers create rooms over HTTP as another user, then switch back to u-9 so the activity enters
 * as a guest. Each wait goes through TestBackend.await until its condition holds, and tearDown
 * closes any monitor instance left behind.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.elralix.gaia.repository.GaiaDataCenter;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import app.sona.plugin.AudioPlugin;
import app.sona.plugin.MusicPlayerPlugin;
import backend.BackendServer;
import backend.SonaEndpoints;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * A karaoke room's voice room: entering the room joins its audio through the voice-room engine,
 * with the audio and music player plugins the room adds; the room's mute reaches the engine's
 * microphone, and a seat taken later brings the seat's microphone set-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongRoomVoiceTest {
    /**
     * Backend shared by setUp, the helpers and tearDown; its currentUser decides whose request a
     * plain HTTP call is made as.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Signed in to IM too: the voice room enters its chat room with the IM account.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startIm();
        com.bx.baseim.login.AutoLoginServiceImplTest.logIn(server, "u-9");
    }

    @After
    public void tearDown() {
        // The monitor is reached through a static instance, so it is closed here rather than left
        // open for the next test; the null check covers tests that ended before a room was
        // entered.
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    /** host-9 creates a room (through the backend, as their own app would); its id. */
    private String hostsRoom() throws Exception {
        // Requests are made as currentUser, so switching to host-9 makes host-9 the room's
        // creator; switching back to u-9 before returning means the activity enters as someone
        // else.
        server.currentUser = "host-9";
        String roomId = createRoom("Sing");
        server.currentUser = "u-9";
        return roomId;
    }

    /** The current user creates a room of this title through the backend; its id. */
    private String createRoom(String title) throws Exception {
        // Posts the title as JSON and reads data.roomId from the reply; for example, a body of
        // {"data":{"roomId":"r1"}} yields r1.
        java.net.HttpURLConnection create = (java.net.HttpURLConnection) new java.net.URL(
                server.baseUrl() + "/community_play/room/base/v1/create").openConnection();
        create.setRequestMethod("POST");
        create.setDoOutput(true);
        create.setRequestProperty("Content-Type", "application/json");
        create.getOutputStream().write(("{\"roomTitle\":\"" + title + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String roomId;
        // Reading the input stream completes the request and waits for the reply;
        // try-with-resources closes the stream either way.
        try (java.io.InputStream in = create.getInputStream()) {
            roomId = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        }
        return roomId;
    }

    @Test
    public void enteringAKaraokeRoomJoinsItsVoiceRoom() throws Exception {
        String roomId = hostsRoom();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        // setup() takes the activity through create, start and resume, which starts the room
        // entry; joining finishes asynchronously, hence the wait that follows.
        Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup();
        SonaEndpoints sona = server.area(SonaEndpoints.class);
        // voiceRoomOf gives null until the backend holds a voice room for this karaoke room, so
        // that check comes before reading its members.
        TestBackend.await(() -> voiceRoomOf(sona, roomId) != null && voiceRoomOf(sona, roomId).members.contains("u-9"));

        assertTrue(voiceRoomOf(sona, roomId).members.contains("u-9"));
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        // Both plugins must be on the voice room held by the monitor's manager; either one missing
        // fails the test.
        assertNotNull(monitor.getSonaManager().getSonaRoom().getPlugin(AudioPlugin.class));
        assertNotNull(monitor.getSonaManager().getSonaRoom().getPlugin(MusicPlayerPlugin.class));
    }

    /** The room's mute (its mic button's, its role's) reaches the voice engine: muted, its microphone is off. */
    @Test
    public void theRoomsMuteTurnsTheVoiceEnginesMicrophoneOff() throws Exception {
        // Snapshot of engine instances that already exist, so the search below picks the one this
        // room created rather than one left by an earlier test.
        java.util.Set<ZegoLiveRoom> before = new java.util.HashSet<>(ZegoLiveRoom.live());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", hostsRoom());
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        // A one-element array lets the lambda store the engine it finds, since a lambda cannot
        // assign a local variable.
        ZegoLiveRoom[] engine = new ZegoLiveRoom[1];
        // Waits until the voice room is entered and a new engine reports a microphone state;
        // engines whose micState is still null are skipped.
        TestBackend.await(() -> voiceRoomUp() && (engine[0] = ZegoLiveRoom.live().stream()
                .filter(e -> !before.contains(e) && e.micState() != null).findFirst().orElse(null)) != null);

        // The engine's state is read right after each setMute without idling the looper, so the
        // mute must reach the engine synchronously.
        room.getRoomEntryManager().setMute(true);
        assertEquals("off", engine[0].micState());
        room.getRoomEntryManager().setMute(false);
        assertEquals("on", engine[0].micState());
    }

    /** A seat the user gets after entering (the room's info polled later) brings the seat's set-up: the microphone is asked for. */
    @Test
    public void aSeatTakenAfterEnteringAsksForTheMicrophone() throws Exception {
        String roomId = hostsRoom();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        TestBackend.await(() -> voiceRoomUp() && GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);

        // Changes the backend's stored room directly: seat index 1 goes to u-9, and the version is
        // raised so the info polled next differs from what the room holds.
        SongRoomEndpoints.Room held = server.area(SongRoomEndpoints.class).rooms.get(roomId);
        held.seats[1] = "u-9";
        held.version++;
        // The room polls its info every 18 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        // The array holds the last result of the wait's condition so the assertion after it can
        // check that result.
        boolean[] asked = new boolean[1];
        // recordAudioAsked takes started intents off the queue as it scans, so a request found
        // here is consumed.
        TestBackend.await(() -> asked[0] = recordAudioAsked(room));
        assertTrue(asked[0]);
    }

    /** The owner let the app have no microphone on entering; the mic button, once the user allows it, turns the microphone on. */
    @Test
    public void theMicButtonTurnsTheMicrophoneOnOnceTheUserAllowsIt() throws Exception {
        java.util.Set<ZegoLiveRoom> before = new java.util.HashSet<>(ZegoLiveRoom.live());
        // Created by u-9 itself, unlike hostsRoom, so the user enters as the room's owner.
        String roomId = createRoom("Mine");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        ZegoLiveRoom[] engine = new ZegoLiveRoom[1];
        Intent[] asked = new Intent[1];
        // The wait also needs the first record-audio request, which the room starts on entering.
        TestBackend.await(() -> voiceRoomUp() && (engine[0] = ZegoLiveRoom.live().stream()
                .filter(e -> !before.contains(e) && e.micState() != null).findFirst().orElse(null)) != null
                && (asked[0] = recordAudioRequest(room)) != null);
        // Denying the first request must leave the engine's microphone off.
        answer(room, asked[0], PackageManager.PERMISSION_DENIED);
        assertEquals("off", engine[0].micState());

        // The button is clicked only once it is visible, so the wait guards against clicking a
        // hidden view.
        android.view.View mic = room.findViewById(R.id.ivMic);
        SongRoomJobsTest.await(() -> mic.getVisibility() == android.view.View.VISIBLE);
        mic.performClick();
        asked[0] = null;
        // The first request was already taken off the queue, so only a request started by the
        // click can end this wait.
        TestBackend.await(() -> (asked[0] = recordAudioRequest(room)) != null);
        // Granting on the shadow application makes later permission checks pass, alongside the
        // granted result sent to the activity below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(room, asked[0], PackageManager.PERMISSION_GRANTED);
        // The microphone turns on asynchronously after the grant, so its state is awaited before
        // the assertion.
        SongRoomJobsTest.await(() -> "on".equals(engine[0].micState()));
        assertEquals("on", engine[0].micState());
    }

    /** The next record-audio permission dialog the room started, or null. */
    private static Intent recordAudioRequest(EntSongRoomActivity room) {
        ShadowActivity.IntentForResult asked;
        // Takes started-for-result intents off Robolectric's queue one at a time and skips those
        // asking for other permissions; each skipped intent is consumed and will not be seen
        // again.
        while ((asked = shadowOf(room).getNextStartedActivityForResult()) != null) {
            String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (names != null && Arrays.asList(names).contains(Manifest.permission.RECORD_AUDIO)) return asked.intent;
        }
        return null;
    }

    /** The user answers the permission dialog. */
    private static void answer(EntSongRoomActivity room, Intent dialog, int result) {
        // Sends a permission-request result as the platform would: RESULT_OK with a names array
        // and a results array, one entry each.
        shadowOf(room).receiveResult(dialog, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        // Idling the main looper runs whatever the activity posts in reaction before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room's voice room is entered: its channels are set up. */
    private static boolean voiceRoomUp() {
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        // Each link in the chain can be null before the room is entered, so all are checked before
        // getSonaEffective is read.
        return monitor != null && monitor.getSonaManager() != null && monitor.getSonaManager().getSonaEffective();
    }

    /**
     * Same scan as recordAudioRequest, but it yields only whether a request was found.
     */
    private static boolean recordAudioAsked(EntSongRoomActivity room) {
        ShadowActivity.IntentForResult asked;
        while ((asked = shadowOf(room).getNextStartedActivityForResult()) != null) {
            String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (names != null && Arrays.asList(names).contains(Manifest.permission.RECORD_AUDIO)) return true;
        }
        return false;
    }

    /**
     * Linear search of the backend's voice rooms for the one whose bizRoomId is the karaoke room
     * id; null if none exists yet.
     */
    private static SonaEndpoints.Room voiceRoomOf(SonaEndpoints sona, String roomId) {
        for (SonaEndpoints.Room room : sona.rooms.values()) {
            if (roomId.equals(room.bizRoomId)) return room;
        }
        return null;
    }
}
