package avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bx.im.avchat.sender.AVChatSenderActivity;
import com.bx.phoenix.PAVChatClient;
import com.bx.phoenix.message.AVChatEventType;
import com.bx.phoenix.message.AVChatMsg;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import avchat.signal.NimAVChatMessageRepository;
import backend.BackendServer;
import backend.SonaEndpoints;
import backend.TestBackend;
import message.AVChatMsgDispatcher;

/**
 * A call placed from a chat (AVChatSenderActivity with the peer's account as the session): the
 * invite goes out through the call engine, and how the call ends reaches the server as a status
 * switch of the call's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        PAVChatClient.sentSignals.clear();
        // The server's areas are kept for the whole run.
        server.area(SonaEndpoints.class).callActions.clear();
        // As NimUIKit does at the IM module's start: call messages reach the engine's rooms.
        PAVChatClient.instance.registerNotification().addListener(new NimAVChatMessageRepository());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity call(int chatType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AVChatSenderActivity.class);
        intent.putExtra("extra:chatType", chatType);
        intent.putExtra("extra:nameTo", "Callee");
        intent.putExtra("extra:sessionId", "im800");
        Activity screen = Robolectric.buildActivity(AVChatSenderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private JsonObject lastAction() throws InterruptedException {
        SonaEndpoints sona = server.area(SonaEndpoints.class);
        TestBackend.await(() -> !sona.callActions.isEmpty());
        assertEquals(1, sona.callActions.size());
        return sona.callActions.get(0);
    }

    @Test
    public void anAudioCallIsDialledAndHungUp() throws Exception {
        Activity screen = call(1);
        assertEquals("invite IM_SDK 1 im800", PAVChatClient.sentSignals.get(0));

        screen.findViewById(res.R.id.tv_hangup).performClick();
        JsonObject action = lastAction();
        assertEquals("im800", action.get("roomId").getAsString());
        // A hang-up of an audio call is event 2.
        assertEquals(2, action.get("eventType").getAsInt());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoCallRefusedByThePeerIsCanceled() throws Exception {
        Activity screen = call(2);
        assertEquals("invite IM_SDK 2 im800", PAVChatClient.sentSignals.get(0));

        AVChatMsgDispatcher.INSTANCE.dispatch(new AVChatMsg(AVChatEventType.REFUSE_OR_HANG_UP, "biz1", "r1", "im800", "s1", "IM_SDK"));
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject action = lastAction();
        assertEquals("im800", action.get("roomId").getAsString());
        // The cancel notice of a video call is event 4.
        assertEquals(4, action.get("eventType").getAsInt());
        // The peer's refusal shows a toast and closes the screen a moment later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }
}
