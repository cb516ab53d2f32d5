package im.recent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.bx.baseim.recent.IMRecentContact;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;

/**
 * The session list page: a conversation that arrived shows with its last message and unread
 * count; deleting it from the page takes it off the list and off the session store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentContactsFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void peerSends(String peer, String uuid, String text) throws Exception {
        JsonObject body = new JsonObject();
        NimEndpoints nim = server.area(NimEndpoints.class);
        body.addProperty("account", peer);
        body.addProperty("token", nim.tokens.containsKey(peer) ? nim.tokens.get(peer) : nim.issueToken(peer));
        body.addProperty("sessionId", "u-7");
        body.addProperty("uuid", uuid);
        body.addProperty("content", text);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/nim/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static int rows(RecentContactsFragment fragment) {
        ShadowLooper.idleMainLooper();
        return fragment.contactAdapter.getItemCount();
    }

    @Test
    public void anArrivedConversationShowsWithItsUnreadCountAndIsDeletedFromThePage() throws Exception {
        peerSends("u-9", "m-1", "hello there");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecentContactsFragment fragment = RecentContactsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The page reads the list each time it is shown, so the session synced from the server
        // shows once it is stored.
        TestBackend.await(() -> {
            fragment.recentViewModel.reload();
            return rows(fragment) == 1;
        });
        IMRecentContact row = fragment.contactAdapter.getData().get(0);
        assertEquals("u-9", row.getContactId());
        assertEquals(1, row.getUnreadCount());
        assertTrue(String.valueOf(row.getContent()).contains("hello there"));

        fragment.removeContact(row);
        assertEquals(0, rows(fragment));
        TestBackend.await(() -> {
            fragment.recentViewModel.reload();
            return rows(fragment) == 0;
        });
        assertEquals(null, fragment.recentViewModel.getRecentContact("u-9"));
    }
}
