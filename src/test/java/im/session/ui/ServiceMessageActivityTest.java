/*
 * Each test signs in as "u-7" and opens the chat through its route with open. It types and sends
 * with send. It checks what reached the server through NimEndpoints.events, which holds JSON
 * events with content, sessionId and sessionType fields. Incoming messages are pushed with
 * nim.send, and shows then searches the list view for their text.
 */
package im.session.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service chat (route /customerService/startChat): a typed question goes to the
 * customer-service session through the IM server, the staff's answer shows; other chats' messages
 * stay out of it; an empty field sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMessageActivityTest {
    /**
     * Started signed in by setUp and stopped after logout in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        // the IM session ends with the test, as with its process: the next test logs in to its own server
        com.velvatra.imservice.IMService.getInstance().getLoginService().logout();
        server.stop();
    }

    /**
     * Fails early through assertNotNull if the route starts nothing. Building with visible() is
     * needed because shows only matches views that report isShown.
     */
    private ServiceMessageActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customerService/startChat").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        ServiceMessageActivity activity = Robolectric.buildActivity(ServiceMessageActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sets the field, clicks send and idles the main looper. It does not wait for the server to
     * receive the message.
     */
    private static void send(ServiceMessageActivity activity, String text) {
        activity.<EditText>findViewById(app.res4.IdRes2.messageEditText).setText(text);
        activity.findViewById(app.res4.IdRes2.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message list that shows searches.
     */
    private static ListView list(ServiceMessageActivity activity) {
        return activity.findViewById(app.res4.IdRes2.messageListView);
    }

    @Test
    public void aTypedQuestionReachesTheServiceAndTheStaffsAnswerShows() throws Exception {
        ServiceMessageActivity activity = open();
        send(activity, "怎么充值");

        NimEndpoints nim = server.area(NimEndpoints.class);
        // Not every event has content, so has() guards get(). The match also requires session "-1"
        // and type 10002, proving the question reached the service session rather than some other
        // one.
        TestBackend.await(() -> nim.events.stream().anyMatch(e -> e.has("content") && "怎么充值".equals(e.get("content").getAsString())
                && "-1".equals(e.get("sessionId").getAsString()) && e.get("sessionType").getAsInt() == 10002));
        // The field must be emptied once the message is sent.
        assertEquals("", activity.<EditText>findViewById(app.res4.IdRes2.messageEditText).getText().toString());

        // The staff answer travels on the same session and type the question went to.
        nim.send("-1", "u-7", 10002, "您好，请到钱包页充值");
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // Idles before each check so both the outgoing question and the incoming answer have
            // been drawn.
            return shows(list(activity), "怎么充值") && shows(list(activity), "您好，请到钱包页充值");
        });
    }

    @Test
    public void anotherChatsMessageAndAnEmptyFieldStayOut() throws Exception {
        ServiceMessageActivity activity = open();
        NimEndpoints nim = server.area(NimEndpoints.class);
        // A peer-to-peer message (type 0 from "u-8") is sent first. The check at the end expects
        // it to be absent once the later service message shows.
        nim.send("u-8", "u-7", 0, "p2p hello");
        nim.send("-1", "u-7", 10002, "客服在线");
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shows(list(activity), "客服在线");
        });
        assertFalse(shows(list(activity), "p2p hello"));

        // Three spaces, which become empty after trim. The final check treats such content as
        // blank.
        send(activity, "   ");
        // messages go out in turn: once the next one has reached the service, a blank one sent before it would have
        send(activity, "在吗");
        TestBackend.await(() -> nim.events.stream().anyMatch(e -> e.has("content") && "在吗".equals(e.get("content").getAsString())));
        // No event received by the server may have content that is empty after trimming.
        assertFalse(nim.events.stream().anyMatch(e -> e.has("content") && e.get("content").getAsString().trim().isEmpty()));
    }

    /**
     * Unlike ConsultMessageMenuTest's find, this does not skip EditText. The tests only call it
     * once the field has been cleared, so a draft cannot match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
