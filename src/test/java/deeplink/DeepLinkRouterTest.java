/*
 * Opens an ACTION_VIEW link in ActionViewWakeActivity and checks where it leads, depending on
 * sign-in. setUp starts the backend, registers the ARouter account and main route groups,
 * initialises the account service and grants READ_PHONE_STATE. open() builds the activity, idles
 * the looper so posted work runs, and returns it. A signed-in user gets MainActivity started; a
 * signed-out user gets the login screen, with a callback kept in DeepLinkRouter, and in both cases
 * the wake activity finishes.
 */
package deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.st.container.MainActivity;
import com.st.container.external.ActionViewWakeActivity;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.user2.UserManager;
import backend.BackendServer;
import backend.TestBackend;

/** A deep link (ACTION_VIEW on the app's scheme) opened through ActionViewWakeActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkRouterTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main());
        AccountService.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActionViewWakeActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<ActionViewWakeActivity> controller = Robolectric.buildActivity(ActionViewWakeActivity.class, intent).setup();
        // Idling after setup lets the routing the activity posts run before the test reads the
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void aSignedInUserGetsTheMainScreenAndTheLinkedRoute() {
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-1";
        response.userId = "u-1";
        response.token = "t-u-1";
        response.accessToken = "a-u-1";
        // Sign-in is set up in three places: the saved login response, the access token, and the
        // account service's login with the user info it reads back.
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);

        ActionViewWakeActivity activity = open("st://npage/main/entry");

        // The first activity started from the application must be MainActivity.
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedOutUserIsSentToSignInAndTheLinkWaits() {
        ActionViewWakeActivity activity = open("st://npage/main/entry");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mt.login.login.LoginHomeActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A non-null callback shows the link is held for after sign-in rather than dropped.
        assertTrue(DeepLinkRouter.Companion.getUriCallback() != null);
    }
}
