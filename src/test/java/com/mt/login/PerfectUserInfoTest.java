/*
 * Follows a phone sign-up onto the profile screen and checks nickname handling against the test
 * backend. setUp logs in with the code the backend recorded and keeps the activity started after
 * verification in profile. The test then seeds a second account holding a nickname and expects a
 * refusal toast for that nickname. Finally it completes the profile with another nickname and a
 * gender.
 */
package com.mt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.login.login.NewLoginActivity;
import com.mt.login.perfetchinfo.PerfectUserInfoActivity;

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
import backend.PassportEndpoints;
import backend.TestBackend;

/**
 * A new account signed up with the code the server sent is led to the profile screen, where a
 * taken nickname is refused and a free one completes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PerfectUserInfoTest {

    private static final String PHONE = "13500135000";
    private BackendServer server;
    /**
     * The activity launched after the code step; it is built in setUp, and the test asserts that
     * it is the profile screen.
     */
    private Activity profile;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        login.findViewById(R.id.login_commit).performClick();
        Activity verify = awaitNext();
        ((EditText) verify.findViewById(R.id.verification_code_edit)).setText(server.area(PassportEndpoints.class).lastCode("86", PHONE));
        profile = awaitNext();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the next started activity and builds it from that intent; getNextStartedActivity
     * removes the intent it returns, so each call moves on to the following launch.
     */
    private Activity awaitNext() throws Exception {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    private PassportEndpoints.Account account() {
        // Looks the account up by "86 " plus the number; returns null if the backend holds no such
        // key.
        return server.area(PassportEndpoints.class).accounts.get("86 " + PHONE);
    }

    @Test
    public void takenNicknameIsRefusedAndFreeOneCompletesProfile() throws Exception {
        assertTrue(profile instanceof PerfectUserInfoActivity);
        PassportEndpoints.Account other = new PassportEndpoints.Account();
        other.userId = "1";
        other.nickname = "小星";
        // Stored under another number's key, so only the nickname collides with the new account.
        server.area(PassportEndpoints.class).accounts.put("86 13000000000", other);

        EditText nickname = profile.findViewById(R.id.nickname_et);
        nickname.setText("小星");
        profile.findViewById(R.id.perfect_commit).performClick();
        String taken = profile.getString(R.string.login_nickname_exists);
        TestBackend.await(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(taken, ShadowToast.getTextOfLatestToast());
        // The new account's nickname stays null, so the refused name was not saved.
        assertNull(account().nickname);
        assertTrue(!profile.isFinishing());

        nickname.setText("小月");
        profile.findViewById(R.id.gender_female).performClick();
        profile.findViewById(R.id.perfect_commit).performClick();
        // Finishing the screen is the sign that the accepted submission went through; the stored
        // nickname and gender are then read from the backend.
        TestBackend.await(profile::isFinishing);
        assertTrue(profile.isFinishing());
        assertEquals("小月", account().nickname);
        // The app's genders: 1 male, 0 female.
        assertEquals("0", account().gender);
    }
}
