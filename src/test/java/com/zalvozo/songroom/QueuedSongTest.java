package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;
import com.zalvozo.songroom.widget.lyricview.ZegoLyricView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.function.Predicate;

import backend.BackendServer;
import backend.FileEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * A song the user queues in a karaoke room is theirs to sing: its lyric and pitch files are
 * downloaded and shown, the count-down runs, and the player is asked for the accompaniment, which
 * the copyrighted-music licence refuses (so nothing plays and no score is kept).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueuedSongTest {
    private BackendServer server;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        // Signed in to IM too: the room's singing signals go through its chat room.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startIm();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        // The user has let the app use the microphone.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        server.currentUser = "host-3";
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/community_play/room/base/v1/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"roomTitle\":\"Sing\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        roomId = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        com.bx.baseim.login.AutoLoginServiceImplTest.logIn(server, "u-4");
    }

    @After
    public void tearDown() {
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    private static boolean logged(Predicate<String> line) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && line.test(l.msg));
    }

    @Test
    public void aQueuedSongShowsItsLyricAndItsAccompanimentIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        TestBackend.await(() -> EntSongRoomMonitor.Companion.getInstance() != null
                && EntSongRoomMonitor.Companion.getInstance().getContainer() != null
                && GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null);

        RecyclerView songs = room.findViewById(R.id.rv_song);
        SongRoomJobsTest.await(() -> SongRoomJobsTest.withText(songs, "晴天") != null);
        ((View) SongRoomJobsTest.withText(songs, "晴天").getParent()).findViewById(R.id.tvBtn).performClick();

        // The song's details and its two files, then the five-second count-down and the dots.
        SongRoomJobsTest.await(() -> logged(m -> m.startsWith("AMEZegoMusicPlayer play musicId = m1001")));
        assertTrue(server.area(FileEndpoints.class).fetched.containsAll(java.util.Arrays.asList("m1001.lrc", "m1001.mid")));
        ZegoLyricView lyric = room.findViewById(R.id.zlv);
        lyric.setCurrentTimeMillis(3500);
        assertEquals("晴天1", lyric.getCurrentLineContent());

        // The licence refuses the accompaniment: the player reports the load error, nothing plays.
        SongRoomJobsTest.await(() -> logged(m -> m.startsWith("dbg---onLoadError")));
        assertTrue(logged(m -> m.equals("dbg---onLoadError---8")));
        assertTrue(!logged(m -> m.startsWith("dbg ---onPlayStart")));
    }
}
