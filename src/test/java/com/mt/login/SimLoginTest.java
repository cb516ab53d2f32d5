/*
 * Drives the SIM-number login. The emulated phone reports a line number, the login home runs the
 * carrier pre-login, and the SIM screen reached through ARouter shows the masked number and logs
 * in. Success is read from a non-empty uid and from a backend account under the number's key.
 */
package com.mt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.login.login.LoginHomeActivity;
import com.mt.login.login.NewSimLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.user2.UserManager;
import backend.BackendServer;
import backend.PassportEndpoints;
import backend.TestBackend;
import quicklogin.QuickLoginHelper;

/**
 * SIM login: the carrier pre-login (route /quick/login) reads the phone's number, the SIM login
 * screen shows it masked, and its carrier token signs the account up and logs it in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimLoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the activity named by the most recently launched intent; it expects a launch to be
     * queued.
     */
    private Activity startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void carrierTokenLogsIn() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Robolectric's shadow makes the TelephonyManager report this line number.
        shadowOf(phone).setLine1Number("+8613600136000");
        // The login home starts the carrier SDK and its pre-login.
        Robolectric.buildActivity(LoginHomeActivity.class).setup();
        // The SIM screen is opened only after pre-login succeeds, matching the flow's order:
        // pre-login first, then the screen that shows its result.
        TestBackend.await(QuickLoginHelper.INSTANCE::isPreLoginSuccess);

        ARouter.getInstance().build("/login/sim").navigation();
        Activity sim = startNext();
        assertTrue(sim instanceof NewSimLoginActivity);
        // The +86 prefix is dropped and the middle four digits are hidden, so +8613600136000
        // becomes 136****6000.
        assertEquals("136****6000", ((TextView) sim.findViewById(R.id.phone_num)).getText().toString());

        sim.findViewById(R.id.login_commit).performClick();
        TestBackend.await(() -> !UserManager.getInstance().getUid().isEmpty());
        // The carrier login registered the number under the backend key "86 13600136000": nation
        // code, a space, and the number without the plus.
        assertTrue(server.area(PassportEndpoints.class).accounts.containsKey("86 13600136000"));
    }
}
