/*
 * Robolectric tests of login state as the account service keeps it. setUp initialises the router,
 * adds the two route groups, registers the application lifecycle hook and a static listener that
 * logs each login, logout and update as text, then clears that log. tearDown logs out so that each
 * test starts signed out. logIn mirrors a verification-code login: the response and access token
 * are saved to UserManager before AccountService.login is called with user info read back from the
 * service.
 */
package com.velvatra.accountservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.alibaba.android.arouter.routes.ARouter$$Group$$environment;
import com.daltedex.andoridclient.STAccountService;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import account3.AccountStateListener;
import app.user2.UserManager;
import lifecycle.StApplicationLifeCycle;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountServiceTest {

    /** What the account told its listeners. The app's singletons outlive a test, so this one is static. */
    private static final List<String> heard = new ArrayList<>();

    private static final AccountStateListener LISTENER = new AccountStateListener() {
        @Override
        public void onLogin(IAccountService account, LoginType loginType) {
            // Logs the user id the service reports, 7 from userId rather than the uid u-7, which
            // is what the first test asserts.
            heard.add("login " + account.getUserId());
        }

        @Override
        public void onLogout(IAccountService account) {
            heard.add("logout");
        }

        @Override
        public void onUpdated(IAccountService account) {
            heard.add("updated");
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The route table is joined here until the app's own start does it.
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$environment());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        AccountService.getInstance().addAccountListener(LISTENER);
        // The log is cleared after the listener is attached, so nothing recorded earlier or during
        // setup remains.
        heard.clear();
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps the singleton from carrying a signed-in user into the
        // next test.
        AccountService.getInstance().logout();
    }

    /** The login of the verification-code screen: response and token saved, then AccountService told. */
    private void logIn() {
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-7";
        response.userId = "7";
        response.token = "t-7";
        response.accessToken = "a-7";
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        // getUserInfo reads back the user just saved through UserManager, so the saves must come
        // before this call.
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);
    }

    @Test
    public void loginIsKeptForTheNextStartAndLogoutClearsIt() {
        assertFalse(AccountService.getInstance().isLogin());
        logIn();
        assertTrue(AccountService.getInstance().isLogin());
        assertEquals("[login 7]", heard.toString());


        // A new provider (the next start) reads the stored user back.
        STAccountService next = new STAccountService();
        // A second STAccountService initialised from the same application stands for the next
        // start and must read the stored user id 7 back.
        next.init(RuntimeEnvironment.getApplication());
        assertEquals("7", next.getUserInfo(BaseUserInfo.class).userId);

        AccountService.getInstance().logout();
        assertEquals("[login 7, logout]", heard.toString());
        assertFalse(AccountService.getInstance().isLogin());
        // Initialising again after logout reads the cleared store, so the user id comes back null
        // while the info object itself is still returned.
        next.init(RuntimeEnvironment.getApplication());
        assertNull(next.getUserInfo(BaseUserInfo.class).userId);
    }

    @Test
    public void storedUserWithoutTheLoginFlagIsNotLoggedIn() {
        logIn();
        // Clearing only the login flag, with the user and tokens still stored, is enough to make
        // isLogin false.
        UserManager.getInstance().setLogin(false);
        assertFalse(AccountService.getInstance().isLogin());
    }
}
