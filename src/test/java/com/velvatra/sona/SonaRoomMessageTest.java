package com.velvatra.sona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.repository.model.BaseUserInfo;
import com.velvatra.accountservice.AccountService;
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

import app.room.RequestCallback2;
import app.sona.listener.MessageListener;
import com.velvatra.sona.plugin.entity.MessageEntity;
import backend.NimEndpoints;
import app.sona.plugin.ConnectPlugin;
import app.sona.plugin.PluginCallback;
import backend.BackendServer;
import backend.SonaEndpoints;
import backend.TestBackend;

/**
 * The room's message plugin as the karaoke room adds it (SonaManager): the room's NIM chat room is
 * its message connection; a message sent goes to the server, and the chat room brings another
 * member's message to the plugin's listener through the connection's dispatcher. Without a room, a message is refused
 * with 50001 and never reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonaRoomMessageTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        server.currentUser = "2001";
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        BaseUserInfo user = new BaseUserInfo();
        user.uid = "2001";
        // Not signed up through the passport: the server's IM account for the user is its uid.
        user.accId = "2001";
        AccountService.getInstance().updateUserInfo(user);
        TestBackend.signInIm(server, "2001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMessageSentComesBackThroughTheChatRoom() throws Exception {
        AtomicReference<Object> created = new AtomicReference<>();
        app.sona.net.SonaRoomRepository.createRoom2("ktv-21", "KTV", "").subscribe(created::set, created::set);
        TestBackend.await(() -> created.get() != null);
        String roomId = ((com.velvatra.sona.data.entity.RoomInfo) created.get()).getRoomId();

        SonaRoom room = new SonaRoom();
        ConnectPlugin connect = room.addPlugin(ConnectPlugin.class);
        assertNotNull(connect);
        List<MessageEntity> heard = new CopyOnWriteArrayList<>();
        connect.setEventHandler(new MessageListener() {
            @Override public void onReceiveMessage(MessageEntity messageEntity) { heard.add(messageEntity); }
            @Override public void onConnectError(int connectError) { }
            @Override public void onReconnect() { }
            @Override public void onDisconnect() { }
        });
        AtomicReference<String> entered = new AtomicReference<>();
        room.enterRoom("ktv-21", "KTV", "", new HashMap<>(), new RequestCallback2() {
            @Override public void onSuccess(String t) { entered.set("ok"); }
            @Override public void onFailed(int code, String err) { entered.set("fail " + code + " " + err); }
        });
        TestBackend.await(() -> entered.get() != null);
        assertEquals("ok", entered.get());
        assertTrue(server.area(NimEndpoints.class).chatRooms.get("n_" + roomId).contains("2001"));

        AtomicReference<String> sent = new AtomicReference<>();
        connect.sendConnectMessage(new ConnectMessage(101, null, "{\"text\":\"hi\"}", new File("")), new PluginCallback() {
            @Override public void onSuccess() { sent.set("ok"); }
            @Override public void onFailure(int code, String msg) { sent.set("fail " + code + " " + msg); }
        });
        TestBackend.await(() -> sent.get() != null);
        assertEquals("ok", sent.get());
        assertEquals(1, server.area(SonaEndpoints.class).rooms.get(roomId).messages.size());

        // Another member of the room sends one: the chat room brings it to this user.
        server.area(NimEndpoints.class).chatRooms.get("n_" + roomId).add("2002");
        server.currentUser = "2002";
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/sona/msg/send").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(("{\"roomId\":\"" + roomId + "\",\"messageType\":101,\"message\":\"hello\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        server.currentUser = "2001";

        TestBackend.await(() -> !heard.isEmpty());
        assertEquals(1, heard.size());
        assertEquals(MessageEntity.MessageType.CUSTOM, heard.get(0).getMessageType());
        assertTrue(heard.get(0).getContent().contains("\"message\":\"hello\""));
    }

    @Test
    public void aMessageOutsideARoomIsRefused() throws Exception {
        SonaRoom room = new SonaRoom();
        ConnectPlugin connect = room.addPlugin(ConnectPlugin.class);
        AtomicReference<String> sent = new AtomicReference<>();
        connect.sendConnectMessage(new ConnectMessage(101, null, "{\"text\":\"hi\"}", new File("")), new PluginCallback() {
            @Override public void onSuccess() { sent.set("ok"); }
            @Override public void onFailure(int code, String msg) { sent.set("fail " + code + " " + msg); }
        });
        TestBackend.await(() -> sent.get() != null);
        assertEquals("fail 50001 房间状态不对", sent.get());
    }
}
