/*
 * Robolectric test of the full teenager-mode password cycle against a fake backend for user 2001.
 * Setting a password on the password screen turns the mode on, and opening the same route again
 * then checks the password in order to turn the mode off. The order of steps matters: the second
 * opening acts as a check only because the first left the mode on with 1234 stored. Results that
 * arrive later are waited for with TestBackend.await before they are asserted.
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
import app.teenager.TeenagerModeManager;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TeenagerPasswordTest {
    private BackendServer server;
    private AboutMeEndpoints area;

    @Before
    public void setUp() throws Exception {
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
    public void onWithPasswordOffWithSamePasswordWrongOneRefused() throws Exception {
        Activity set = Screens.open("/lanlavo/password");
        assertEquals("请输入密码", ((TextView) set.findViewById(R.id.titleText)).getText().toString());
        // Four digits complete the first entry, so the title switches to the confirm prompt.
        code(set).setText("1234");
        assertEquals("请再次输入密码", ((TextView) set.findViewById(R.id.titleText)).getText().toString());
        code(set).setText("1234");
        // Turning the mode on waits on the backend, so the test polls until the manager reports it
        // instead of asserting at once.
        TestBackend.await(TeenagerModeManager::isTeenagerMode);
        assertTrue(TeenagerModeManager.isTeenagerMode());
        assertEquals("1234", area.teenPasswords.get("2001"));
        assertTrue(set.isFinishing());

        Activity check = Screens.open("/lanlavo/password");
        code(check).setText("0000");
        // A wrong code is refused by clearing the field, and waiting for the empty field makes
        // sure the check has answered before the mode and the stored 1234 are asserted unchanged.
        TestBackend.await(() -> code(check).getText().length() == 0);
        assertEquals("", code(check).getText().toString());
        assertTrue(TeenagerModeManager.isTeenagerMode());
        assertEquals("1234", area.teenPasswords.get("2001"));

        // The right code turns the mode off and removes the stored password, so the map entry goes
        // back to null.
        code(check).setText("1234");
        TestBackend.await(() -> !TeenagerModeManager.isTeenagerMode());
        assertFalse(TeenagerModeManager.isTeenagerMode());
        assertNull(area.teenPasswords.get("2001"));
    }
}
