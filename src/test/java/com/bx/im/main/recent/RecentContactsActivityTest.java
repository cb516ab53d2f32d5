/*
 * Checks that a conversation sent to the signed-in user through the test backend becomes a row in
 * the recent-contacts list. setUp starts a backend with "u-7" signed in, and tearDown stops it.
 * The test posts a message from "u-9" to the backend's send endpoint, then opens the activity and
 * finds its fragment in the container. It waits until the adapter holds one row and checks that
 * row's contact id.
 */
package com.bx.im.main.recent;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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

import app.im.ViewIds;
import backend.BackendServer;
import backend.NimEndpoints;
import backend.TestBackend;
import im.recent2.RecentContactsFragment;

/** The contacts page (/message/contactsPage) holds the session list with the conversations that arrived. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentContactsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The sign-in helper comes from another test class and returns the running server, which
        // tearDown stops after each test.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theContactsPageListsAnArrivedConversation() throws Exception {
        NimEndpoints nim = server.area(NimEndpoints.class);
        JsonObject body = new JsonObject();
        body.addProperty("account", "u-9");
        // The token is issued for the sender "u-9", not the signed-in "u-7", because the request
        // is made as the sender; sessionId names the receiver.
        body.addProperty("token", nim.issueToken("u-9"));
        body.addProperty("sessionId", "u-7");
        body.addProperty("uuid", "m-1");
        body.addProperty("content", "hello there");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/nim/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer fails the test here, before the activity opens, so an empty list later
        // cannot come from a failed send.
        assertEquals(200, c.getResponseCode());

        RecentContactsActivity activity = Robolectric.buildActivity(RecentContactsActivity.class).setup().visible().get();
        RecentContactsFragment fragment = (RecentContactsFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.fragmentContainer);
        // The lambda itself calls reload and idles the main looper. Each time the condition is
        // evaluated, the list is refetched and its posted updates are applied before the count is
        // read.
        TestBackend.await(() -> {
            fragment.recentViewModel.reload();
            ShadowLooper.idleMainLooper();
            return fragment.contactAdapter.getItemCount() == 1;
        });
        assertEquals("u-9", fragment.contactAdapter.getData().get(0).getContactId());
    }
}
