/*
 * Dispatches an incoming call as an AVChatMsg and follows it to the receiver screen or to a busy
 * signal. setUp puts one account into the backend's passport accounts: im700, named Caller. It
 * also clears PAVChatClient's recorded signals and adds a NimAVChatMessageRepository as a
 * notification listener, so each test starts with no sent signal. The three tests share ring(),
 * which returns the started receiver intent, or null when the call was answered busy instead. The
 * tests cover an answered call, a call during another running session, and a caller whose profile
 * is not found.
 */
package avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bx.im.avchat.receiver.AVChatReceiverActivity;
import com.bx.phoenix.PAVChatClient;
import com.bx.phoenix.message.AVChatMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import avchat.signal.NimAVChatMessageRepository;
import backend.BackendServer;
import backend.PassportEndpoints;
import backend.TestBackend;
import message.AVChatMsgDispatcher;

/**
 * An incoming call as the IM notification path hands it on (AVChatMsgDispatcher, then the call
 * engine's notification sinks, as NimUIKit registers the repository): the caller's profile is
 * looked up, the receiver screen rings, and answering it agrees to the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IncomingCallTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        PassportEndpoints.Account caller = new PassportEndpoints.Account();
        caller.accId = "im700";
        caller.nickname = "Caller";
        // The only account served; a call from another accId, such as im404, finds no profile.
        server.area(PassportEndpoints.class).accounts.put("86-13800000700", caller);
        PAVChatClient.sentSignals.clear();
        PAVChatClient.instance.registerNotification().addListener(new NimAVChatMessageRepository());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until either an activity has started or a signal has been sent: a call that rings
     * starts the receiver screen, while a busy call only sends a signal. The polled intent goes
     * into a one-element array because the lambda cannot assign a local variable. Each poll pops
     * the next start, and the wait ends on the first non-null one, so a busy path returns null.
     */
    private Intent ring(String accId) throws InterruptedException {
        // 8 is an audio call.
        AVChatMsgDispatcher.INSTANCE.dispatch(new AVChatMsg(8, "biz1", "r1", accId, "s1", "IM_SDK"));
        Intent[] next = new Intent[1];
        TestBackend.await(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null || !PAVChatClient.sentSignals.isEmpty();
        });
        return next[0];
    }

    @Test
    public void aCallRingsAndIsAnswered() throws Exception {
        Intent intent = ring("im700");
        assertEquals(AVChatReceiverActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(AVChatReceiverActivity.class, intent).setup().get();
        // Lets main-looper tasks posted during setup run before the text views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Caller", ((TextView) screen.findViewById(res.R.id.avChatAudioNickName)).getText().toString());
        assertEquals("邀请你语音通话", ((TextView) screen.findViewById(res.R.id.avChatAudioNotify)).getText().toString());

        // Clicking tv_extra_icon answers the call, so the first recorded signal must be the agree
        // signal.
        screen.findViewById(res.R.id.tv_extra_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The agree signal names the caller, biz id, room, a 1 and the product code, in that
        // order.
        assertEquals("agree im700 biz1 r1 1 IM_SDK", PAVChatClient.sentSignals.get(0));
        // Connected: the hang-up bar shows instead of answer / refuse.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(res.R.id.ll_call_controller).getVisibility());
        // The mic is off: its button offers to turn it on, as its icon does.
        assertEquals("开启", ((TextView) screen.findViewById(res.R.id.tv_enable_mic)).getText().toString());
    }

    @Test
    public void aCallWhileAnotherSessionRunsGetsBusy() throws Exception {
        session.CallSession running = new session.CallSession() {
            @Override public String getSessionType() { return "live"; }
            @Override public String getSessionName() { return "直播"; }
            @Override public boolean isRunning() { return true; }
        };
        session.MediaSessionHolder.getInstance().register(running);
        try {
            // No screen starts: ring() returns null, and a busy signal for the same caller and
            // room is recorded instead.
            assertNull(ring("im700"));
            assertEquals("busy im700 biz1 r1 IM_SDK", PAVChatClient.sentSignals.get(0));
        } finally {
            session.MediaSessionHolder.getInstance().unregister(running);
        }
    }

    @Test
    public void aCallerWhoseProfileIsNotFoundGetsBusy() throws Exception {
        // im404 has no account on the server, so the call gets a busy signal without ringing.
        assertNull(ring("im404"));
        assertEquals("busy im404 biz1 r1 IM_SDK", PAVChatClient.sentSignals.get(0));
    }
}
