/*
 * Drives the main screen under Robolectric against a local test backend. setUp calls the static
 * helper, which starts the server, signs a user in and loads the routes the screen needs;
 * ScenePopupsTest reuses that helper. The test builds MainActivity and waits for the dialog
 * fragment under the common tag. It checks the agreement page URL and the pop-up report, clicks
 * agree and waits for the version the server records for the current user. It then confirms the
 * teenager dialog that follows, and tearDown stops the server the helper started.
 */
package com.velvatra.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.st.container.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.mt.repository.model.BaseUserInfo;
import com.mt.repository.model.LoginResponseModel;
import com.velvatra.accountservice.AccountService;
import com.velvatra.accountservice.LoginType;
import com.velvatra.android.dialog.dialogs.HomeUserAgreementDialog;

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
import backend.PopupEndpoints;
import backend.StartEndpoints;
import backend.TestBackend;
import lifecycle.AppLifecycleManager;
import lifecycle.StApplicationLifeCycle;

/**
 * From the main screen (the home scene), the scene pop-up service fetches the server's pop-ups and
 * shows the agreement; agreeing confirms its version and the queued teenager prompt follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeUserAgreementDialogTest {

    /**
     * Started for each test in setUp and stopped in tearDown; its endpoint areas keep what the app
     * sent, so the assertions read them.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Id "7" signs in user u-7, with token t-7 and access token a-7.
        server = signedInOnTheMainScreen("7");
    }

    /** The backend, with user u-{id} signed in and the main screen's routes loaded. */
    static BackendServer signedInOnTheMainScreen(String id) throws Exception {
        // Each call starts its own server, and the caller owns it and must stop it.
        BackendServer server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The account route group is added through the public API, unlike the home route below.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        // Registered on the application before any activity is built, so the lifecycle manager
        // sees MainActivity being created.
        app.registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());
        // The backend records confirmations under this key, and the test reads confirmedAgreements
        // with the same value, so it must equal the saved uid.
        server.currentUser = "u-" + id;
        // For id "7" the saved response carries uid "u-7", userId "7", token "t-7" and accessToken
        // "a-7".
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-" + id;
        response.userId = id;
        response.token = "t-" + id;
        response.accessToken = "a-" + id;
        UserManager.getInstance().saveLoginResponse(response);
        UserManager.getInstance().saveAccessToken(response.accessToken);
        // Login comes after both saves and is given the account service's user info for
        // BaseUserInfo.
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);
        // The main screen's home fragment route (ARouter.addRouteGroup refuses the module's mixed-case groups).
        java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
        // Lets the reflective read reach the field whatever its declared access.
        index.setAccessible(true);
        // Writes the root's group entries straight into the router's index map, bypassing
        // addRouteGroup; the cast to the map type is unchecked.
        new com.alibaba.android.arouter.routes.ARouter$$Root$$entsongroom().loadInto(
                (java.util.Map<String, Class<? extends com.alibaba.android.arouter.facade.template.IRouteGroup>>) index.get(null));
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreementPopupShowsAndAgreeingConfirmsItsVersion() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pop-up arrives only after the screen's request to the backend returns, so the test
        // polls rather than asserting at once.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag") != null);
        HomeUserAgreementDialog dialog = (HomeUserAgreementDialog) screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag");
        assertNotNull(dialog);
        // The agreement page URL is built on the test server's base URL, so the page is served
        // locally.
        assertEquals(server.baseUrl() + "/agreement/index.html", shadowOf(dialog.webView).getLastLoadedUrl());
        // Shown pop-ups are reported to the server.
        TestBackend.await(() -> !server.area(PopupEndpoints.class).reports.isEmpty());
        assertEquals("agreement-1", server.area(PopupEndpoints.class).reports.get(0).get("popupContentId").getAsString());

        // Pressing the positive button is what sends the confirmation that the next wait looks
        // for.
        dialog.getView().findViewById(app.res3.ViewIds.positiveButton).performClick();
        TestBackend.await(() -> server.area(StartEndpoints.class).confirmedAgreements.get(server.currentUser) != null);
        assertEquals(PopupEndpoints.AGREEMENT_VERSION, server.area(StartEndpoints.class).confirmedAgreements.get(server.currentUser));
        // Runs pending main-looper work, such as the fragment removal, before isAdded is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // Dismissing the agreement shows the next queued pop-up of the scene: the teenager-mode prompt.
        androidx.fragment.app.Fragment next = screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag");
        // The follow-up dialog reuses the same fragment tag, so the lookup returns the new dialog.
        assertTrue(next instanceof app.dialog3.TeenagerDialog);
        next.requireView().findViewById(app.res3.ViewIds.btn_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With both queued pop-ups confirmed and the looper idled, no dialog is left under the
        // tag.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag") == null);
    }
}
