/*
 * Drives the invite code activity under Robolectric against a backend started for each test, with
 * user u-31 logged in. The activate helper types a code and clicks the activate button once it is
 * enabled. The test first sends a code the backend never issued, then reuses the same page with a
 * code issued to u-32, and checks which code the backend recorded for u-31.
 */
package com.zalvozo.songroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.zalvozo.songroom.module.invite.InviteCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.SongRoomEndpoints;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * The invite code page: a code another user was issued activates the account and closes the page;
 * a wrong one is refused with a toast and the page stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteCodeScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started here and stopped in tearDown, so each test gets its own server.
        server = TestBackend.start();
        // Registered on the Robolectric application before the login and before any activity is
        // built.
        StApplicationLifeCycle.register(RuntimeEnvironment.getApplication());
        EntSongRoomTest.logIn(server, "u-31");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void activate(Activity page, String code) {
        ((EditText) page.findViewById(R.id.edInviteCode)).setText(code);
        // Asserting the button is enabled before clicking means a click is never a silent no-op.
        // The button starts disabled on an empty field and must turn on once text is set.
        assertTrue(page.findViewById(R.id.btnActivate).isEnabled());
        page.findViewById(R.id.btnActivate).performClick();
    }

    @Test
    public void aWrongCodeIsRefusedAndAFriendsCodeActivates() throws Exception {
        Activity page = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        // With the field still empty the button starts disabled.
        assertFalse(page.findViewById(R.id.btnActivate).isEnabled());

        activate(page, "WRONG1");
        // The backend's refusal arrives asynchronously, so the test polls until a toast exists
        // rather than reading it at once.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the page open for another try.
        assertFalse(page.isFinishing());

        // A valid code is one issued to a different user, here u-32.
        String code = server.area(SongRoomEndpoints.class).issueInviteCode("u-32");
        activate(page, code);
        TestBackend.await(page::isFinishing);
        assertTrue(page.isFinishing());
        // activated maps the user who used a code to that code, so u-31's entry must equal the
        // code issued to u-32.
        assertEquals(code, server.area(SongRoomEndpoints.class).activated.get("u-31"));
    }
}
