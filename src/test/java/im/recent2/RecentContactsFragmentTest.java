package im.recent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.bx.baseim.recent.IMRecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import backend.BackendServer;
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


    private static int rows(RecentContactsFragment fragment) {
        ShadowLooper.idleMainLooper();
        return fragment.contactAdapter.getItemCount();
    }

    @Test
    public void anArrivedConversationShowsWithItsUnreadCountAndIsDeletedFromThePage() throws Exception {
        com.bx.baseim.login.AutoLoginServiceImplTest.peerSends(server, "u-9", "m-1", "hello there");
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
