package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bx.baseim.login.AutoLoginServiceImplTest;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.model.MatchMessageDTO;
import com.zalvozo.songroom.module.room.EntSongRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;
import backend.NimChatRoomEndpoints;
import backend.SonaEndpoints;
import backend.SongRoomEndpoints;

/**
 * The matched pair's PK room: the PK seats show both singers (the user's own side as "我"), and the
 * blue singer's score as its song's progress reaches the room through the chat room. The user as
 * the lead submits the pair's scores once the red singer's song ends; each countdown to the lead's
 * start runs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PkSeatsTest {
    private BackendServer server;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        server = AutoLoginServiceImplTest.startIm();
        AutoLoginServiceImplTest.logIn(server, "u-1");
    }

    @After
    public void tearDown() {
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    @Test
    public void thePkSeatsShowThePairAndTheBlueSingersScore() throws Exception {
        // The match notice as the match screen hands it on: u-1 sings red, u-2 blue.
        EntSongRoomActivity room = openPk("r-8", id -> "{\"redUid\":\"u-1\",\"redNickname\":\"u-1\",\"redAvatar\":\""
                + server.baseUrl() + "/files/avatar-u-1.png\",\"blueUid\":\"u-2\",\"blueNickname\":\"u-2\",\"blueAvatar\":\""
                + server.baseUrl() + "/files/avatar-u-2.png\",\"roomId\":\"" + id + "\",\"raceType\":\"赏金赛\",\"raceSchedule\":\"第1轮\"}");
        assertEquals("我", ((TextView) room.findViewById(R.id.tvSingerLeft)).getText().toString());
        assertEquals("u-2", ((TextView) room.findViewById(R.id.tvSingerRight)).getText().toString());

        // The blue singer's client syncs its song's progress (stage 3) with its score so far.
        sendAsU2("{\"type\":1901,\"data\":{\"stage\":3,\"score\":86,\"leadVoiceInfoModel\":{\"uid\":\"u-2\"}}}");
        TextView blueScore = room.findViewById(R.id.tvRightScore);
        SongRoomJobsTest.await(() -> "86".contentEquals(blueScore.getText()));
        assertEquals("86", blueScore.getText().toString());
    }

    /** The pair's PK room with u-1, the user, singing blue (the lead) and u-2 red; its id is roomId. */
    private EntSongRoomActivity openAsLead() throws Exception {
        return openPk("r-9", id -> "{\"blueUid\":\"u-1\",\"redUid\":\"u-2\",\"roomId\":\""
                + id + "\",\"raceId\":\"r-9\",\"round\":\"1\",\"session\":\"1\"}");
    }

    /** Starts the race of u-1 and u-2 and opens its room (its id is roomId) with the match notice made from that id. */
    private EntSongRoomActivity openPk(String raceId, java.util.function.Function<String, String> matchJson) throws Exception {
        SongRoomEndpoints songRooms = server.area(SongRoomEndpoints.class);
        SongRoomEndpoints.Race race = songRooms.addRace(raceId, "1", "PK", 1, System.currentTimeMillis() + 60_000L);
        race.waiting.add("u-1");
        race.waiting.add("u-2");
        songRooms.startRace(server, race);
        roomId = songRooms.rooms.values().iterator().next().roomId;
        MatchMessageDTO match = new com.google.gson.Gson().fromJson(matchJson.apply(roomId), MatchMessageDTO.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class)
                .putExtra("roomId", roomId).putExtra("match_result", match);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        NimChatRoomEndpoints chatRooms = server.area(NimChatRoomEndpoints.class);
        SongRoomJobsTest.await(() -> room.findViewById(R.id.tvSingerRight) != null
                && chatRooms.members.values().stream().anyMatch(m -> m.contains("u-1")));
        return room;
    }

    /** u-2's client sends the sync message to the room's voice room. */
    private void sendAsU2(String attach) throws Exception {
        server.currentUser = "u-2";
        String voiceRoom = server.area(SonaEndpoints.class).rooms.values().stream()
                .filter(r -> roomId.equals(r.bizRoomId)).findFirst().get().roomId;
        EntSongRoomTest.post(server, "/sona/msg/send", "{\"messageType\":101,\"roomId\":\"" + voiceRoom + "\",\"attach\":"
                + new com.google.gson.Gson().toJson(attach) + "}");
    }

    /** The red singer's song ends (stage 2 with its final score): the lead submits both scores for the round. */
    @Test
    public void theRedSingersFinalScoreHasTheLeadSubmitThePairsScores() throws Exception {
        openAsLead();
        sendAsU2("{\"type\":1901,\"data\":{\"stage\":2,\"score\":80,\"leadVoiceInfoModel\":{\"uid\":\"u-2\"}}}");
        java.util.Map<String, java.util.LinkedHashMap<String, Integer>> scores = server.area(SongRoomEndpoints.class).pkScores;
        SongRoomJobsTest.await(() -> scores.containsKey("r-9/1/1"));
        assertEquals(Integer.valueOf(80), scores.get("r-9/1/1").get("u-2"));
    }

    /** The lead's start is counted down a second time in the match: that countdown runs out too. */
    @Test
    public void aSecondLeadCountdownRunsOutToo() throws Exception {
        View ready = openAsLead().findViewById(R.id.clPKReady);
        for (int i = 0; i < 2; i++) {
            EntSongRoomMonitor.Companion.getInstance().getContainer().dispatchMessage("MSG_LEAD_START_TIME_ANIM", null);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, ready.getVisibility());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.GONE, ready.getVisibility());
        }
    }
}
