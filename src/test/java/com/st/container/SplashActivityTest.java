/*
 * Robolectric tests of the launch screen against a fake backend. The account service is
 * initialised first, and the test registers itself on the default EventBus so that it captures the
 * agreement event. Each test seeds the cache and the user state, then launches the activity and
 * idles the main looper so that the pop-up or the redirect has happened. The pop-up is looked for
 * across every window the platform's window manager holds, and the next screen is read from the
 * application's queue of started activities.
 */
package com.st.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltedex.andoridclient.R$id;
import com.mt.login.login.LoginHomeActivity;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.st.container.splash.SplashActivity;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

import agreement.AgreementEvent;
import app.user2.UserManager;
import auth.AuthUtils;
import backend.BackendServer;
import backend.TestBackend;
import cache.CacheManager;

/** The launch screen: the agreement pop-up on a first run, then routeByLogin. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;
    private Application app;
    /**
     * Holds the last AgreementEvent received through onAgreement; it stays null until one is
     * posted.
     */
    private AgreementEvent posted;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        AccountService.getInstance().init(app);
        // Registering lets onAgreement receive events, and tearDown unregisters so that the
        // default bus does not keep this instance across tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onAgreement(AgreementEvent event) {
        posted = event;
    }

    private SplashActivity launch() {
        // setup runs the activity through create, start and resume; the idle afterwards runs
        // posted main-thread work, such as showing the pop-up or starting the next screen.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View shown(int id) throws Exception {
        // WindowManagerGlobal is a hidden platform class, so it is reached through reflection to
        // list every root view currently attached, including those of dialogs.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Method views = global.getClass().getMethod("getWindowViews");
        @SuppressWarnings("unchecked") List<View> roots = (List<View>) views.invoke(global);
        for (View root : roots) {
            // Only shown roots and shown views count, so a dismissed pop-up whose view still
            // exists yields null.
            View view = root.isShown() ? root.findViewById(id) : null;
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    @Test
    public void aFirstRunAsksForTheAgreementAndAcceptingItOpensTheLoginPage() throws Exception {
        // The agreement is not accepted and the user is logged out: the first-run path, which
        // should show the pop-up and then lead to login.
        CacheManager.getInstance().put("is_agreement_accept", false);
        UserManager.getInstance().setLogin(false);
        SplashActivity activity = launch();
        View confirm = shown(R$id.tv_confirm);
        assertNotNull(confirm);
        assertFalse(AuthUtils.isAgreementAccepted());

        confirm.performClick();
        // Idling again runs the work posted by the click, so the acceptance, the event and the
        // login start can be checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AuthUtils.isAgreementAccepted());
        // The event must carry splash as its source; if no event arrived, null is compared and the
        // test fails.
        assertEquals("splash", posted == null ? null : posted.getSource());
        assertTrue(activity.isFinishing());
        assertNull(shown(R$id.tv_confirm));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInSecondStartSkipsThePopUpAndOpensTheMainScreen() throws Exception {
        // The agreement is already accepted, and a user is stored with both tokens and reported to
        // the account service as a login would, so the launch should go straight to the main
        // screen.
        CacheManager.getInstance().put("is_agreement_accept", true);
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-1";
        response.userId = "u-1";
        response.token = "t-u-1";
        response.accessToken = "a-u-1";
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);

        SplashActivity activity = launch();

        assertNull(shown(R$id.tv_confirm));
        // getNextStartedActivity takes the oldest intent from the queue, here the one the splash
        // started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
