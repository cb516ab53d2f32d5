/*
 * setUp signs in by driving the code-login flow on real screens. It types the phone number on the
 * login activity, builds the screen that starts next, and enters the code the server last issued
 * for country code "86" and that number. It waits until a uid is set. The test registers app code
 * "partner" with its scheme on the server and opens the authorised-login route. It expects the
 * page to start a VIEW intent on that scheme whose "oauthKey" the server maps to the signed-in
 * user id, and the page to finish.
 */
package com.mt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.login.login.AuthorizedLoginActivity;
import com.mt.login.login.NewLoginActivity;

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

/**
 * Third-party authorised login (/login/thirdAuth): the signed-in account gets a one-time key from
 * the server, handed to the asking app through its scheme, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizedLoginTest {

    private static final String PHONE = "13300133000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Adds the account route group to ARouter so routes in that group can be resolved while
        // this test runs.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(PHONE);
        login.findViewById(R.id.login_commit).performClick();
        // Committing the phone starts the code screen; it is built from its own start intent so
        // that it receives that intent's extras.
        Activity verify = start(awaitNext());
        ((EditText) verify.findViewById(R.id.verification_code_edit)).setText(server.area(PassportEndpoints.class).lastCode("86", PHONE));
        // Setting the code completes the login asynchronously, so the test polls until a uid
        // exists.
        TestBackend.await(() -> !UserManager.getInstance().getUid().isEmpty());
        // The code login may lead on to the profile screen; that is another job.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls until a start intent is queued. The assignment inside the condition keeps it, and each
     * call takes one intent off the queue.
     */
    private Intent awaitNext() throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private Activity start(Intent intent) throws Exception {
        // Builds whichever activity the intent names, with that intent, as if the system had
        // started it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void registeredAppGetsKeyOfSignedInAccount() throws Exception {
        // Maps the app code to the callback URL whose scheme receives the key.
        server.area(PassportEndpoints.class).oauthApps.put("partner", "partner://auth");
        ARouter.getInstance().build("/login/thirdAuth").withString("appCode", "partner").navigation();
        Activity page = start(awaitNext());
        assertTrue(page instanceof AuthorizedLoginActivity);

        // The second started intent, after the page itself, is the hand-off to the asking app.
        Intent handOff = awaitNext();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        Uri uri = handOff.getData();
        assertEquals("partner", uri.getScheme());
        String userId = UserManager.getInstance().getUserId();
        // The server records the key it issued against an account, so a match shows the key
        // belongs to the signed-in user.
        assertEquals(userId, server.area(PassportEndpoints.class).oauthKeys.get(uri.getQueryParameter("oauthKey")));
        TestBackend.await(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
