/*
 * Robolectric tests for the message data provider, run against a test backend that each test
 * starts signed in as "u-7" and stops afterwards. The observer test works only on the provider's
 * in-memory listener list. The query test stores two P2P text messages locally and polls the
 * message service until both come back. The last test checks that looking up an order in a chat
 * with no stored messages fails with code 0.
 */
package com.bx.im.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.MessageConfig;
import com.velvatra.imservice.model.P2PIMMessageResult;
import com.velvatra.imservice.model.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.im.recent.RecentContactListener;
import backend.BackendServer;
import backend.TestBackend;
import im.recent.ResultCallback;

/**
 * The message data provider: an observer is registered once and removed again (the logout path),
 * and a chat's stored messages are read back through the message service's queryMessages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgDataDBImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is kept so that tearDown can stop it after every test.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void observerIsKeptOnceAndRemoved() {
        MsgDataDBImpl impl = new MsgDataDBImpl();
        RecentContactListener listener = items -> { };
        impl.addObserver(listener);
        // The same listener is added twice, and the next assertion expects one entry, so
        // addObserver must skip a listener it already holds.
        impl.addObserver(listener);
        assertEquals(1, impl.listeners.size());
        impl.removeObserver(listener);
        assertTrue(impl.listeners.isEmpty());
    }

    @Test
    public void storedMessagesAreQueriedFromTheDevice() throws Exception {
        SessionInfo to = new SessionInfo("u-9", "Nine", "");
        IMessage first = IMService.getInstance().getMessageBuilder().createTextMessage(to, SessionTypeEnum.P2P, "one");
        IMessage second = IMService.getInstance().getMessageBuilder().createTextMessage(to, SessionTypeEnum.P2P, "two");
        // The two messages get distinct timestamps, one million apart.
        IMService.getInstance().getMessageService().saveMessageToLocal(first, true, 1_000_000L);
        IMService.getInstance().getMessageService().saveMessageToLocal(second, true, 2_000_000L);
        MessageConfig config = new MessageConfig();
        // With inDbOnly set, the query is meant to be answered from what was just saved locally.
        config.inDbOnly = true;
        // A one-element array lets the anonymous callback hand its result to the polling lambda.
        P2PIMMessageResult[] got = {null};
        TestBackend.await(() -> {
            // The query is issued inside the polled condition, so each poll asks again until a
            // result holding exactly two messages has arrived.
            IMService.getInstance().getMessageService().queryMessages("u-9", "", Long.MAX_VALUE, 100, config, new ResultCallback<P2PIMMessageResult>() {
                @Override public void onSuccess(P2PIMMessageResult result) { got[0] = result; }
                @Override public void onFailed(int code) { }
                @Override public void onException(Throwable exception) { }
            });
            return got[0] != null && got[0].list != null && got[0].list.size() == 2;
        });
        assertEquals(2, got[0].list.size());
        // The local store holds only these two messages, well under the limit of 100, so the
        // result is expected to be flagged as the end.
        assertTrue(got[0].end);
    }

    @Test
    public void anOrderLookupInAnEmptyChatReportsNotFound() throws Exception {
        // The sentinel -1 differs from the expected code, so the wait passes only once onFailed
        // has actually run with 0.
        int[] failed = {-1};
        new MsgDataDBImpl().queryMessage("u-8", "order-1", "8052", new ResultCallback<IMessage>() {
            @Override public void onSuccess(IMessage message) { }
            @Override public void onFailed(int code) { failed[0] = code; }
            @Override public void onException(Throwable exception) { }
        });
        TestBackend.await(() -> failed[0] == 0);
    }
}
