/*
 * Feeds call notices, built as JSON CustomNotifications, into AVChatNotificationAction and checks
 * what reaches the call engine's listener and the server. A listener registered for product code
 * IM_SDK collects each dispatched AVChatMsg in heard. It is removed after each test, so listeners
 * do not pile up across tests. The busy test registers a running session in MediaSessionHolder and
 * unregisters it in finally, even if an assertion fails.
 */
package avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bx.phoenix.message.AVChatMsg;
import com.google.gson.JsonObject;
import com.velvatra.imservice.model.CustomNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.avchat.callback.ChatMsgListener;
import backend.BackendServer;
import backend.SonaEndpoints;
import backend.TestBackend;
import message.AVChatMsgDispatcher;
import session.CallSession;
import session.MediaSessionHolder;

/**
 * A call's status notice as the IM hands it on (a custom notification with no type, read by
 * AVChatNotificationAction, turned into an engine message by ChatNotifier); an invite that finds the user in
 * another session is answered busy through the server instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CallNotificationTest {
    private BackendServer server;
    private final List<AVChatMsg> heard = new ArrayList<>();
    /**
     * Held in a field so the same reference can be removed in tearDown.
     */
    private final ChatMsgListener listener = heard::add;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Cleared at setup because the busy test reads the first recorded action.
        server.area(SonaEndpoints.class).callActions.clear();
        AVChatMsgDispatcher.INSTANCE.addListener("IM_SDK", listener);
    }

    @After
    public void tearDown() {
        AVChatMsgDispatcher.INSTANCE.removeListener("IM_SDK", listener);
        server.stop();
    }

    /**
     * Only chatEventType and the isAgoraCustomNotification flag vary; the room r9, biz room b9,
     * stream s9, product code IM_SDK and sender im900 stay fixed, and the assertions read some of
     * them back.
     */
    private static void notice(int chatEventType, boolean agora) {
        CustomNotification notification = new CustomNotification();
        notification.setContent("{\"isAgoraCustomNotification\":" + agora + ",\"chatEventType\":" + chatEventType
                + ",\"roomId\":\"r9\",\"bizRoomId\":\"b9\",\"streamId\":\"s9\",\"productCode\":\"IM_SDK\","
                + "\"senderAccId\":\"im900\"}");
        new AVChatNotificationAction().handleEvent(notification);
    }

    @Test
    public void aHangUpNoticeReachesTheCallEngine() {
        notice(4, true);
        // Not a call notice of this engine: dropped.
        notice(4, false);
        // Of the two notices, only the one flagged true reaches the listener.
        assertEquals(1, heard.size());
        // Event 4 (a video call's hang-up) is the engine's REFUSE_OR_HANG_UP.
        assertEquals(2, heard.get(0).getChatEventType());
        // The notice's senderAccId is carried over as the message's accId.
        assertEquals("im900", heard.get(0).getAccId());
        assertEquals("r9", heard.get(0).getRoomId());
    }

    @Test
    public void anInviteDuringAnotherSessionIsAnsweredBusy() throws Exception {
        CallSession live = new CallSession() {
            @Override public String getSessionType() { return "live"; }
            @Override public String getSessionName() { return "直播"; }
            @Override public boolean isRunning() { return true; }
        };
        MediaSessionHolder.getInstance().register(live);
        try {
            notice(15, true);
            SonaEndpoints sona = server.area(SonaEndpoints.class);
            // The busy reply goes through the server, so the test waits for the first recorded
            // call action.
            TestBackend.await(() -> !sona.callActions.isEmpty());
            // The invite itself dispatches no engine message.
            assertTrue(heard.isEmpty());
            JsonObject busy = sona.callActions.get(0);
            // The busy reply carries eventType 9, is addressed back to sender im900, and names
            // room r9.
            assertEquals(9, busy.get("eventType").getAsInt());
            assertEquals("im900", busy.get("toAccId").getAsString());
            assertEquals("r9", busy.get("roomId").getAsString());
        } finally {
            MediaSessionHolder.getInstance().unregister(live);
        }
    }
}
