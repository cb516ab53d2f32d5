/*
 * Robolectric test of the teenager-mode password screen's two-step entry. A fake backend is
 * started for user 2001 before the test and stopped after it, and the screen is opened by its
 * route. When the second entry differs from the first, the screen must show a mismatch toast, stay
 * on its re-entry prompt and leave nothing stored on the backend.
 */
package com.mt.teenager;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import aboutme.Screens;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TeenagerPasswordConfirmTest {
    private BackendServer server;
    private AboutMeEndpoints area;

    @Before
    public void setUp() throws Exception {
        // Starts the fake backend for user id 2001, which is also the key the stored-password map
        // is read with below.
        server = Screens.start("2001");
        area = server.area(AboutMeEndpoints.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static EditText code(Activity activity) {
        return activity.findViewById(R.id.verification_code_edit);
    }

    @Test
    public void confirmationDifferentFromFirstEntryIsNotSent() {
        Activity set = Screens.open("/lanlavo/password");
        // Filling the code field counts as one complete entry, so the first setText moves the
        // screen to the confirm step and the second, 4321, is compared against 1234.
        code(set).setText("1234");
        code(set).setText("4321");
        assertEquals("两次输入的密码不一致", Screens.latestToast());
        assertEquals("请再次输入密码", ((TextView) set.findViewById(R.id.titleText)).getText().toString());
        // Null means the mismatching pair never reached the backend's password store.
        assertNull(area.teenPasswords.get("2001"));
    }
}
