/*
 * Checks that a password set for a phone account is stored by the test backend and then logs that
 * account in, and that mismatched entries never reach the backend. setUp starts the backend, signs
 * up by phone with the code the backend recorded, and waits until UserManager holds a uid, so
 * every test begins logged in. setPassword fills and submits the set-password screen without
 * waiting, which leaves each test to wait on the outcome it expects.
 */
package com.mt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.login.login.NewLoginActivity;
import com.mt.login.password.SetLoginPasswrodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.user2.UserManager;
import backend.BackendServer;
import backend.PassportEndpoints;
import backend.TestBackend;

/**
 * A phone account sets a password on the set-password screen; that password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordLoginTest {

    private static final String PHONE = "13700137000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        // Signed up and logged in with the code the server sent.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        login.findViewById(R.id.login_commit).performClick();
        Intent[] next = new Intent[1];
        // The lambda stores the started intent in the array while returning whether one exists;
        // Class.forName then builds whichever activity that intent names.
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Activity verify = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        ((EditText) verify.findViewById(R.id.verification_code_edit)).setText(server.area(PassportEndpoints.class).lastCode("86", PHONE));
        // An empty uid means no login yet; waiting for it to fill keeps the tests from starting
        // before the code login completes.
        TestBackend.await(() -> !UserManager.getInstance().getUid().isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the screen right after the tap; the first argument goes into password_edit and the
     * second into confirm_new_password_edit.
     */
    private SetLoginPasswrodActivity setPassword(String password, String confirm) throws InterruptedException {
        SetLoginPasswrodActivity screen = Robolectric.buildActivity(SetLoginPasswrodActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_new_password_edit)).setText(confirm);
        screen.findViewById(R.id.set_password_button).performClick();
        return screen;
    }

    @Test
    public void setPasswordLogsInAfterwards() throws Exception {
        SetLoginPasswrodActivity screen = setPassword("abcd1234", "abcd1234");
        TestBackend.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertNotNull(server.area(PassportEndpoints.class).accounts.get("86 " + PHONE).passwordMd5);

        // The token recorded here comes from the code login in setUp; a different token afterwards
        // is how the password login is detected.
        String before = UserManager.getInstance().getAccessToken();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The switchControl tap comes before the fields are filled, and password_et is then given
        // the password that was just set.
        login.findViewById(R.id.switchControl).performClick();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password_et)).setText("abcd1234");
        login.findViewById(R.id.login_commit).performClick();
        TestBackend.await(() -> !before.equals(UserManager.getInstance().getAccessToken()));
        assertNotEquals(before, UserManager.getInstance().getAccessToken());
    }

    @Test
    public void mismatchedPasswordsAreNotSent() throws Exception {
        SetLoginPasswrodActivity screen = setPassword("abcd1234", "abcd12345");
        // Running the queued main-looper work lets the screen's toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.login_msg_password_mismatch), ShadowToast.getTextOfLatestToast());
        // A passwordMd5 that is still null shows the mismatch was refused before any request
        // changed the account.
        assertNull(server.area(PassportEndpoints.class).accounts.get("86 " + PHONE).passwordMd5);
        assertTrue(!screen.isFinishing());
    }
}
