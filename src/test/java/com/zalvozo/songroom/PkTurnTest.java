/*
 * Checks the PK turn at two levels: against the in-process backend over raw HTTP, and on the
 * permission requester with a bare FragmentActivity. The first test starts race r-7 for u-1 and
 * u-2 and reads the room's config template. It counts chat-room events around each ready call,
 * then runs the new event through the NIM SDK's attachment parser and the app's command classes.
 * The second test queues two record-audio requests before any answer, feeds one permission result
 * back, and expects both callbacks to be told granted.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.zalvozo.basicroom.message.Command;
import com.zalvozo.songroom.im.CMDModel;
import com.zalvozo.songroom.im.message.CRoomCommandMessage;
import com.zalvozo.songroom.repository.model.MusicInfoEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.permission.PermissionRequester;
import backend.BackendServer;
import backend.NimChatRoomEndpoints;
import backend.SongRoomEndpoints;
import backend.TestBackend;

/**
 * The PK turn as the backend runs it for a matched pair: the pair's room carries the PK pattern
 * (not the karaoke one the app checks), the blue singer's readiness gets it the chat room's
 * ACCEPT_SPEAK command, which the app reads as the blue singer's speak, and the pair's song carries
 * the chorus clip that ends the blue part. The turn's record request, made while the seated guest's
 * is showing, gets the answer to that one dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PkTurnTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets server.currentUser first so the request is made as that user. It fails unless the
     * status is 200, then parses the response body as one JSON object; a body that is not an
     * object throws.
     */
    private JsonObject post(String user, String path, String json) throws Exception {
        server.currentUser = user;
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        return JsonParser.parseReader(new java.io.InputStreamReader(connection.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void theBlueSingerReadyGetsItsSpeakInThePairsPkRoom() throws Exception {
        SongRoomEndpoints songRooms = server.area(SongRoomEndpoints.class);
        // Race r-7 ends a minute from now. With both users waiting, startRace creates the pair's
        // room, and the next line takes the first room in the map.
        SongRoomEndpoints.Race race = songRooms.addRace("r-7", "1", "PK", 1, System.currentTimeMillis() + 60_000L);
        race.waiting.add("u-1");
        race.waiting.add("u-2");
        songRooms.startRace(server, race);
        SongRoomEndpoints.Room room = songRooms.rooms.values().iterator().next();

        JsonObject template = post("u-2", "/community_play/room/base/v1/get/config/template", "{\"roomId\":\"" + room.roomId + "\"}");
        String pattern = template.getAsJsonObject("data").get("patternType").getAsString();
        // The app runs a room as a karaoke room only with SING_ROOM.
        assertNotEquals("SING_ROOM", pattern);

        // The events are counted, not read, so each ready call below can be checked for exactly
        // how many chat-room events it added.
        int before = server.area(NimChatRoomEndpoints.class).events.size();
        post("u-1", "/community_play/room/base/v1/enter/ready", "{\"roomId\":\"" + room.roomId + "\"}");
        // The red singer sings second: its readiness starts nothing.
        assertEquals(before, server.area(NimChatRoomEndpoints.class).events.size());
        // u-2 reports ready twice, yet the assertion expects exactly one new event, so a repeated
        // readiness must not emit a second command.
        post("u-2", "/community_play/room/base/v1/enter/ready", "{\"roomId\":\"" + room.roomId + "\"}");
        post("u-2", "/community_play/room/base/v1/enter/ready", "{\"roomId\":\"" + room.roomId + "\"}");
        assertEquals(before + 1, server.area(NimChatRoomEndpoints.class).events.size());

        // The new event sits at index before, the first one past the earlier count. Its attach
        // field is the JSON string that the chat-room SDK parses into a notification.
        JsonObject event = server.area(NimChatRoomEndpoints.class).events.get(before);
        ChatRoomNotificationAttachment notification = new ChatRoomNotificationAttachment();
        notification.parse(new JSONObject(event.get("attach").getAsString()));
        assertEquals(NotificationType.ChatRoomCommand, notification.getType());
        // As the app's chat-room dispatcher and command parser hand it on.
        String text = new com.alibaba.fastjson.JSONObject(notification.getExtension()).toJSONString();
        // The fastjson object is copied into a HashMap for the CMDModel constructor, mirroring the
        // app's command parser.
        CMDModel command = new CMDModel(new HashMap<>(com.alibaba.fastjson.JSON.parseObject(text)));
        assertEquals(Command.ACCEPT_SPEAK, command.getCommand());
        CRoomCommandMessage message = new CRoomCommandMessage(command);
        // parseCommand fills the uid from the command's payload, which must name u-2, the singer
        // that reported ready.
        message.parseCommand();
        assertEquals("u-2", message.getUid());

        // The detail for song m1001 must carry at least one chorus clip of positive length. Its
        // end time is the point that closes the blue part.
        JsonObject details = post("u-2", "/community_play/together/k/song/music-detail", "{\"musicId\":\"m1001\"}");
        MusicInfoEntity song = new Gson().fromJson(details.get("data"), MusicInfoEntity.class);
        assertNotNull(song.getChorusClips());
        assertTrue(song.getChorusClips().get(0).getEndTime() > song.getChorusClips().get(0).getStartTime());
    }

    @Test
    public void theTurnsRecordRequestWhileTheSeatsIsShowingGetsTheSameGrant() {
        // Only a host activity is needed here; no room and no backend call is involved.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each slot stays null until its callback runs. assertTrue on a null Boolean throws when
        // it unboxes, so a callback that never runs fails the test.
        Boolean[] granted = new Boolean[2];
        // The seated guest's request, then the blue turn's, before the user answers.
        PermissionRequester.INSTANCE.requestRecordAudioPermission(activity, "unknown", g -> { granted[0] = g; return null; });
        // The second request is made while the first is still pending, before the user has
        // answered.
        PermissionRequester.INSTANCE.requestRecordAudioPermission(activity, "unknown", g -> { granted[1] = g; return null; });
        shadowOf(Looper.getMainLooper()).idle();
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only one dialog was launched: the second request waits on the first instead of opening
        // its own.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The permission is also granted at the app level, so any later permission check agrees
        // with the dialog's answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Answers the single dialog with RECORD_AUDIO granted, using the name and result extras
        // that Android's permission-request result carries.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        // Drains the main looper so both queued callbacks have run before their slots are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(granted[0]);
        assertTrue(granted[1]);
    }
}
