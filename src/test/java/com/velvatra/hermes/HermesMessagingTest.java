/*
 * Tests messaging through HermesSDK and IMService against a backend where "u-7" is signed in to
 * IM. Results come back through callbacks that fill local lists, and TestBackend.await waits on
 * those lists. The first test checks the session and history made by a peer's message, then sends
 * a reply and matches it among the backend's NIM events. The second test logs out of both layers,
 * logs in again and expects a listener registered for the session to hear a new message.
 */
package com.velvatra.hermes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvatra.hermes.sdk.HermesSDK;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;
import com.velvatra.imservice.sdk.RecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;
import im.listener.MessageApi;
import im.listener.MessageObserver;
import im.listener.SessionService;

/**
 * Messages through the app's channels: one from a peer arrives over the NIM channel, is stored and
 * makes its session; a reply built by IMService's message builder is stored and reaches the IM
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HermesMessagingTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The shared helper starts the backend with "u-7" already signed in, so each test begins
        // logged in.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    @Test
    public void aReceivedMessageIsStoredInItsSessionAndAReplyReachesTheServer() throws Exception {
        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-1", "hi there");

        List<RecentContact> sessions = awaitRecentSessions();
        assertEquals(1, sessions.size());
        assertEquals("u-9", sessions.get(0).getContactId());
        assertEquals(1, sessions.get(0).getUnreadCount());

        List<IMessage> history = new ArrayList<>();
        // The query runs from time 0 to one second past now, so the message just received falls
        // inside the range.
        HermesSDK.INSTANCE.getService(MessageApi.class).queryHistory("u-9", 0, System.currentTimeMillis() + 1000, null, 20, (ok, list, err) -> {
            if (list != null) history.addAll(list);
            // The callbacks are Kotlin functions, so each must return kotlin.Unit.
            return kotlin.Unit.INSTANCE;
        });
        TestBackend.await(() -> !history.isEmpty());
        assertEquals("hi there", history.get(0).getContent());

        IMessage reply = IMService.getInstance().getMessageBuilder().createTextMessage(new SessionInfo("u-9", "Nine", ""), SessionTypeEnum.P2P, "hello back");
        List<String> sent = new ArrayList<>();
        // Each callback outcome is recorded as a string, so one assert can show that only success
        // was reported.
        HermesSDK.INSTANCE.getService(MessageApi.class).sendMessage(reply, 0, new im.recent.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                sent.add("ok");
            }

            @Override
            public void onFailed(int code) {
                sent.add("failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                sent.add("error " + exception);
            }
        });
        TestBackend.await(() -> !sent.isEmpty());
        assertEquals(List.of("ok"), sent);
        // Looks for an event with from "u-7", session "u-9" and content "hello back"; an event
        // with no content field is compared as null and does not match.
        assertTrue(server.area(NimEndpoints.class).events.stream().anyMatch(e ->
                "u-7".equals(e.get("from").getAsString()) && "u-9".equals(e.get("sessionId").getAsString())
                        && "hello back".equals(e.has("content") ? e.get("content").getAsString() : null)));
    }

    @Test
    public void aMessageAfterLoggingOutAndInAgainReachesTheOpenChat() throws Exception {
        // The login service and IMService are logged out and in again separately. The NIM login
        // uses a fresh token the backend issues for "u-7".
        IMService.getInstance().getLoginService().logout();
        IMService.getInstance().logout();
        IMService.getInstance().login("u-7", "u-7", "a-u-7", null);
        IMService.getInstance().getLoginService().login("u-7", server.area(NimEndpoints.class).issueToken("u-7"), null);
        // The peer only sends once the account reports it is logged in.
        TestBackend.await(() -> IMService.getInstance().getLoginService().isAccountLogged());
        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-2", "back again");
        // Waiting for the recent session makes sure the first message after logging in again was
        // handled before the listener is registered.
        awaitRecentSessions();

        List<String> heard = new ArrayList<>();
        HermesSDK.INSTANCE.getService(MessageApi.class).registerListener("u-9", new MessageObserver() {
            @Override
            public void onMessagesRefreshed(List<? extends IMessage> messages) {
            }

            @Override
            public void onMessagesLoaded(List<? extends IMessage> messages) {
            }

            @Override
            public void onMessageReceived(IMessage message) {
                // Only received messages matter here; the other callbacks are left empty.
                heard.add(message.getContent());
            }

            @Override
            public void onMessageTimeout(long time) {
            }

            @Override
            public void onSessionsRemoved(String... sessions) {
            }

            @Override
            public void onSyncComplete() {
            }

            @Override
            public void onSessionChanged(String sessionId, int sessionType, long event) {
            }
        });
        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-3", "still here");
        // The test ends only once the new message reaches the listener registered after logging in
        // again.
        TestBackend.await(() -> heard.contains("still here"));
    }

    /** Asks the session service for the recent sessions until there is one. */
    private static List<RecentContact> awaitRecentSessions() throws Exception {
        List<RecentContact> sessions = new ArrayList<>();
        // Each poll sends a new query and clears the list first, so the list holds only the latest
        // answer and the wait ends once it is non-empty.
        TestBackend.await(() -> {
            HermesSDK.INSTANCE.getService(SessionService.class).queryRecentSessions(10, 0, (ok, list, err) -> {
                sessions.clear();
                if (list != null) sessions.addAll(list);
                return kotlin.Unit.INSTANCE;
            });
            return !sessions.isEmpty();
        });
        return sessions;
    }
}
