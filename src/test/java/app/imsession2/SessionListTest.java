package app.imsession2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.ContactResult;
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
import backend.TestBackend;
import im.recent.ResultCallback;

/**
 * The session list of IMService's session manager: a conversation with its last message and
 * unread count, kept current as messages arrive; marked read, then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionListTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** The sessions as the list screen loads them (type 0, up to 20). */
    private List<RecentContact> sessions() throws InterruptedException {
        List<RecentContact> out = new ArrayList<>();
        boolean[] done = {false};
        IMService.getInstance().getSessionManager().getSessionList(0, 20, new ResultCallback<ContactResult>() {
            @Override
            public void onSuccess(ContactResult result) {
                out.addAll(result.list);
                done[0] = true;
            }

            @Override
            public void onFailed(int code) {
                done[0] = true;
            }

            @Override
            public void onException(Throwable exception) {
                done[0] = true;
            }
        });
        TestBackend.await(() -> done[0]);
        return out;
    }

    private RecentContact session(String id) throws InterruptedException {
        for (RecentContact c : sessions()) {
            if (id.equals(c.getContactId())) return c;
        }
        return null;
    }

    @Test
    public void arrivingMessagesUpdateTheSessionWhichIsMarkedReadThenDeleted() throws Exception {
        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-1", "first");
        TestBackend.await(() -> { try { return session("u-9") != null; } catch (InterruptedException e) { return true; } });
        assertEquals(1, session("u-9").getUnreadCount());

        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-2", "second");
        TestBackend.await(() -> { try { return session("u-9").getUnreadCount() == 2; } catch (InterruptedException e) { return true; } });
        RecentContact s = session("u-9");
        assertEquals(2, s.getUnreadCount());
        assertEquals("m-2", s.getRecentMessageId());

        IMService.getInstance().getMessageService().clearUnreadCount("u-9", SessionTypeEnum.P2P);
        TestBackend.await(() -> { try { return session("u-9").getUnreadCount() == 0; } catch (InterruptedException e) { return true; } });
        assertEquals(0, session("u-9").getUnreadCount());

        List<String> deleted = new ArrayList<>();
        IMService.getInstance().getSessionManager().deleteContact("u-9", SessionTypeEnum.P2P, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                deleted.add("ok");
            }

            @Override
            public void onFailed(int code) {
                deleted.add("failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                deleted.add("error " + exception.getMessage());
            }
        });
        TestBackend.await(() -> !deleted.isEmpty());
        assertEquals(List.of("ok"), deleted);
        assertEquals(null, session("u-9"));
    }
}
