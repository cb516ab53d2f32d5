/*
 * Tests local message storage through IMService's message service and reads it back with
 * MessageApi.queryHistory. The history helper turns the callback query into a blocking call by
 * waiting on a done flag. Two messages are saved with explicit times, and the later one's
 * attachment is rewritten. queryMessage is then checked for a known id, an unknown id and null,
 * with each outcome turned into a string.
 */
package com.velvatra.hermes;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velvatra.hermes.sdk.HermesSDK;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.TestBackend;
import im.listener.MessageApi;

/**
 * Messages kept on the device through IMService's message service: stored with the time given
 * (above 0) and read back; the attachment of a stored message is rewritten; a stored message is
 * found by its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageStorageTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<IMessage> history(String sessionId) throws InterruptedException {
        List<IMessage> out = new ArrayList<>();
        // A one-element array lets the lambda set the flag, because captured locals must be
        // effectively final. done is set even when the list is null, so an empty history still
        // returns.
        boolean[] done = {false};
        // Times from 0 to Long.MAX_VALUE cover every stored message, and at most 20 are asked for.
        HermesSDK.INSTANCE.getService(MessageApi.class).queryHistory(sessionId, 0, Long.MAX_VALUE, null, 20, (ok, list, err) -> {
            if (list != null) out.addAll(list);
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        TestBackend.await(() -> done[0]);
        return out;
    }

    @Test
    public void savedMessagesAreReadBackWithTheirTimesAndRewrittenAttachment() throws Exception {
        SessionInfo to = new SessionInfo("u-9", "Nine", "");
        IMessage later = IMService.getInstance().getMessageBuilder().createTextMessage(to, SessionTypeEnum.P2P, "later");
        IMessage earlier = IMService.getInstance().getMessageBuilder().createTextMessage(to, SessionTypeEnum.P2P, "earlier");
        // The later message is saved first with time 2000000 and the earlier one second with
        // 1000000, so the times read back must come from these arguments and not from the save
        // order.
        IMService.getInstance().getMessageService().saveMessageToLocal(later, true, 2_000_000L);
        IMService.getInstance().getMessageService().saveMessageToLocal(earlier, false, 1_000_000L);
        TestBackend.await(() -> {
            try {
                return history("u-9").size() == 2;
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if the condition held; the asserts that follow
                // still check the result.
                return true;
            }
        });

        List<IMessage> stored = history("u-9");
        assertEquals(2, stored.size());
        List<String> read = new ArrayList<>();
        // Each message becomes "<time> <isEarlier>", for example "1000000 true"; sorting these
        // strings makes the check independent of the order history returns.
        for (IMessage m : stored) read.add(m.getTime() + " " + m.getUuid().equals(earlier.getUuid()));
        read.sort(null);
        assertEquals(List.of("1000000 true", "2000000 false"), read);

        // The attachment is rewritten as the JSON {"done":1}, and the check then looks for "done"
        // in the message content.
        IMService.getInstance().getMessageService().updateAttachment("u-9", later.getUuid(), "{\"done\":1}");
        TestBackend.await(() -> {
            try {
                for (IMessage m : history("u-9")) {
                    if (m.getUuid().equals(later.getUuid()) && m.getContent() != null && m.getContent().contains("done")) return true;
                }
                return false;
            } catch (InterruptedException e) {
                return true;
            }
        });
        boolean rewritten = false;
        for (IMessage m : history("u-9")) {
            // |= keeps the flag true once any stored message matches.
            rewritten |= m.getUuid().equals(later.getUuid()) && m.getContent() != null && m.getContent().contains("done");
        }
        assertEquals(true, rewritten);
    }
    @Test
    public void aStoredMessageIsFoundByItsIdAndAnUnknownIdFails() throws Exception {
        SessionInfo to = new SessionInfo("u-10", "Ten", "");
        IMessage sent = IMService.getInstance().getMessageBuilder().createTextMessage(to, SessionTypeEnum.P2P, "kept");
        IMService.getInstance().getMessageService().saveMessageToLocal(sent, false, 3_000_000L);
        TestBackend.await(() -> {
            try {
                return !history("u-10").isEmpty();
            } catch (InterruptedException e) {
                return true;
            }
        });

        // A known id must come back through onSuccess with the same uuid; an unknown id and a null
        // id must both report onFailed with code -1.
        assertEquals("found " + sent.getUuid(), query(sent.getUuid()));
        assertEquals("failed -1", query("no-such-id"));
        assertEquals("failed -1", query(null));
    }

    private String query(String msgId) throws InterruptedException {
        // As with done[] above, an array lets the callback hand back its outcome; null means no
        // callback has run yet.
        String[] out = {null};
        IMService.getInstance().getMessageService().queryMessage(msgId, new im.recent.ResultCallback<IMessage>() {
            @Override
            public void onSuccess(IMessage result) {
                out[0] = "found " + (result == null ? null : result.getUuid());
            }

            @Override
            public void onFailed(int code) {
                out[0] = "failed " + code;
            }

            @Override
            public void onException(Throwable exception) {
                out[0] = "exception";
            }
        });
        TestBackend.await(() -> out[0] != null);
        return out[0];
    }
}
