package app.imsession2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.PassportEndpoints;
import backend.TestBackend;
import im.recent.ResultCallback;

/**
 * The session list of IMService's session manager: a conversation with its last message and
 * unread count, kept current as messages arrive; marked read, then deleted. What came while the
 * user was signed out arrives at the next login, and a deleted session stays deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionListTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
        awaitLoginSync();
    }

    /** The login's offline sync has been applied (each login's IM session syncs once, then rests). */
    private static void awaitLoginSync() throws InterruptedException {
        TestBackend.await(() -> app.session.ImSessionHub.getInstance() != null && app.session.ImSessionHub.getInstance()
                .getSessionCenter().getSessionSyncCenter().getSyncState() instanceof channel.state.DisconnectEvent);
    }

    @After
    public void tearDown() {
        // the IM session ends with the test, as with its process: the next test logs in to its own server
        IMService.getInstance().getLoginService().logout();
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

        delete("u-9");
        assertEquals(null, session("u-9"));
    }

    private void delete(String id) throws InterruptedException {
        List<String> deleted = new ArrayList<>();
        IMService.getInstance().getSessionManager().deleteContact(id, SessionTypeEnum.P2P, new ResultCallback<Boolean>() {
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
    }

    private boolean has(String id) {
        try {
            return session(id) != null;
        } catch (InterruptedException e) {
            return true;
        }
    }

    /** The user signs out (the IM account and the app's IM session end, as at the app's logout). */
    private static void signOut() {
        IMService.getInstance().getLoginService().logout();
        IMService.getInstance().logout();
    }

    /** The next login of the user: the app's IM session, then the IM account. */
    private void signIn() throws InterruptedException {
        IMService.getInstance().login("u-7", "u-7", "a-u-7", null);
        IMService.getInstance().getLoginService().login("u-7", server.area(NimEndpoints.class).issueToken("u-7"), null);
        TestBackend.await(() -> IMService.getInstance().getLoginService().isAccountLogged());
        awaitLoginSync();
    }

    @Test
    public void aDeletedSessionStaysDeletedAtTheNextLogin() throws Exception {
        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-1", "first");
        TestBackend.await(() -> has("u-9"));
        // The backend knows the user by its user id, as for an account of the passport; its IM account is u-7.
        PassportEndpoints.Account me = new PassportEndpoints.Account();
        me.userId = "7";
        me.accId = "u-7";
        server.area(PassportEndpoints.class).accounts.put("+86 13900000007", me);
        server.currentUser = "7";
        delete("u-9");

        signOut();
        server.area(NimEndpoints.class).send("u-10", "u-7", 0, "while-away", new JsonObject());
        signIn();
        TestBackend.await(() -> has("u-10"));
        assertNull(session("u-9"));
    }

    @Test
    public void aGroupMessageSentWhileSignedOutArrivesAtTheNextLogin() throws Exception {
        server.area(NimEndpoints.class).teams.put("g-1", Arrays.asList("u-7", "u-8"));
        signOut();
        // a member's client marks its team messages as group messages, with the group's name
        JsonObject ext = new JsonObject();
        ext.addProperty("groupMsg", 1);
        ext.addProperty("teamName", "Choir");
        String sent = server.area(NimEndpoints.class).send("u-8", "g-1", 1, "to-the-choir", ext).get("uuid").getAsString();
        signIn();
        TestBackend.await(() -> has("g-1"));
        assertEquals(sent, session("g-1").getRecentMessageId());
    }
}
