/*
 * Sends a message through a SonaRoom's CONNECT plugin and checks that it comes back to the
 * plugin's listener, with the backend and the IM login for user 2001 set up before each test. The
 * room is created through the repository and entered. After that, the chat room endpoints must
 * list 2001 as the only member of the chat room keyed n_ plus the room id. A ConnectMessage with a
 * JSON payload is sent, and the test waits for both the send callback and the listener. It then
 * checks that the server stored exactly one message for the room and that the received entity is
 * CUSTOM, with the content that was sent.
 */
package com.velvatra.sona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bx.baseim.login.AutoLoginServiceImplTest;
import com.velvatra.sona.plugin.entity.MessageEntity;
import com.velvatra.sona.plugin.internal.ConnectMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.room.RequestCallback;
import app.sona.listener.MessageListener;
import app.sona.plugin.ConnectPlugin;
import app.sona.plugin.PluginCallback;
import backend.BackendServer;
import backend.NimChatRoomEndpoints;
import backend.SonaEndpoints;
import backend.TestBackend;

/**
 * The room's messages as the karaoke room sends them (SonaManager adds the CONNECT plugin): the
 * room enters the NIM chat room the server made for it, logging the IM account in with the secret
 * the server hands out; a message sent is stored by the server and comes back through the chat
 * room to the plugin's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonaRoomMessageTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AutoLoginServiceImplTest.startIm();
        AutoLoginServiceImplTest.logIn(server, "2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSentMessageComesBackThroughTheRoomsChatRoom() throws Exception {
        AtomicReference<Object> created = new AtomicReference<>();
        app.sona.net.SonaRoomRepository.createRoom2("ktv-21", "KTV", "").subscribe(created::set, created::set);
        TestBackend.await(() -> created.get() != null);
        // created holds the RoomInfo or the error, whichever arrives; the cast expects the
        // RoomInfo.
        String roomId = ((com.velvatra.sona.data.entity.RoomInfo) created.get()).getRoomId();

        SonaRoom room = new SonaRoom();
        ConnectPlugin connect = room.addPlugin(ConnectPlugin.class);
        assertNotNull(connect);
        // The listener callback adds to this list while the await poll reads it, hence a
        // copy-on-write list.
        List<MessageEntity> heard = new CopyOnWriteArrayList<>();
        connect.setEventHandler(new MessageListener() {
            @Override public void onReceiveMessage(MessageEntity messageEntity) { heard.add(messageEntity); }
            @Override public void onConnectError(int connectError) { }
            @Override public void onReconnect() { }
            @Override public void onDisconnect() { }
        });
        AtomicReference<String> entered = new AtomicReference<>();
        room.enterRoom("ktv-21", "KTV", "", new HashMap<>(), new RequestCallback() {
            @Override public void onSuccess(String t) { entered.set("ok"); }
            @Override public void onFailed(int code, String err) { entered.set("fail " + code + " " + err); }
        });
        TestBackend.await(() -> entered.get() != null);
        assertEquals("ok", entered.get());
        NimChatRoomEndpoints chatRooms = server.area(NimChatRoomEndpoints.class);
        // The chat room's key is n_ followed by the room id, and its member list must be exactly
        // the logged-in user.
        assertEquals(List.of("2001"), chatRooms.members.get("n_" + roomId));

        AtomicReference<String> sent = new AtomicReference<>();
        connect.sendConnectMessage(new ConnectMessage(101, null, "{\"type\":901,\"data\":{\"content\":\"hi\"}}", new File("")), new PluginCallback() {
            @Override public void onSuccess() { sent.set("ok"); }
            @Override public void onFailure(int code, String msg) { sent.set("fail " + code + " " + msg); }
        });
        // Both conditions must hold: the send succeeded, and the message came back through the
        // chat room.
        TestBackend.await(() -> sent.get() != null && !heard.isEmpty());
        assertEquals("ok", sent.get());
        assertEquals(1, server.area(SonaEndpoints.class).rooms.get(roomId).messages.size());
        assertEquals(MessageEntity.MessageType.CUSTOM, heard.get(0).getMessageType());
        // The received content is parsed as JSON, and its data.content must be the "hi" that was
        // sent.
        assertEquals("hi", com.alibaba.fastjson.JSON.parseObject(heard.get(0).getContent()).getJSONObject("data").getString("content"));

    }
}
