/*
 * Runs the karaoke room against the in-process backend with IM signed in. setUp creates a room as
 * host-9 and then logs in as u-8, so the user under test is a plain member of someone else's room.
 * The chat test waits until the room info is loaded and u-8 is a chat-room member. It then types
 * through the separate input panel activity, posts an owner text to the voice room's send
 * endpoint, and closes the room as the owner, waiting each time for the views to change. The two
 * name-row tests render MsgListNameView on its own with hand-built text attachments. textIn is the
 * search used to find a message in any view tree.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.baseim.login.AutoLoginServiceImplTest;
import com.elralix.gaia.repository.GaiaDataCenter;
import com.elralix.zedui.widget.ChatInputView;
import com.zalvozo.songroom.entity.CRoomInfoModel;
import com.zalvozo.songroom.main.EntSongRoomMonitor;
import com.zalvozo.songroom.main.board.input.InputEmojiPanel;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;
import backend.NimChatRoomEndpoints;
import backend.SonaEndpoints;

/**
 * The karaoke room's chat: the room's voice room enters its NIM chat room; a text typed in the
 * input panel is sent to the room and shows in the room's message list; a text another member
 * sends, and the owner's closing of the room, reach the room live through the chat room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomChatTest {
    private BackendServer server;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with the IM endpoints; the room's chat and its live close both depend
        // on them.
        server = AutoLoginServiceImplTest.startIm();
        // As the app's start does: the rows draw their bubbles from the app's resources.
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication(), new appcontext.AppContextHolder.Config());
        // The room is created as host-9 before u-8 logs in, so u-8 joins as a member and not as
        // the owner.
        server.currentUser = "host-9";
        // The roomId taken from data in the create answer is the room the chat test opens.
        roomId = com.google.gson.JsonParser.parseString(post("/community_play/room/base/v1/create", "{\"roomTitle\":\"Sing\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("roomId").getAsString();
        AutoLoginServiceImplTest.logIn(server, "u-8");
    }

    /**
     * Exits the room monitor if a room was opened, so that singleton does not outlive the test,
     * and then stops the server.
     */
    @After
    public void tearDown() {
        if (EntSongRoomMonitor.Companion.getInstance() != null) {
            EntSongRoomMonitor.Companion.getInstance().exitAndClose();
        }
        server.stop();
    }

    /**
     * Posts as whoever server.currentUser is at that moment. The request body stream is closed
     * before the answer is read, and an error status makes getInputStream throw an IOException.
     */
    private String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void aTypedTextIsSentAndShownAndAnotherMembersTextArrivesLive() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntSongRoomActivity.class);
        intent.putExtra("roomId", roomId);
        EntSongRoomActivity room = Robolectric.buildActivity(EntSongRoomActivity.class, intent).setup().get();
        NimChatRoomEndpoints chatRooms = server.area(NimChatRoomEndpoints.class);
        // u-8 showing up in any NIM chat room's members means the voice room entered its chat
        // room; room info alone is not enough to send.
        SongRoomJobsTest.await(() -> GaiaDataCenter.Companion.getInstance().getData(CRoomInfoModel.class) != null
                && chatRooms.members.values().stream().anyMatch(m -> m.contains("u-8")));
        assertTrue(chatRooms.members.values().stream().anyMatch(m -> m.contains("u-8")));

        // The chat button starts InputEmojiPanel as a separate activity.
        room.findViewById(R.id.ivChat).performClick();
        Intent[] panelIntent = new Intent[1];
        // Every started intent is drained and only the panel's is kept, since other activities may
        // be queued ahead of it.
        SongRoomJobsTest.await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(InputEmojiPanel.class.getName())) panelIntent[0] = next;
            }
            return panelIntent[0] != null;
        });
        assertNotNull(panelIntent[0]);
        // Robolectric does not launch started activities by itself, so the panel is built from the
        // captured intent.
        InputEmojiPanel panel = Robolectric.buildActivity(InputEmojiPanel.class, panelIntent[0]).setup().get();
        ChatInputView input = panel.findViewById(R.id.chatInput);
        input.getEditText().setText("hello-room");
        input.getSendButton().performClick();

        RecyclerView messages = room.findViewById(R.id.rcvRoomMsgList);
        // Sending both closes the panel and adds the text to the room list, so the test waits for
        // the two together.
        SongRoomJobsTest.await(() -> panel.isFinishing() && textIn(messages, "hello-room") != null);
        assertTrue(panel.isFinishing());
        assertNotNull(textIn(messages, "hello-room"));
        // Takes the first voice room in the map as the room's. The typed text must be stored there
        // exactly once.
        SonaEndpoints.Room voiceRoom = server.area(SonaEndpoints.class).rooms.values().iterator().next();
        List<String> stored = voiceRoom.messages;
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).contains("hello-room"));
        // The item count before the owner speaks, so the later check proves exactly one new row.
        int shown = messages.getAdapter().getItemCount();

        // The owner says something: it comes through the chat room into the list.
        server.currentUser = "host-9";
        // A type 901 object with this data is the text format the room reads. It travels as the
        // attach string of a type 101 message sent to the voice room, not to the karaoke room's
        // id.
        com.google.gson.JsonObject text = new com.google.gson.JsonObject();
        text.addProperty("type", 901);
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("uid", "host-9");
        data.addProperty("roomId", roomId);
        data.addProperty("nickname", "Host");
        data.addProperty("content", "welcome");
        text.add("data", data);
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        message.addProperty("messageType", 101);
        message.addProperty("attach", text.toString());
        message.addProperty("roomId", voiceRoom.roomId);
        // Sent as host-9, because currentUser was switched above; the close below is also made as
        // the owner.
        post("/sona/msg/send", message.toString());
        SongRoomJobsTest.await(() -> textIn(messages, "welcome") != null);
        assertEquals(shown + 1, messages.getAdapter().getItemCount());
        assertNotNull(textIn(messages, "welcome"));

        // The owner closes the room: the room's close panel shows at once.
        post("/community_play/room/base/v1/close", "{\"roomId\":\"" + roomId + "\"}");
        // No further user action is taken: the close panel must appear from the chat-room notice
        // alone.
        android.view.View closed = room.findViewById(R.id.cl_close);
        SongRoomJobsTest.await(() -> closed.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, closed.getVisibility());
    }

    /** A message's name row shows the tail light its text carries, and drops the owner icon when reused for a plain member. */
    @Test
    public void aNameRowShowsItsTailLightAndDropsTheOwnerIconWhenReused() throws Exception {
        // A 4x4 PNG is stored on the file endpoint and its address is used as the tail light, so
        // the row has a real image to load.
        android.graphics.Bitmap dot = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        dot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        com.zalvozo.songroom.widget.msg.MsgListNameView row = new com.zalvozo.songroom.widget.msg.MsgListNameView(RuntimeEnvironment.getApplication());
        com.zalvozo.songroom.im.attachment.TextAttachment owner = new com.zalvozo.songroom.im.attachment.TextAttachment();
        owner.setNickname("Host");
        // An identity list holding 1 is what this test pairs with the owner icon, the row's first
        // child, which must be visible.
        owner.setIdentityList(new com.alibaba.fastjson.JSONArray(java.util.Arrays.asList(1)));
        owner.setNicknameTaillight(server.area(backend.FileEndpoints.class).put("tail.png", png.toByteArray()));
        row.renderNameView(owner, 0);
        android.view.View tailLight = row.findViewById(R.id.ents_chatroom_id_tail_light);
        // The tail light appears only after its image loads, which is why this waits.
        SongRoomJobsTest.await(() -> tailLight.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, row.getChildAt(0).getVisibility());

        com.zalvozo.songroom.im.attachment.TextAttachment member = new com.zalvozo.songroom.im.attachment.TextAttachment();
        member.setNickname("Lark");
        // The same row is rendered again at position 1 for a member with no identity list, as a
        // recycled list row would be. The owner icon left from the first render must now be
        // hidden.
        row.renderNameView(member, 1);
        assertEquals(android.view.View.GONE, row.getChildAt(0).getVisibility());
    }

    /** A noble's message shows the noble icon with its number in the name row; a plain member's does not. */
    @Test
    public void aNameRowShowsTheSendersNobleIcon() {
        com.zalvozo.songroom.widget.msg.MsgListNameView row = new com.zalvozo.songroom.widget.msg.MsgListNameView(RuntimeEnvironment.getApplication());
        com.zalvozo.songroom.im.attachment.TextAttachment noble = new com.zalvozo.songroom.im.attachment.TextAttachment();
        noble.setNickname("Duke");
        // A noble icon address plus number 3; the row must show the number formatted as No.3.
        noble.setNobleIcon(server.baseUrl() + "/files/noble.png");
        noble.setSuperNobleNo(3);
        row.renderNameView(noble, 0);
        android.widget.TextView number = row.findViewById(R.id.tv_num);
        // The icon view is the number's grandparent, so its visibility covers both the image and
        // the number.
        android.view.View icon = (android.view.View) number.getParent().getParent();
        assertEquals(android.view.View.VISIBLE, icon.getVisibility());
        assertEquals("No.3", number.getText().toString());

        // Reusing the row for a blank attachment must clear the noble icon.
        row.renderNameView(new com.zalvozo.songroom.im.attachment.TextAttachment(), 1);
        assertEquals(android.view.View.GONE, icon.getVisibility());
    }

    /** The shown text view whose text holds part. */
    private static android.widget.TextView textIn(android.view.View view, String part) {
        // Checks the view itself first, then each child in order, and returns the first match
        // depth first. It returns null when nothing in the tree contains part. Only the children
        // the view currently holds are searched, so RecyclerView rows that are not laid out are
        // never found.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) {
            return (android.widget.TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.TextView hit = textIn(((android.view.ViewGroup) view).getChildAt(i), part);
            if (hit != null) return hit;
        }
        return null;
    }
}
