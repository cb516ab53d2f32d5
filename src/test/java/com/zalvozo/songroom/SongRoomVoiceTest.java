package com.zalvozo.songroom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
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

import app.sona.plugin.AudioPlugin;
import app.sona.plugin.MusicPlayerPlugin;
import backend.BackendServer;
import backend.SonaEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * A karaoke room's voice room: entering the room joins its audio through the voice-room engine,
 * with the audio and music player plugins the room adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongRoomVoiceTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        EntSongRoomTest.logIn(server, "u-9");
    }

    @After
    public void tearDown() {
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    @Test
    public void enteringAKaraokeRoomJoinsItsVoiceRoom() throws Exception {
        // host-9 creates the room (through the backend, as their own app would)
        server.currentUser = "host-9";
        java.net.HttpURLConnection create = (java.net.HttpURLConnection) new java.net.URL(
                server.baseUrl() + "/community_play/room/base/v1/create").openConnection();
        create.setRequestMethod("POST");
        create.setDoOutput(true);
        create.setRequestProperty("Content-Type", "application/json");
        create.getOutputStream().write("{\"roomTitle\":\"Sing\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String roomId;
        try (java.io.InputStream in = create.getInputStream()) {
            roomId = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        }
        server.currentUser = "u-9";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup();
        SonaEndpoints sona = server.area(SonaEndpoints.class);
        TestBackend.await(() -> voiceRoomOf(sona, roomId) != null && voiceRoomOf(sona, roomId).members.contains("u-9"));

        assertTrue(voiceRoomOf(sona, roomId).members.contains("u-9"));
        EntSongRoomMonitor monitor = EntSongRoomMonitor.Companion.getInstance();
        assertNotNull(monitor.getSonaManager().getSonaRoom().getPlugin(AudioPlugin.class));
        assertNotNull(monitor.getSonaManager().getSonaRoom().getPlugin(MusicPlayerPlugin.class));
    }

    private static SonaEndpoints.Room voiceRoomOf(SonaEndpoints sona, String roomId) {
        for (SonaEndpoints.Room room : sona.rooms.values()) {
            if (roomId.equals(room.bizRoomId)) return room;
        }
        return null;
    }
}
