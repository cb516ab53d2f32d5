package com.mt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mt.login.login.LoginHomeActivity;
import com.mt.login.login.NewLoginActivity;
import com.velvatra.accountservice.AccountService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountListener;
import backend.BackendServer;
import backend.TestBackend;
import lifecycle.StApplicationLifeCycle;

/**
 * A logged-out user reaches the login home, which offers the ways to log in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginHomeTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        StApplicationLifeCycle.register(app);
        AccountListener.register(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logoutOpensLoginHomeWhichLeadsToPhoneLogin() throws InterruptedException {
        AccountService.getInstance().logout();
        Activity home = startNext();
        assertTrue(home instanceof LoginHomeActivity);
        assertEquals("手机号登录", ((TextView) home.findViewById(R.id.login_button_text)).getText().toString());

        // Without the agreement accepted the button only shows the tip.
        home.findViewById(R.id.login_button).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        ((CheckBox) home.findViewById(R.id.checkbox)).setChecked(true);
        // A second tap within the app's click interval is dropped; the user's next tap comes later
        // (the interval is measured on the wall clock).
        Thread.sleep(600);
        home.findViewById(R.id.login_button).performClick();
        // One-key login is switched off by the app config, so the phone login opens.
        assertTrue(startNext() instanceof NewLoginActivity);
        assertFalse(home.isFinishing());
    }
}
