package com.velvatra.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$account;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.util.ArrayList;
import java.util.List;

import app.res3.SceneProvider;
import app.user2.UserManager2;
import backend.BackendServer;
import backend.PopupEndpoints;
import backend.StartEndpoints;
import backend.TestBackend;
import lifecycle.AppLifecycleManager;
import lifecycle.StApplicationLifeCycle;

/** The scene pop-up service fetches the home scene's pop-ups and shows the agreement; agreeing confirms its version and the queued teenager prompt follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeUserAgreementDialogTest {

    /** A screen that names the home scene, as a SceneProvider screen does. */
    public static class HomeScreen extends AppCompatActivity implements SceneProvider {
        @Override
        public String getCurrentScene() {
            return "home";
        }
    }

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$account());
        StApplicationLifeCycle.register(app);
        app.registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());
        LoginResponseModel response = new LoginResponseModel();
        response.uid = "u-7";
        response.userId = "7";
        response.token = "t-7";
        response.accessToken = "a-7";
        UserManager2.getInstance().saveLoginResponse(response);
        UserManager2.getInstance().saveAccessToken(response.accessToken);
        AccountService.getInstance().login(AccountService.getInstance().getUserInfo(BaseUserInfo.class), LoginType.Login);
        List<JsonObject> home = new ArrayList<>();
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"agreement\",\"agreementPopup\":"
                + "{\"popupContentId\":\"a1\",\"version\":\"3.1\",\"scheme\":\"https://h5.example/agreement\"}}").getAsJsonObject());
        home.add(JsonParser.parseString("{\"scene\":\"home\",\"type\":\"teenager\",\"teenagerPopup\":"
                + "{\"popupContentId\":\"t2\",\"text\":\"青少年模式\"}}").getAsJsonObject());
        server.area(PopupEndpoints.class).popups.put("home", home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreementPopupShowsAndAgreeingConfirmsItsVersion() throws Exception {
        HomeScreen screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        BxDialogManager.INSTANCE.onSceneStart("home", true);
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag") != null);
        HomeUserAgreementDialog dialog = (HomeUserAgreementDialog) screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag");
        assertNotNull(dialog);
        assertEquals("https://h5.example/agreement", shadowOf(dialog.webView).getLastLoadedUrl());
        // Shown pop-ups are reported to the server.
        TestBackend.await(() -> !server.area(PopupEndpoints.class).reports.isEmpty());
        assertEquals("a1", server.area(PopupEndpoints.class).reports.get(0).get("popupContentId").getAsString());

        dialog.getView().findViewById(app.res3.ViewIds.positiveButton).performClick();
        TestBackend.await(() -> server.area(StartEndpoints.class).confirmedAgreements.get(server.currentUser) != null);
        assertEquals("3.1", server.area(StartEndpoints.class).confirmedAgreements.get(server.currentUser));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // Dismissing the agreement shows the next queued pop-up of the scene: the teenager-mode prompt.
        androidx.fragment.app.Fragment next = screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag");
        assertTrue(next instanceof app.dialog3.TeenagerDialog);
        assertEquals("青少年模式", ((android.widget.TextView) next.requireView().findViewById(app.res3.ViewIds.desc)).getText().toString());
        next.requireView().findViewById(app.res3.ViewIds.btn_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("bx_common_dialog_tag") == null);
    }
}
